/*
 * Exposes device-management functions to scripts as a thin pass-through. Each method forwards its
 * arguments to an RPC object for the same IALabsDeviceFunctions interface and returns that
 * object's result unchanged. The RPC object is built once per instance, when the field
 * initializes. The annotations only shape how scripts call the methods and where their docs come
 * from; nothing here checks or alters an argument.
 */
package com.garvozo.opcua.vision.client.scripting;

import com.garvozo.ignition.client.gateway_interface.ModuleRPCFactory;
import com.garvozo.ignition.common.Dataset;
import com.garvozo.ignition.common.script.builtin.KeywordArgs;
import com.garvozo.ignition.common.script.hints.ScriptArg;
import com.garvozo.ignition.common.script.hints.ScriptFunction;
import com.garvozo.ignition.opcua.scripting.IALabsDeviceFunctions;

import org.python.core.PyDictionary;
import org.python.core.PyObject;

public class IALabsClientScriptingFunctions implements IALabsDeviceFunctions {

    /**
     * Created from the module id and the interface class. Because the field has the interface
     * type, every override below delegates by calling the same-named method on it.
     */
    private final IALabsDeviceFunctions rpc =
            ModuleRPCFactory.create("com.garvozo.opcua", IALabsDeviceFunctions.class);

    @Override
    @ScriptFunction(docBundlePrefix = "opcua")
    public Dataset listDevices() throws Exception {
        return rpc.listDevices();
    }

    /**
     * The names and types arrays pair up by index, so adding or removing a keyword means editing
     * both at the same position. For example, the 16th name, port, is Integer while the 32nd,
     * ports, is String, and the last, deviceProps, is the only PyDictionary.
     */
    @Override
    @ScriptFunction(docBundlePrefix = "opcua")
    @KeywordArgs(names = {"driver", "deviceName", "group", "browseTimeout", "readTimeout", "writeTimeout", "enabled",
            "hostname", "communicationTimeout", "browseCacheTimeout", "connectionPath", "disableProcessorBrowse",
            "slotNumber", "concurrentRequests", "showStringArrays", "port", "maxHoldingRegisters", "maxInputRegisters",
            "maxCoils", "maxDiscreteInputs", "reverseWordOrder", "zeroBasedAddressing", "spanGaps",
            "allowWriteMultipleRegisters", "allowWriteMultipleCoils", "reconnectAfterTimeouts",
            "reverseStringByteOrder", "rightJustifyStrings", "pduSize", "rackNumber", "cpuSlot",
            "ports", "inactivityTimeout", "messageDelimiterType", "messageDelimiter", "fieldCount", "fieldDelimiter",
            "writebackEnabled", "writebackMessageDelimiter", "multicast",
            "deviceType", "deviceProps"},
            types = { String.class, String.class, String.class, Integer.class, Integer.class, Integer.class, boolean.class, String.class,
            Integer.class, Integer.class, String.class, boolean.class, Integer.class, Integer.class, boolean.class,
            Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, boolean.class, boolean.class,
            boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, Integer.class,
            Integer.class, Integer.class, String.class, Integer.class, String.class, String.class, Integer.class,
            String.class, boolean.class, String.class, boolean.class,
            String.class, PyDictionary.class})
    public void addDevice(PyObject[] pyArgs, String[] keywords) throws Exception {
        // The raw Python arguments and keyword names go on as received, without being read or
        // converted here.
        rpc.addDevice(pyArgs, keywords);
    }

    @Override
    @ScriptFunction(docBundlePrefix = "opcua")
    public void removeDevice(@ScriptArg("deviceName") String deviceName) throws Exception {
        // This and the single-device calls below pass the name straight through, so an unknown or
        // null name is dealt with only by the rpc target.
        rpc.removeDevice(deviceName);
    }

    @Override
    @ScriptFunction(docBundlePrefix = "opcua")
    public void setDeviceEnabled(@ScriptArg("deviceName") String deviceName,
                                 @ScriptArg("enabled") boolean enabled) throws Exception {
        rpc.setDeviceEnabled(deviceName, enabled);
    }

    @Override
    @ScriptFunction(docBundlePrefix = "opcua")
    public void setDeviceHostname(@ScriptArg("deviceName") String deviceName,
                                  @ScriptArg("hostname") String hostname) throws Exception {
        rpc.setDeviceHostname(deviceName, hostname);
    }

    @Override
    @ScriptFunction(docBundlePrefix = "opcua")
    public String getDeviceHostname(@ScriptArg("deviceName") String deviceName) throws Exception {
        // This returns whatever hostname the rpc call yields, with nothing cached on this side.
        return rpc.getDeviceHostname(deviceName);
    }

    @Override
    @ScriptFunction(docBundlePrefix = "opcua")
    public void refreshBrowse(@ScriptArg("deviceName") String deviceName) throws Exception {
        rpc.refreshBrowse(deviceName);
    }

}
