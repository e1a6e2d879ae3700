package com.garvozo.ignition.common.script.builtin;

// Stand-in for the host's annotation that declares a function's keywords and their types.
public @interface KeywordArgs {
    String[] names();

    Class<?>[] types();
}
