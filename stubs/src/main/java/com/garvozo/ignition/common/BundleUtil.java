package com.garvozo.ignition.common;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

// Stand-in for the host's bundle registry: resource bundles kept under a prefix.
public class BundleUtil {

    private static final BundleUtil INSTANCE = new BundleUtil();

    private final Map<String, ResourceBundle> bundles = new HashMap<>();

    public static BundleUtil get() {
        return INSTANCE;
    }

    public void addBundle(String prefix, ClassLoader loader, String path) {
        bundles.put(prefix, ResourceBundle.getBundle(path, Locale.ROOT, loader));
    }

    public void removeBundle(String prefix) {
        bundles.remove(prefix);
    }

    public String getString(String key) {
        int dot = key.indexOf('.');
        ResourceBundle bundle = bundles.get(key.substring(0, dot));
        String rest = key.substring(dot + 1);
        return bundle != null && bundle.containsKey(rest) ? bundle.getString(rest) : null;
    }

}
