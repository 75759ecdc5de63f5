/*
 * Parameterless request whose body is an empty SystemGetPackageInfo element.
 */
package com.valmerel.soap.command;

public class SystemGetPackageInfo extends OFLACSRequest {

    public SystemGetPackageInfo() {
        super("SystemGetPackageInfo");
    }

}
