package com.garvozo.ignition.client.gateway_interface;

// Stand-in for the host's RPC factory, which hands out proxies to the in-memory gateway.
public class ModuleRPCFactory {

    public static <T> T create(String moduleId, Class<T> type) {
        return GatewayConnection.getRpcInterface(null, moduleId, type);
    }

}
