/*
 * Holds a mutable credential id as an int. It can be set and read either as an int or as decimal
 * text, and both views share the one field.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogCredentialId;

public class LockLogCredentialId implements ILockLogCredentialId {

    private int id;

    /**
     * Leaves id at the int default of 0 until a setter is called.
     */
    public LockLogCredentialId() {
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, non-numeric or out-of-range text.
     */
    public LockLogCredentialId(String idString) {
        this.id = Integer.parseInt(idString);
    }

    public LockLogCredentialId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Leading zeros are not kept: "007" parses to 7 and comes back as "7".
     */
    @Override
    public String getIdString() {
        return String.valueOf(id);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdString(String idString) {
        this.id = Integer.parseInt(idString);
    }

}
