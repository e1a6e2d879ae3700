package com.garvozo.ignition.client.gateway_interface;

import com.garvozo.ignition.common.Dataset;
import com.garvozo.ignition.opcua.scripting.IALabsDeviceRpc.DeviceInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.python.core.PyObject;

// Stand-in for the host's gateway: one in-memory device table, with no real device behind it.
public class Gateway {

    static Gateway running;

    public final List<String> log = new ArrayList<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();

    public static Gateway start() {
        return running = new Gateway();
    }

    Object call(String moduleId, Method method, Object[] args) {
        if (!moduleId.equals("com.garvozo.opcua")) {
            throw new IllegalStateException("No module " + moduleId + " on the gateway");
        }
        String function = method.getName();
        if (function.equals("listDevices")) {
            List<DeviceInfo> infos = new ArrayList<>();
            devices.forEach((name, device) -> {
                boolean enabled = (Boolean) device.get("enabled");
                infos.add(new DeviceInfo(name, enabled, enabled ? "Running" : "Disabled", (String) device.get("driver")));
            });
            return method.getReturnType() == List.class ? infos : new Dataset(List.of("name", "enabled", "state", "driver"),
                    infos.stream().map(info -> new Object[] {info.name(), info.enabled(), info.state(), info.driver()}).toList());
        }
        if (function.equals("addDevice")) {
            add((PyObject[]) args[0], (String[]) args[1]);
            return null;
        }
        Map<String, Object> device = devices.get(args[0]);
        if (device == null) {
            throw new IllegalArgumentException("No device named " + args[0]);
        }
        switch (function) {
            case "getDeviceHostname" -> {
                return device.get("hostname");
            }
            case "removeDevice" -> devices.remove(args[0]);
            case "setDeviceEnabled" -> device.put("enabled", args[1]);
            case "setDeviceHostname" -> device.put("hostname", args[1]);
        }
        log(function + " " + args[0]);
        return null;
    }

    private void add(PyObject[] values, String[] keywords) {
        Map<String, Object> device = new HashMap<>(Map.of("enabled", true));
        for (int i = 0; i < keywords.length; i++) {
            // The keywords name the last values; any before them are positional.
            device.put(keywords[i], values[values.length - keywords.length + i].__tojava__(Object.class));
        }
        Object name = device.get("deviceName");
        if (name == null || device.get("driver") == null) {
            throw new IllegalArgumentException("driver and deviceName are required");
        }
        if (devices.containsKey(name)) {
            throw new IllegalArgumentException("A device named " + name + " exists already");
        }
        devices.put(name.toString(), device);
        log("addDevice " + name);
    }

    private void log(String line) {
        log.add(line);
        System.out.println("gateway: " + line);
    }

}
