/*
 * Runs the client and designer hooks through Jython scripts against the in-memory Gateway and
 * checks what the scripts and the gateway log see. JUnit builds a new instance for each test, so
 * each test gets a fresh Gateway and ScriptManager. The @Before step mounts the client hook and
 * adds PLC1, so each test starts with one enabled device and one log line.
 */
package com.garvozo.opcua.vision.client;

import static org.junit.Assert.*;

import com.garvozo.ignition.Launcher;
import com.garvozo.ignition.client.gateway_interface.Gateway;
import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.common.script.ScriptManager;
import com.garvozo.ignition.designer.model.DesignerContext;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.python.core.PyException;

public class ModuleHooksTest {

    private final Gateway gateway = Gateway.start();
    private final ScriptManager manager = new ScriptManager();

    @Before
    public void mountClient() throws Exception {
        Launcher.load(manager, ClientModuleHook.class);
        manager.exec("system.device.addDevice(driver='ModbusTcp', deviceName='PLC1', hostname='localhost')");
    }

    private String eval(String expression) {
        return manager.eval(expression).toString();
    }

    @Test
    public void addsAndListsDevices() {
        manager.exec("system.device.addDevice(driver='S7', deviceName='PLC2', enabled=False)\n"
                + "ds = system.device.listDevices()");
        // PLC2 is row 1 because the gateway keeps devices in insertion order after PLC1. Its
        // enabled=False gives the state Disabled.
        assertEquals("2 PLC2 Disabled", eval("'%d %s %s' % (ds.rowCount, ds.getValueAt(1, 'name'), ds.getValueAt(1, 'state'))"));
    }

    @Test
    public void removesDevice() {
        manager.exec("system.device.removeDevice('PLC1')");
        assertEquals("0", eval("system.device.listDevices().rowCount"));
    }

    @Test
    public void disablesDevice() {
        manager.exec("system.device.setDeviceEnabled('PLC1', False)");
        assertEquals("Disabled", eval("system.device.listDevices().getValueAt(0, 'state')"));
    }

    @Test
    public void setsAndReadsHostname() {
        manager.exec("system.device.setDeviceHostname('PLC1', 'plc1.local')");
        assertEquals("plc1.local", eval("system.device.getDeviceHostname('PLC1')"));
    }

    @Test
    public void refreshesBrowseOnGateway() {
        manager.exec("system.device.refreshBrowse('PLC1')");
        // The setup's addDevice comes first, so refreshBrowse is the second log line.
        assertEquals(List.of("addDevice PLC1", "refreshBrowse PLC1"), gateway.log);
    }

    @Test
    public void unknownDeviceIsScriptError() {
        // The gateway's IllegalArgumentException text is expected to reach the script as a
        // PyException.
        PyException error = assertThrows(PyException.class, () -> manager.exec("system.device.refreshBrowse('PLC9')"));
        assertTrue(error.toString().contains("No device named PLC9"));
    }

    @Test
    public void designerHintsLastFromStartupToShutdown() throws Exception {
        ScriptManager designerManager = new ScriptManager();
        DesignerModuleHook hook = (DesignerModuleHook) Launcher.load(designerManager, DesignerModuleHook.class);
        hook.startup(new DesignerContext(), LicenseState.TRIAL);
        // ScriptManager.hints gives one line per function whose doc bundle has text, formatted as
        // path.name: text and sorted.
        assertEquals(7, designerManager.hints().size());
        assertTrue(designerManager.hints().contains("system.device.removeDevice: Removes the named device."));
        // Gateway.start made this test's gateway the running one, so this manager sees PLC1 from
        // setup.
        assertEquals("localhost", designerManager.eval("system.device.getDeviceHostname('PLC1')").toString());
        hook.shutdown();
        // After shutdown no hint lines are expected.
        assertEquals(List.of(), designerManager.hints());
    }

}
