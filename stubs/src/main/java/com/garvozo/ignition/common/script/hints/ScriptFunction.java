package com.garvozo.ignition.common.script.hints;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for the host's annotation that marks a script function and its doc bundle.
@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptFunction {
    String docBundlePrefix();
}
