/*
 * Builds Argo user ids for each kind of credential (account, Bluetooth with optional sub-type,
 * fingerprint, RFID, PIN, invitation) and reports whether a raw value would be accepted. Each
 * create method turns its input into an SbtUserUuid from a hex string, byte array, card number,
 * PIN digits or invitation code. It then sets the type, and for Bluetooth and RFID the sub-type,
 * on an SbtUserId.Builder, and passes the built id to the injected adapter's wrapUserId. The
 * string and long validity checks run the same SbtUserUuid or invitation-code factory that the
 * create methods use, and return false when it throws IllegalArgumentException. The byte-array
 * checks only compare lengths. The adapter is the only state the factory holds.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserIdFactory;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserInvitationCode;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public class DefaultArgoUserIdFactory implements ArgoUserIdFactory {

    /**
     * Every created id is wrapped through this adapter. The constructor asserts it is non-null.
     */
    private final IArgoSbtUserModelAdapter userModelAdapter;

    public DefaultArgoUserIdFactory (
            final IArgoSbtUserModelAdapter userModelAdapter
    ) throws IllegalArgumentException {
        ArgUtils.assertNotNull (
                userModelAdapter
        );

        this.userModelAdapter =
                userModelAdapter;
    }


    /**
     * Parses with fromAcctUuidHexString, the same call isAccountUuidValid(String) makes. A string
     * that check rejects through IllegalArgumentException fails here with that exception.
     */
    @Override
    public ArgoUserId createAccountUserId (
            final String uuidHex
    ) throws IllegalArgumentException {
        return doCreateAccountUserId (
                SbtUserUuid.fromAcctUuidHexString (
                        uuidHex
                )
        );
    }


    /**
     * The four Bluetooth sub-type variants and createBtUserId differ only in the sub-type they
     * pass to the string overload of doCreateBtUserId.
     */
    @Override
    public ArgoUserId createBtGatewayUserId (
            final String uuidHex
    ) throws IllegalArgumentException {
        return
                doCreateBtUserId (
                        uuidHex,
                        SbtUserSubType.BT_GATEWAY
                );
    }


    @Override
    public ArgoUserId createBtRcUserId (
            final String uuidHex
    ) throws IllegalArgumentException {
        return
                doCreateBtUserId (
                        uuidHex,
                        SbtUserSubType.BT_RC
                );
    }


    @Override
    public ArgoUserId createBtReaderUserId (
            final String uuidHex
    ) throws IllegalArgumentException {
        return
                doCreateBtUserId (
                        uuidHex,
                        SbtUserSubType.BT_READER
                );
    }


    @Override
    public ArgoUserId createBtSmartphoneUserId (
            final String uuidHex
    ) throws IllegalArgumentException {
        return
                doCreateBtUserId (
                        uuidHex,
                        SbtUserSubType.BT_SMARTPHONE
                );
    }


    @Override
    public ArgoUserId createBtUserId (
            final String uuidHex
    ) throws IllegalArgumentException {
        // Passes null as the sub-type, so the id carries only the BLUETOOTH type and whatever
        // setSubType(null) leaves in the builder.
        return
                doCreateBtUserId (
                        uuidHex,
                        null
                );
    }


    @Override
    public ArgoUserId createFingerprintUserId (
            final String uuidHex
    ) throws IllegalArgumentException {
        return doCreateFingerprintUserId (
                SbtUserUuid.fromFingerprintUuidHexString (
                        uuidHex
                )
        );
    }


    @Override
    public ArgoUserId createRfidIseoDesfireUserId (
            final String number
    ) throws IllegalArgumentException {
        // An empty number is rejected here before fromRfidIseoNumber is reached. The DESFIRE and
        // plain ISEO variants differ only in the sub-type.
        ArgUtils.assertStringNotEmpty (
                number
        );

        return doCreateRfidIseoUserId (
                SbtUserUuid.fromRfidIseoNumber (
                        number
                ),
                SbtUserSubType.RFID_ISEO_DESFIRE
        );
    }


    @Override
    public ArgoUserId createRfidIseoUserId (
            final String number
    ) throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty (
                number
        );

        return doCreateRfidIseoUserId (
                SbtUserUuid.fromRfidIseoNumber (
                        number
                ),
                SbtUserSubType.RFID_ISEO
        );
    }


    /**
     * Validity is decided by attempting the same parse the create method uses. Only
     * IllegalArgumentException counts as invalid, so any other exception propagates to the caller.
     */
    @Override
    public boolean isAccountUuidValid (
            final String uuidHex
    ) {
        try {
            SbtUserUuid.fromAcctUuidHexString (
                    uuidHex
            );

            return true;

        } catch ( IllegalArgumentException ex ) {
            return false;
        }
    }


    @Override
    public boolean isBtUuidValid (
            final String uuidHex
    ) {
        try {
            SbtUserUuid.fromBtUuidHexString (
                    uuidHex
            );

            return true;

        } catch ( IllegalArgumentException ex ) {
            return false;
        }
    }


    @Override
    public boolean isFingerprintUuidValid (
            final String uuidHex
    ) {
        try {
            SbtUserUuid.fromFingerprintUuidHexString (
                    uuidHex
            );

            return true;

        } catch ( IllegalArgumentException ex ) {
            return false;
        }
    }


    @Override
    public boolean isRfidIseoCardNumberValid (
            final String number
    ) {
        try {
            SbtUserUuid.fromRfidIseoNumber (
                    number
            );

            return true;

        } catch ( IllegalArgumentException ex ) {
            return false;
        }
    }


    /**
     * Byte-array Bluetooth overloads do no hex parsing. The 16-byte length rule is enforced in
     * doCreateBtUserId(byte[], ...).
     */
    @Override
    public ArgoUserId createBtGatewayUserId ( final byte[] uuidBytes ) throws IllegalArgumentException {

        return
                doCreateBtUserId (
                        uuidBytes,
                        SbtUserSubType.BT_GATEWAY
                );
    }


    @Override
    public ArgoUserId createBtRcUserId ( final byte[] uuidBytes ) throws IllegalArgumentException {

        return
                doCreateBtUserId (
                        uuidBytes,
                        SbtUserSubType.BT_RC
                );
    }


    @Override
    public ArgoUserId createBtReaderUserId ( final byte[] uuidBytes ) throws IllegalArgumentException {

        return
                doCreateBtUserId (
                        uuidBytes,
                        SbtUserSubType.BT_READER
                );
    }


    @Override
    public ArgoUserId createBtSmartphoneUserId ( final byte[] uuidBytes ) throws IllegalArgumentException {

        return
                doCreateBtUserId (
                        uuidBytes,
                        SbtUserSubType.BT_SMARTPHONE
                );
    }


    @Override
    public ArgoUserId createBtUserId ( final byte[] uuidBytes ) throws IllegalArgumentException {

        return
                doCreateBtUserId (
                        uuidBytes,
                        null
                );
    }


    @Override
    public boolean isAccountUuidValid ( final byte[] uuidBytes ) {

        // Checks length only, never content. This matches the assertArraySize(…, 16) in the
        // byte-array create methods, so for example a 15-byte array gives false here and is
        // rejected there.
        return uuidBytes != null  &&  uuidBytes.length == 16;
    }


    @Override
    public boolean isBtUuidValid ( final byte[] uuidBytes ) {

        return uuidBytes != null  &&  uuidBytes.length == 16;
    }


    @Override
    public boolean isFingerprintUuidValid ( final byte[] uuidBytes ) {

        // Fingerprint uuids are 4 bytes, the same size createFingerprintUserId(byte[]) asserts.
        // For example, 16 bytes gives false.
        return uuidBytes != null  &&  uuidBytes.length == 4;
    }


    /**
     * Uses the long overload of fromRfidIseoNumber, the same one the long create methods call, so
     * its range rule decides the result.
     */
    @Override
    public boolean isRfidIseoCardNumberValid ( final long cardNumber ) {

        try {
            SbtUserUuid.fromRfidIseoNumber (
                    cardNumber
            );

            return true;

        } catch ( IllegalArgumentException ex ) {
            return false;
        }
    }


    @Override
    public ArgoUserId createAccountUserId ( final byte[] uuidBytes ) throws IllegalArgumentException {

        // The bytes are checked for a length of exactly 16, then wrapped directly with
        // UBytes.create into an SbtUserUuid, bypassing the hex-string parser.
        ArgUtils.assertArraySize ( uuidBytes, 16 );

        return doCreateAccountUserId (
                new SbtUserUuid (
                        UBytes.create (
                                uuidBytes
                        )
                )
        );
    }


    @Override
    public ArgoUserId createFingerprintUserId ( final byte[] uuidBytes ) throws IllegalArgumentException {

        // The fingerprint byte form must be exactly 4 bytes long.
        ArgUtils.assertArraySize ( uuidBytes, 4 );

        return doCreateFingerprintUserId (
                new SbtUserUuid (
                        UBytes.create (
                                uuidBytes
                        )
                )
        );
    }


    @Override
    public ArgoUserId createRfidIseoDesfireUserId (
            final long number
    ) throws IllegalArgumentException {
        // The long overloads add no assertion of their own, so any range limit on the number comes
        // only from fromRfidIseoNumber.
        return doCreateRfidIseoUserId (
                SbtUserUuid.fromRfidIseoNumber (
                        number
                ),
                SbtUserSubType.RFID_ISEO_DESFIRE
        );
    }


    @Override
    public ArgoUserId createRfidIseoUserId (
            final long number
    ) throws IllegalArgumentException {
        return doCreateRfidIseoUserId (
                SbtUserUuid.fromRfidIseoNumber (
                        number
                ),
                SbtUserSubType.RFID_ISEO
        );
    }


    /**
     * Account ids set only the type and uuid, with no sub-type.
     */
    private ArgoUserId doCreateAccountUserId (
            final SbtUserUuid uuid
    ) throws IllegalArgumentException {
        return userModelAdapter.wrapUserId (
                new SbtUserId.Builder()
                        .setType (
                                SbtUserType.ACCOUNT
                        )
                        .setUuid (
                                uuid
                        )
                        .build()
        );
    }


    /**
     * The hex form is parsed with fromBtUuidHexString, the same parse isBtUuidValid(String) uses,
     * then joins the shared uuid path.
     */
    private ArgoUserId doCreateBtUserId (
            final String uuidString,
            final SbtUserSubType userSubType
    ) throws IllegalArgumentException {
        return doCreateBtUserId (
                SbtUserUuid.fromBtUuidHexString (
                        uuidString
                ),
                userSubType
        );
    }


    private ArgoUserId doCreateBtUserId (
            final byte[] uuidBytes,
            final SbtUserSubType userSubType
    ) throws IllegalArgumentException {
        // Every byte-array Bluetooth id must be exactly 16 bytes. This is the same rule
        // isBtUuidValid(byte[]) reports.
        ArgUtils.assertArraySize ( uuidBytes, 16 );

        return doCreateBtUserId (
                new SbtUserUuid (
                        UBytes.create (
                                uuidBytes
                        )
                ),
                userSubType
        );
    }


    /**
     * All Bluetooth create paths, whether from strings or bytes and with or without a sub-type,
     * end here, so the type is always BLUETOOTH.
     */
    private ArgoUserId doCreateBtUserId (
            final SbtUserUuid uuid,
            final SbtUserSubType userSubType
    ) throws IllegalArgumentException {
        return userModelAdapter.wrapUserId (
                new SbtUserId.Builder()
                        .setType (
                                SbtUserType.BLUETOOTH
                        )
                        .setSubType (
                                userSubType
                        )
                        .setUuid (
                                uuid
                        )
                        .build()
        );
    }


    private ArgoUserId doCreateFingerprintUserId (
            final SbtUserUuid uuid
    ) throws IllegalArgumentException {
        return userModelAdapter.wrapUserId (
                new SbtUserId.Builder()
                        .setType (
                                SbtUserType.FINGERPRINT
                        )
                        .setUuid (
                                uuid
                        )
                        .build()
        );
    }


    /**
     * The uuid is derived from the invitation code itself. Both the explicit-code and the
     * random-code public methods share this path.
     */
    private ArgoUserId doCreateInvitationUserId (
            final SbtUserInvitationCode invitationCode
    ) {
        SbtUserUuid uuid =
                SbtUserUuid.fromInvitationCode (
                        invitationCode
                );

        return userModelAdapter.wrapUserId (
                new SbtUserId.Builder()
                        .setType (
                                SbtUserType.INVITATION
                        )
                        .setUuid (
                                uuid
                        )
                        .build()
        );
    }


    /**
     * Shared by the ISEO and ISEO DESFIRE creators. Generic RFID ids build their own SbtUserId
     * with the RFID_GENERIC sub-type.
     */
    private ArgoUserId doCreateRfidIseoUserId (
            final SbtUserUuid uuid,
            final SbtUserSubType userSubType
    ) {
        return userModelAdapter.wrapUserId (
                new SbtUserId.Builder()
                        .setType (
                                SbtUserType.RFID
                        )
                        .setSubType (
                                userSubType
                        )
                        .setUuid (
                                uuid
                        )
                        .build()
        );
    }


    @Override
    public ArgoUserId createInvitationUserId (
            final String invitationCode
    ) {
        // An empty code is rejected before parsing. The parse is the same one
        // isInvitationCodeValid uses.
        ArgUtils.assertStringNotEmpty (
                invitationCode
        );

        return doCreateInvitationUserId (
                SbtUserInvitationCode.fromString (
                        invitationCode
                )
        );
    }


    @Override
    public ArgoUserId createPinUserId (
            final String pin
    ) throws IllegalArgumentException {
        // The PIN has no separate non-empty assertion here, so fromPinDigits alone decides
        // validity, the same as in isPinValid.
        SbtUserUuid uuid =
                SbtUserUuid.fromPinDigits (
                        pin
                );

        return userModelAdapter.wrapUserId (
                new SbtUserId.Builder()
                        .setType (
                                SbtUserType.PIN
                        )
                        .setUuid (
                                uuid
                        )
                        .build()
        );
    }


    @Override
    public ArgoUserId createRandomInvitationUserId (
    ) {
        // A fresh random code is made on every call, so two calls are expected to give different
        // ids.
        return doCreateInvitationUserId (
                SbtUserInvitationCode.createRandom()
        );
    }


    @Override
    public ArgoUserId createRfidGenericUserId (
            final byte[] uidBytes
    ) throws IllegalArgumentException {
        // Generic UIDs may be 1 to 16 bytes long. For example, a 7-byte UID passes, while 0 or 17
        // bytes throws. These are the same bounds isRfidGenericUidValid checks.
        ArgUtils.assertArraySize (
                uidBytes,
                1,
                16
        );

        SbtUserUuid uuid =
                new SbtUserUuid (
                        UBytes.create (
                                uidBytes
                        )
                );

        return userModelAdapter.wrapUserId (
                new SbtUserId.Builder()
                        .setType (
                                SbtUserType.RFID
                        )
                        .setSubType (
                                SbtUserSubType.RFID_GENERIC
                        )
                        .setUuid (
                                uuid
                        )
                        .build()
        );
    }


    @Override
    public boolean isInvitationCodeValid (
            final String invitationCode
    ) {
        try {
            // Only the parse outcome counts. The parsed code is discarded.
            SbtUserInvitationCode.fromString (
                    invitationCode
            );

            return true;

        } catch ( IllegalArgumentException ex ) {
            return false;
        }
    }


    @Override
    public boolean isPinValid (
            final String pin
    ) {
        try {
            SbtUserUuid.fromPinDigits (
                    pin
            );

            return true;

        } catch ( IllegalArgumentException ex ) {
            return false;
        }
    }


    @Override
    public boolean isRfidGenericUidValid (
            final byte[] uidBytes
    ) {
        // Null or a length outside 1 to 16 gives false. The byte values themselves are not
        // examined.
        return
                uidBytes != null
                        &&  ( uidBytes.length >= 1  &&  uidBytes.length <= 16 );
    }
}
