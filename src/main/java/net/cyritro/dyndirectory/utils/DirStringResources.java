package net.cyritro.dyndirectory.utils;

/**
 * The directory's configuration from its menu item: the key name tells the private directory from
 * the public one.
 */
public class DirStringResources {

    private final String keyName;

    public DirStringResources(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyame() {
        return keyName;
    }
}
