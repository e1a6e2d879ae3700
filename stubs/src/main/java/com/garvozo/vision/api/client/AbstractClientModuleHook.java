package com.garvozo.vision.api.client;

import com.garvozo.ignition.common.script.ScriptManager;

// Stand-in for the host's base of a module's client hook.
public abstract class AbstractClientModuleHook {

    public abstract void initializeScriptManager(ScriptManager manager);

}
