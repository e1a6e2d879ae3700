package com.garvozo.ignition.common.script.hints;

// Stand-in for the host's annotation that marks a script library's function and its doc bundle.
public @interface JythonElement {
    String docBundlePrefix();
}
