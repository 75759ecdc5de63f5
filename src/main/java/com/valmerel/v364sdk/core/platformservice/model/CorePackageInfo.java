/*
 * Holds a single name string fixed at construction; there is no setter.
 */
package com.valmerel.v364sdk.core.platformservice.model;

public class CorePackageInfo {

    private String name;

    public CorePackageInfo(String pName) {
        this.name = pName;
    }

    public String getName() {
        return name;
    }
}
