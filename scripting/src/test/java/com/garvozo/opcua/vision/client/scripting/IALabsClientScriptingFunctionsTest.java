/*
 * Mounts the scripting library on its own through Launcher.load and checks that each system.device
 * function reaches the in-memory gateway. Setup adds no device, so each test starts from an empty
 * device table and an empty log.
 */
package com.garvozo.opcua.vision.client.scripting;

import static org.junit.Assert.*;

import com.garvozo.ignition.Launcher;
import com.garvozo.ignition.client.gateway_interface.Gateway;
import com.garvozo.ignition.common.script.ScriptManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.python.core.PyException;

public class IALabsClientScriptingFunctionsTest {

    private final Gateway gateway = Gateway.start();
    private final ScriptManager manager = new ScriptManager();

    @Before
    public void mountLibrary() throws Exception {
        Launcher.load(manager, IALabsClientScriptingFunctions.class);
    }

    private String eval(String expression) {
        return manager.eval(expression).toString();
    }

    @Test
    public void listsDevicesAsDatasetInColumnOrder() {
        manager.exec("ds = system.device.listDevices()");
        // With no devices the dataset still carries its four columns in this order.
        assertEquals("0 [name, enabled, state, driver]", eval("'%d %s' % (ds.rowCount, ds.columnNames)"));
        manager.exec("system.device.addDevice(driver='S7', deviceName='PLC1', enabled=False)\n"
                + "ds = system.device.listDevices()");
        assertEquals("PLC1 False Disabled S7", eval("' '.join(str(ds.getValueAt(0, c)) for c in ds.columnNames)"));
    }

    @Test
    public void restartsDevice() {
        manager.exec("system.device.addDevice(driver='S7', deviceName='PLC1')\nsystem.device.restart('PLC1')");
        // Index 0 holds the addDevice line. The gateway has no case for restart, so it only checks
        // the name and logs the call.
        assertEquals("restart PLC1", gateway.log.get(1));
    }

    @Test
    public void otherFunctionsReachGateway() {
        manager.exec("system.device.addDevice(driver='S7', deviceName='PLC1')\n"
                + "system.device.setDeviceHostname('PLC1', 'plc1.local')\n"
                + "system.device.setDeviceEnabled('PLC1', False)\n"
                + "system.device.refreshBrowse('PLC1')");
        assertEquals("plc1.local Disabled", eval("'%s %s' % (system.device.getDeviceHostname('PLC1'), "
                + "system.device.listDevices().getValueAt(0, 'state'))"));
        manager.exec("system.device.removeDevice('PLC1')");
        // Log indices 0 to 4 are addDevice, setDeviceHostname, setDeviceEnabled, refreshBrowse and
        // removeDevice. getDeviceHostname returns before logging and listDevices never logs, so
        // neither shifts the indices.
        assertEquals(List.of("refreshBrowse PLC1", "removeDevice PLC1"), gateway.log.subList(3, 5));
    }

    @Test
    public void unknownDeviceIsScriptError() {
        // The device name is looked up before any log line is written, so an unknown name fails
        // with nothing logged.
        PyException error = assertThrows(PyException.class, () -> manager.exec("system.device.restart('PLC9')"));
        assertTrue(error.toString().contains("No device named PLC9"));
    }

}
