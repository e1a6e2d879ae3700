/*
 * On the client, registers the device scripting functions under the system.device script module
 * when the hook sets up its script manager.
 */
package com.garvozo.opcua.vision.client;

import com.garvozo.ignition.common.script.ScriptManager;
import com.garvozo.opcua.vision.client.scripting.IALabsClientScriptingFunctions;
import com.garvozo.vision.api.client.AbstractClientModuleHook;

public class ClientModuleHook extends AbstractClientModuleHook {

    @Override
    public void initializeScriptManager(ScriptManager manager) {
        manager.addScriptModule("system.device", new IALabsClientScriptingFunctions());
    }

}
