/*
 * Registers the same system.device functions as the client hook, adding a properties-file doc
 * provider. It also loads the opcua resource bundle on startup and removes it on shutdown.
 */
package com.garvozo.opcua.vision.client;

import com.garvozo.ignition.common.BundleUtil;
import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.common.script.ScriptManager;
import com.garvozo.ignition.common.script.hints.PropertiesFileDocProvider;
import com.garvozo.ignition.designer.model.AbstractDesignerModuleHook;
import com.garvozo.ignition.designer.model.DesignerContext;
import com.garvozo.opcua.vision.client.scripting.IALabsClientScriptingFunctions;

public class DesignerModuleHook extends AbstractDesignerModuleHook {

    @Override
    public void initializeScriptManager(ScriptManager manager) {
        manager.addScriptModule("system.device", new IALabsClientScriptingFunctions(), new PropertiesFileDocProvider());
    }

    @Override
    public void startup(DesignerContext context, LicenseState activationState) throws Exception {
        // The opcua key is the same string each scripting function names as its docBundlePrefix.
        BundleUtil.get().addBundle("opcua", getClass().getClassLoader(), "opc-designer");
    }

    @Override
    public void shutdown() {
        // This removes the bundle by the same key that startup added, so the two strings must stay
        // in step.
        BundleUtil.get().removeBundle("opcua");
    }

}
