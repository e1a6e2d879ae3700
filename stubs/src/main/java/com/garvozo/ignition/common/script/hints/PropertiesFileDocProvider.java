package com.garvozo.ignition.common.script.hints;

import com.garvozo.ignition.common.BundleUtil;

import java.lang.reflect.Method;

// Stand-in for the host's doc provider: a function's text is read from its bundle.
public class PropertiesFileDocProvider {

    public String getDescription(Method function) {
        ScriptFunction annotation = function.getAnnotation(ScriptFunction.class);
        return annotation == null ? null
                : BundleUtil.get().getString(annotation.docBundlePrefix() + "." + function.getName() + ".desc");
    }

}
