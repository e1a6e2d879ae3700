/*
 * Exposes gateway device-management operations to client scripts under system.device by forwarding
 * each call to one gateway RPC proxy. Every method hands its arguments to the matching method on
 * that proxy, and any exception it throws propagates to the calling script. listDevices is the
 * only method that reshapes a result, turning the returned device records into a Dataset.
 */
package com.garvozo.opcua.vision.client.scripting;

import com.garvozo.ignition.client.gateway_interface.GatewayConnection;
import com.garvozo.ignition.common.Dataset;
import com.garvozo.ignition.common.rpc.impl.OpcSystemRpc;
import com.garvozo.ignition.common.script.builtin.KeywordArgs;
import com.garvozo.ignition.common.script.hints.JythonElement;
import com.garvozo.ignition.common.script.hints.ScriptArg;
import com.garvozo.ignition.common.script.hints.SystemLibrary;
import com.garvozo.ignition.common.util.DatasetBuilder;
import com.garvozo.ignition.opcua.scripting.IALabsDeviceFunctions;
import com.garvozo.ignition.opcua.scripting.IALabsDeviceRpc;

import java.util.List;

import org.python.core.PyDictionary;
import org.python.core.PyObject;

/**
 * The mount path sets the script namespace, so listDevices is called from scripts as
 * system.device.listDevices().
 */
@SystemLibrary(mountPath = "system.device")
public class IALabsClientScriptingFunctions implements IALabsDeviceFunctions {
    /**
     * Built once per instance for the "com.garvozo.opcua" module and shared by every method below,
     * so all calls go through this single proxy.
     */
    IALabsDeviceRpc rpc = GatewayConnection.getRpcInterface(OpcSystemRpc.SERIALIZER,
            "com.garvozo.opcua",
            IALabsDeviceRpc.class
    );

    @JythonElement(docBundlePrefix = "opcua")
    public Dataset listDevices() throws Exception {
        // One RPC round trip fetches every device, and the loop below works on that local list.
        List<IALabsDeviceRpc.DeviceInfo> infoList = rpc.listDevices();
        // The column names and types line up by position, and each addRow below supplies its
        // values in that same order.
        DatasetBuilder ds = new DatasetBuilder()
                .colNames("name", "enabled", "state", "driver")
                .colTypes(String.class, Boolean.class, String.class, String.class);

        // An empty device list gives a Dataset with the four columns and zero rows.
        for (IALabsDeviceRpc.DeviceInfo info : infoList) {
            ds.addRow(info.name(), info.enabled(), info.state(), info.driver());
        }
        return ds.build();
    }

    /**
     * The names and types arrays pair up by position, so "port" pairs with Integer.class and
     * "deviceProps" with PyDictionary.class. Adding or removing a keyword means editing both
     * arrays at the same index.
     */
    @JythonElement(docBundlePrefix = "opcua")
    @KeywordArgs(
            names = {
                "driver", "deviceName", "group", "browseTimeout", "readTimeout", "writeTimeout", "enabled",
                "hostname", "communicationTimeout", "browseCacheTimeout", "connectionPath", "disableProcessorBrowse",
                "slotNumber", "concurrentRequests", "showStringArrays", "port", "maxHoldingRegisters", "maxInputRegisters", "maxCoils",
                "maxDiscreteInputs", "reverseWordOrder", "zeroBasedAddressing", "spanGaps", "allowWriteMultipleRegisters",
                "allowWriteMultipleCoils", "reconnectAfterTimeouts", "reverseStringByteOrder", "rightJustifyStrings",
                "pduSize", "rackNumber", "cpuSlot", "ports", "inactivityTimeout",  "messageDelimiterType", "messageDelimiter", "fieldCount", "fieldDelimiter",
                "writebackEnabled", "writebackMessageDelimiter", "multicast", "deviceType", "deviceProps"
            },
            types = {
                    String.class, String.class, String.class, Integer.class, Integer.class, Integer.class, boolean.class,
                    String.class, Integer.class, Integer.class, String.class, boolean.class, Integer.class, Integer.class, boolean.class,
                    Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, boolean.class, boolean.class,
                    boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, Integer.class,
                    Integer.class, Integer.class, String.class, Integer.class, String.class, String.class, Integer.class,
                    String.class, boolean.class, String.class, boolean.class, String.class, PyDictionary.class
            }
    )
    public void addDevice(PyObject[] pyArgs, String[] keywords) throws Exception {
        // The raw Python arguments and keyword names are sent unparsed, so the gateway side
        // interprets them.
        rpc.addDevice(pyArgs, keywords);
    }

    @JythonElement(docBundlePrefix = "opcua")
    public void removeDevice(@ScriptArg("deviceName") String deviceName) throws Exception {
        // The device is identified only by its name string, as in every single-device call below.
        rpc.removeDevice(deviceName);
    }

    @JythonElement(docBundlePrefix = "opcua")
    public void setDeviceEnabled(@ScriptArg("deviceName") String deviceName, @ScriptArg("enabled") boolean enabled) throws Exception {
        // The enabled flag is a primitive boolean, so the script must pass a value.
        rpc.setDeviceEnabled(deviceName, enabled);
    }

    @JythonElement(docBundlePrefix = "opcua")
    public void setDeviceHostname(@ScriptArg("deviceName") String deviceName, @ScriptArg("hostname") String hostname) throws Exception {
        // The hostname goes to the gateway unchanged, with no client-side check.
        rpc.setDeviceHostname(deviceName, hostname);
    }

    @JythonElement(docBundlePrefix = "opcua")
    public String getDeviceHostname(@ScriptArg("deviceName") String deviceName) throws Exception {
        // The gateway's answer is returned as is, including null if the RPC yields null.
        return rpc.getDeviceHostname(deviceName);
    }

    @JythonElement(docBundlePrefix = "opcua")
    public void refreshBrowse(@ScriptArg("deviceName") String deviceName) throws Exception {
        // The script receives no result, only any exception raised by the RPC.
        rpc.refreshBrowse(deviceName);
    }

    @JythonElement(docBundlePrefix = "opcua")
    public void restart(@ScriptArg("deviceName") String deviceName) throws Exception {
        // Like the other single-device calls, this returns only after the RPC call returns.
        rpc.restart(deviceName);
    }

}
