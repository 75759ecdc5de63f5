/*
 * Parameterless request whose body is an empty SystemGetVersion element.
 */
package com.valmerel.soap.command;

public class SystemGetVersion extends OFLACSRequest {

    public SystemGetVersion() {
        super("SystemGetVersion");
    }

}
