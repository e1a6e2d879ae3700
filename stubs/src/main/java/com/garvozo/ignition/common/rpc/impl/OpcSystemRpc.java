package com.garvozo.ignition.common.rpc.impl;

// Stand-in for the host's RPC serializer, which the in-memory gateway does not need.
public interface OpcSystemRpc {
    Object SERIALIZER = new Object();
}
