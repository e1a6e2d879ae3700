package com.garvozo.ignition.opcua.scripting;

import java.util.List;

import org.python.core.PyObject;

// Stand-in for the gateway's device RPC as the scripting part reaches it.
public interface IALabsDeviceRpc {

    record DeviceInfo(String name, boolean enabled, String state, String driver) {
    }

    List<DeviceInfo> listDevices();

    void addDevice(PyObject[] pyArgs, String[] keywords);

    void removeDevice(String deviceName);

    void setDeviceEnabled(String deviceName, boolean enabled);

    void setDeviceHostname(String deviceName, String hostname);

    String getDeviceHostname(String deviceName);

    void refreshBrowse(String deviceName);

    void restart(String deviceName);

}
