package com.garvozo.ignition.common.script.hints;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for the host's annotation that has a class mounted as a script library at a path.
@Retention(RetentionPolicy.RUNTIME)
public @interface SystemLibrary {
    String mountPath();
}
