package com.garvozo.ignition.common.script;

import com.garvozo.ignition.common.script.hints.PropertiesFileDocProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.python.core.Py;
import org.python.core.PyModule;
import org.python.core.PyObject;
import org.python.util.InteractiveConsole;

// Stand-in for the host's script manager: a Jython console with Java modules mounted at dotted paths.
public class ScriptManager extends InteractiveConsole {

    private record Documented(String path, Object module, PropertiesFileDocProvider docProvider) {
    }

    private final List<Documented> documented = new ArrayList<>();

    public void addScriptModule(String path, Object module) {
        // The library before the last dot is a Jython module, made on first use.
        int dot = path.lastIndexOf('.');
        String library = path.substring(0, dot);
        PyObject parent = get(library);
        if (parent == null) {
            set(library, parent = new PyModule(library));
        }
        parent.__setattr__(path.substring(dot + 1), Py.java2py(module));
    }

    public void addScriptModule(String path, Object module, PropertiesFileDocProvider docProvider) {
        addScriptModule(path, module);
        documented.add(new Documented(path, module, docProvider));
    }

    public List<String> hints() {
        List<String> hints = new ArrayList<>();
        for (Documented entry : documented) {
            for (Method function : entry.module().getClass().getMethods()) {
                String text = entry.docProvider().getDescription(function);
                if (text != null) {
                    hints.add(entry.path() + "." + function.getName() + ": " + text);
                }
            }
        }
        Collections.sort(hints);
        return hints;
    }

}
