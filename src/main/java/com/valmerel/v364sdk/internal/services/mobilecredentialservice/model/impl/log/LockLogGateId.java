/*
 * Holds a mutable gate id as an int. It can be set and read either as an int or as decimal text,
 * and both views share the one field.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogGateId;

public class LockLogGateId implements ILockLogGateId {

    private int id;

    /**
     * Leaves id at 0 until a setter runs.
     */
    public LockLogGateId() {
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, non-numeric or out-of-range text.
     */
    public LockLogGateId(String idString) {
        this.id = Integer.parseInt(idString);
    }

    public LockLogGateId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Decimal text only, so "0012" parsed earlier comes back as "12".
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
