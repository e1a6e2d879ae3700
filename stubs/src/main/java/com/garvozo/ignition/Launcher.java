package com.garvozo.ignition;

import com.garvozo.ignition.client.gateway_interface.Gateway;
import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.common.script.ScriptManager;
import com.garvozo.ignition.common.script.hints.SystemLibrary;
import com.garvozo.ignition.designer.model.AbstractDesignerModuleHook;
import com.garvozo.ignition.designer.model.DesignerContext;
import com.garvozo.vision.api.client.AbstractClientModuleHook;

// Stand-in for the host's start: loads a module class as the host would, then runs a script console.
public class Launcher {

    public static void main(String[] args) throws Exception {
        Gateway.start();
        ScriptManager manager = new ScriptManager();
        Object module = load(manager, Class.forName(args[0]));
        if (module instanceof AbstractDesignerModuleHook designer) {
            designer.startup(new DesignerContext(), LicenseState.TRIAL);
            manager.hints().forEach(System.out::println);
            manager.interact();
            designer.shutdown();
        } else {
            manager.interact();
        }
    }

    // A library class is mounted at its path; a hook mounts its own functions.
    public static Object load(ScriptManager manager, Class<?> type) throws Exception {
        Object module = type.getDeclaredConstructor().newInstance();
        SystemLibrary library = type.getAnnotation(SystemLibrary.class);
        if (library != null) {
            manager.addScriptModule(library.mountPath(), module);
        } else if (module instanceof AbstractClientModuleHook hook) {
            hook.initializeScriptManager(manager);
        } else {
            ((AbstractDesignerModuleHook) module).initializeScriptManager(manager);
        }
        return module;
    }

}
