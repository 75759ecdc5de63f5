/*
 * Holds a package name, set once by the constructor and read back through getName.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.impl;

import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;

public class PackageInfo implements IPackageInfo {

    /**
     * The package name.
     */
    private String name;


    /**
     * Constructor with mandatory parameters.
     */
    public PackageInfo(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
