package com.garvozo.ignition.common.script.hints;

// Stand-in for the host's annotation that names a script function's argument.
public @interface ScriptArg {
    String value();
}
