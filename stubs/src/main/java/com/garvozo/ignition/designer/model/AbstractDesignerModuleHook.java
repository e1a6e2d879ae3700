package com.garvozo.ignition.designer.model;

import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.common.script.ScriptManager;

// Stand-in for the host's base of a module's designer hook.
public abstract class AbstractDesignerModuleHook {

    public abstract void initializeScriptManager(ScriptManager manager);

    public abstract void startup(DesignerContext context, LicenseState activationState) throws Exception;

    public abstract void shutdown();

}
