/*
 * Describes a user record and the credentials attached to it, read through getters and created
 * through the nested Builder. The user is keyed by an ArgoUserId and can carry an RFID UID, a
 * password or password hash, extended options, a time profile, a public key, a reader address, an
 * extra PIN and its options, remote-control buttons, a creation timestamp, a VFU profile and
 * fingerprint template data. Each of these comes with a has method, so callers can check whether
 * it is present before reading it. Builder setters return the Builder so calls chain, and build()
 * produces the ArgoUser.
 */
package com.valmerel.droid.argo.sdk.api.model.user;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserData;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;

import java.util.Date;

public interface ArgoUser {
    ArgoUserId getId();

    byte[] getRfidUid();

    String getRfidUidAsHexString();

    boolean hasRfidUid();


    byte[] getPasswordHash();

    String getPasswordHashAsHexString();

    boolean hasPasswordHash();

    String getPassword();

    boolean hasPassword();


    ArgoUserOptions getOptions();


    ArgoUserOptionsExt getOptionsExt();

    boolean hasOptionsExt();


    ArgoTimeProfile getTimeProfile();

    boolean hasTimeProfile();


    ArgoUserPublicKey getPublicKey();

    boolean hasPublicKey();


    ArgoDeviceAddress getReaderAddress();

    boolean hasReaderAddress();


    ArgoUserExtraPinOptions getExtraPinOptions();

    boolean hasExtraPinOptions();


    String getExtraPin();

    boolean hasExtraPin();


    ArgoUserRcButtons getRcButtons();

    boolean hasRcButtons();


    /**
     * The creation timestamp can only be read here, because the Builder has no setter for it.
     */
    Long getCreationTs();

    boolean hasCreationTs();

    Date getCreationTsAsDate();


    ArgoVfuProfile getVfuProfile();

    boolean hasVfuProfile();


    ArgoFpTemplateUserData getFpTemplateUserData();

    boolean hasFpTemplateUserData();


    String getDescription();


    interface Builder {

        Builder setId(ArgoUserId id) throws IllegalArgumentException;

        Builder setRfidUid(byte[] rfidUid) throws IllegalArgumentException;

        Builder setPasswordHash(byte[] pwdHash) throws IllegalArgumentException;

        Builder setPassword(String pwd) throws IllegalArgumentException;

        Builder setOptions(ArgoUserOptions opts) throws IllegalArgumentException;

        Builder setOptionsExt(ArgoUserOptionsExt opts) throws IllegalArgumentException;

        Builder setTimeProfile(ArgoTimeProfile timeProfile) throws IllegalArgumentException;

        Builder setPublicKey(ArgoUserPublicKey pubKey) throws IllegalArgumentException;

        /**
         * Overload that takes raw key bytes instead of an already built ArgoUserPublicKey.
         */
        Builder setPublicKey(byte[] bytes) throws IllegalArgumentException;

        Builder setReaderAddress(ArgoDeviceAddress readerAddr) throws IllegalArgumentException;

        /**
         * Unlike the other setters, this one declares no IllegalArgumentException; since that
         * exception is unchecked, the clause only documents intent and changes nothing at compile
         * time.
         */
        Builder setExtraPinOptions(ArgoUserExtraPinOptions options);

        Builder setExtraPin(String extraPin) throws IllegalArgumentException;

        /**
         * The extra PIN is the only builder value with a remove method; every other value has only
         * a setter.
         */
        Builder removeExtraPin();

        Builder setRcButtons(ArgoUserRcButtons buttons) throws IllegalArgumentException;

        Builder setVfuProfile(ArgoVfuProfile vfuProfile) throws IllegalArgumentException;

        Builder setFpTemplateUserData(ArgoFpTemplateUserData fpTflUserData) throws IllegalArgumentException;

        Builder setDescription(String description) throws IllegalArgumentException;

        ArgoUser build();
    }

}
