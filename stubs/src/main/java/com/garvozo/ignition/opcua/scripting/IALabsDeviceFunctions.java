package com.garvozo.ignition.opcua.scripting;

import com.garvozo.ignition.common.Dataset;

import org.python.core.PyObject;

// Stand-in for the gateway's device functions as the client part reaches them.
public interface IALabsDeviceFunctions {

    Dataset listDevices() throws Exception;

    void addDevice(PyObject[] pyArgs, String[] keywords) throws Exception;

    void removeDevice(String deviceName) throws Exception;

    void setDeviceEnabled(String deviceName, boolean enabled) throws Exception;

    void setDeviceHostname(String deviceName, String hostname) throws Exception;

    String getDeviceHostname(String deviceName) throws Exception;

    void refreshBrowse(String deviceName) throws Exception;

}
