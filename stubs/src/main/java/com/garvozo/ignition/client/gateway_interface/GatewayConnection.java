package com.garvozo.ignition.client.gateway_interface;

import java.lang.reflect.Proxy;

// Stand-in for the host's gateway connection, which hands out proxies to the in-memory gateway.
public class GatewayConnection {

    public static <T> T getRpcInterface(Object serializer, String moduleId, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> Gateway.running.call(moduleId, method, args)));
    }

}
