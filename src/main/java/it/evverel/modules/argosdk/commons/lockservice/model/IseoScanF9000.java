/*
 * Holds a scanned device's uuid, name and KeySwState exactly as given to the constructor. The
 * fields are only read back and never changed.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

import com.valmerel.v364sdk.services.scanservice.model.KeySwState;

public class IseoScanF9000 {
    private String uuid;
    private String name;
    private KeySwState keySwState;

    public IseoScanF9000(String uuid, String name, KeySwState keySwState) {
        this.uuid = uuid;
        this.name = name;
        this.keySwState = keySwState;
    }

    public KeySwState getKeySwState() {
        return keySwState;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
