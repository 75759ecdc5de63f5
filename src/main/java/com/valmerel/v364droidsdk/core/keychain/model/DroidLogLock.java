/*
 * Room entity for one lock log event, stored in table log_lock with an index on plantAddress so
 * per-plant log queries can use it. The constructor takes every data field and sets id to 0,
 * leaving the key for Room to generate on insert. Because the field is private, setId is what lets
 * the generated key be written back.
 */
package com.valmerel.v364droidsdk.core.keychain.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "log_lock", indices = {@Index(value = {"plantAddress"})})
public class DroidLogLock {

    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "plantAddress")
    private String plantAddress;

    // A Date column needs a type converter such as DateConverter, which stores it as epoch
    // milliseconds.
    @ColumnInfo(name = "eventDate")
    private Date eventDate;

    @ColumnInfo(name = "eventDateSeconds")
    private int eventDateSeconds;

    @ColumnInfo(name = "gateId")
    private int gateId;

    @ColumnInfo(name = "operation")
    private int operation;

    @ColumnInfo(name = "result")
    private int result;

    @ColumnInfo(name = "credentialId")
    private int credentialId;

    @ColumnInfo(name = "copyNumber")
    private int copyNumber;

    public DroidLogLock(@NonNull String plantAddress, @NonNull Date eventDate, int eventDateSeconds,
                        int gateId, int operation, int result, int credentialId, int copyNumber) {
        this.plantAddress = plantAddress;
        this.eventDate = eventDate;
        this.eventDateSeconds = eventDateSeconds;
        this.gateId = gateId;
        this.operation = operation;
        this.result = result;
        this.credentialId = credentialId;
        this.copyNumber = copyNumber;
        // Every entity starts unset, so two entities built from identical data insert as two
        // separate rows.
        this.id = 0;
    }

    public int getCopyNumber() {
        return copyNumber;
    }

    public int getCredentialId() {
        return credentialId;
    }

    @NonNull
    public Date getEventDate() {
        return eventDate;
    }

    public int getEventDateSeconds() {
        return eventDateSeconds;
    }

    public int getGateId() {
        return gateId;
    }

    public int getId() {
        return id;
    }

    public int getOperation() {
        return operation;
    }

    @NonNull
    public String getPlantAddress() {
        return plantAddress;
    }

    public int getResult() {
        return result;
    }

    public void setId(int id) {
        this.id = id;
    }
}
