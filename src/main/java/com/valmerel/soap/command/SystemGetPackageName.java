/*
 * Parameterless request whose body is an empty SystemGetPackageName element.
 */
package com.valmerel.soap.command;

public class SystemGetPackageName extends OFLACSRequest {

    public SystemGetPackageName() {
        super("SystemGetPackageName");
    }

}
