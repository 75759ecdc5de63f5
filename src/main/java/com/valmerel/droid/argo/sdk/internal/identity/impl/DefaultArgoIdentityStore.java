/*
 * Creates, holds, persists and restores the single identity of this store: an EC key pair plus a
 * Bluetooth user id built from a UUID. createIdentity makes fresh random material, and
 * loadIdentity rebuilds it from three hex preference values. Both pass through doCreateIdentity
 * and replace the one cached identity. storeIdentity writes that cached identity back as lowercase
 * hex under the same three keys, so createIdentity or loadIdentity must have succeeded first. The
 * gateway flag, fixed at construction, decides the user subtype of every id built.
 */
package com.valmerel.droid.argo.sdk.internal.identity.impl;

import com.valmerel.droid.argo.sdk.internal.identity.ArgoIdentityException;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentity;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityStore;
import com.valmerel.droid.argo.sdk.internal.prefs.IArgoPreferences;
import com.valmerel.iclc.cipher.KeyUtils;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.csl.core.crypto.CslEcdhUtils;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public class DefaultArgoIdentityStore implements IArgoIdentityStore {

    /**
     * A minus sign anywhere in a stored hex string marks it as a negative BigInteger rendering,
     * which doParseHex parses and pads differently.
     */
    private static final char BI_NEG_VALUE_PREFIX = '-';

    /**
     * Null until createIdentity or loadIdentity succeeds, which is exactly what hasIdentity
     * reports.
     */
    private IArgoIdentity identity;

    private final SbtUserSubType sbtUserSubType;

    public DefaultArgoIdentityStore(final boolean gateway) throws IllegalArgumentException {
        // gateway true selects BT_GATEWAY, otherwise BT_SMARTPHONE, for every user id this store
        // builds.
        this.sbtUserSubType = gateway ? SbtUserSubType.BT_GATEWAY : SbtUserSubType.BT_SMARTPHONE;
    }

    /**
     * Derives the public info from the key pair: the public key's raw data becomes the
     * SbtPublicKey, and the UUID with the fixed BLUETOOTH type and the configured subtype becomes
     * the user id.
     */
    private IArgoIdentity doCreateIdentity(final KeyPair cslEcSecp224r2KeyPair, final SbtUserUuid sbtUuid) {
        final UBytes sbtPublickKeyData = CslEcdhUtils.createPublicKeyRawData(cslEcSecp224r2KeyPair.getPublic());
        final SbtPublicKey sbtPublicKey = new SbtPublicKey(sbtPublickKeyData);
        final SbtUserId sbtUserId;
        try {
            sbtUserId = new SbtUserId.Builder()
                    .setType(SbtUserType.BLUETOOTH)
                    .setSubType(this.sbtUserSubType)
                    .setUuid(sbtUuid)
                    .build();
        } catch (final IllegalStateException e) {
            // The builder's IllegalStateException becomes IllegalArgumentException, which neither
            // createIdentity nor loadIdentity catches, so it reaches their callers unwrapped.
            throw new IllegalArgumentException("invalid UUID", e);
        }
        final DefaultArgoIdentityInfo argoIdentityUserInfo = new DefaultArgoIdentityInfo(sbtUserId, sbtPublicKey);
        return new DefaultArgoIdentity(cslEcSecp224r2KeyPair, argoIdentityUserInfo);
    }

    /**
     * A missing key fails the whole load, with the key name in the message; an empty string passes
     * through as is.
     */
    private String doGetAndCheckMandatoryPrefValue(final IArgoPreferences prefs, final String key) throws ArgoIdentityException {
        final String value = prefs.getValue(key);
        if (value == null) {
            throw new ArgoIdentityException("FAILED to load identity - value not found: " + key);
        }
        return value;
    }

    /**
     * Turns a stored hex string into exactly outputSize bytes, left-padding shorter results and
     * rejecting longer ones. Any RuntimeException from parsing, such as a non-hex character,
     * becomes a CodecException that quotes the input.
     */
    private byte[] doParseHex(final String hex, final int outputSize) throws CodecException {

        ArgUtils.assertNotNull(hex);
        ArgUtils.assertUInt(outputSize);

        try {
            byte[] result;
            final boolean isNeg = hex.indexOf(BI_NEG_VALUE_PREFIX) >= 0;
            if (isNeg) {
                // Negative values go through BigInteger, whose toByteArray gives minimal
                // two's-complement bytes; for example "-1" yields the single byte 0xFF.
                final BigInteger bigInt = new BigInteger(hex, 16);
                result = bigInt.toByteArray();
            } else {
                String cleanHex = HexStringUtils.cleanHexString(hex);
                // An odd digit count gets a leading zero so the digits pair into bytes: "abc"
                // becomes "0abc", giving 0x0a 0xbc.
                if (cleanHex.length() % 2 != 0) {
                    // prepend zero
                    cleanHex = "0" + cleanHex;
                }
                result = HexStringUtils.plainHexStringToByteArr(cleanHex);
            }
            // Shorter output is right-aligned in an outputSize buffer. For example, 15 parsed
            // bytes for a 16-byte UUID get one leading 0x00, while negative values get 0xFF fill
            // so the two's-complement value is kept.
            if (result.length < outputSize) {
                // pad
                int padValue = 0;
                if (isNeg) {
                    padValue = 0xFF;
                }
                final byte[] resData = new byte[outputSize];
                Arrays.fill(resData, (byte) padValue);
                System.arraycopy(result, 0, resData, outputSize - result.length, result.length);
                result = resData;
            } else if (result.length > outputSize) {
                throw new CodecException("got invalid hex - data too large"
                        + ", exp.: " + outputSize + ", got: " + result.length);
            }
            return result;
        } catch (final RuntimeException e) {
            throw new CodecException("got invalid hex: '" + hex + "'", e);
        }
    }

    @Override
    public void createIdentity() throws ArgoIdentityException {
        final KeyPair cslEcSecp224r2KeyPair;
        try {
            cslEcSecp224r2KeyPair = KeyUtils.createRandomEcSecp224r1KeyPair();
        } catch (final GeneralSecurityException e) {
            throw new ArgoIdentityException("failed to create ECDH keypair", e);
        }
        final SbtUserUuid sbtUuid;
        try {
            final UUID uuid = UUID.randomUUID();
            // The UUID's standard string form, hyphens included, goes to fromBtUuidHexString; a
            // failure there ends as ArgoIdentityException.
            sbtUuid = SbtUserUuid.fromBtUuidHexString(uuid.toString());
        } catch (final RuntimeException e) {
            throw new ArgoIdentityException("failed to create UUID", e);
        }
        this.identity = doCreateIdentity(cslEcSecp224r2KeyPair, sbtUuid);
    }

    @Override
    public IArgoIdentity getIdentity() {
        return this.identity;
    }

    @Override
    public boolean hasIdentity() {
        return this.identity != null;
    }

    @Override
    public void loadIdentity(final IArgoPreferences prefs) throws IllegalArgumentException, ArgoIdentityException {

        ArgUtils.assertNotNull(prefs);

        final String strPrivKey = doGetAndCheckMandatoryPrefValue(prefs, "PRIVATE_KEY");
        final String strPubKey = doGetAndCheckMandatoryPrefValue(prefs, "PUBLIC_KEY");
        final String strUuid = doGetAndCheckMandatoryPrefValue(prefs, "UUID_KEY");

        final SbtUserUuid sbtUuid;
        try {
            // The UUID must fit in 16 bytes; shorter hex is zero-padded on the left.
            final byte[] uuidData = doParseHex(strUuid, 16);
            sbtUuid = new SbtUserUuid(UBytes.create(uuidData));
        } catch (final RuntimeException | CodecException e) {
            throw new ArgoIdentityException("FAILED to load identity - invalid UUID", e);
        }

        final KeyPair cslEcSecp224r2KeyPair;
        try {
            // The private value is fixed at 28 bytes and the public point data at 56, twice that;
            // each is left-padded when shorter.
            final byte[] rawEcPrivKeyValueData = doParseHex(strPrivKey, 28);
            final byte[] rawEcPubKeyValueData = doParseHex(strPubKey, 56);
            final PrivateKey cslEcdhPrivKey = KeyUtils.createEcSecp224r1PrivateKeyFromRawValueData(rawEcPrivKeyValueData);
            final PublicKey cslEcdhPubKey = KeyUtils.createEcSecp224r1PublicKeyFromRawPointData(rawEcPubKeyValueData);
            cslEcSecp224r2KeyPair = new KeyPair(cslEcdhPubKey, cslEcdhPrivKey);
        } catch (final RuntimeException | CodecException | GeneralSecurityException e) {
            throw new ArgoIdentityException("FAILED to load identity - invalid ECDH keypair", e);
        }

        // The public user info is rebuilt from the loaded public key, not read from preferences.
        this.identity = doCreateIdentity(cslEcSecp224r2KeyPair, sbtUuid);
    }

    @Override
    public void storeIdentity(final IArgoPreferences prefs) throws ArgoIdentityException {

        // Fails early when nothing has been created or loaded yet.
        if (this.identity == null) {
            throw new ArgoIdentityException("no identity to store");
        }

        try {
            final SbtUserUuid sbtUuid = this.identity.getUserInfo().getSbtUserId().getUuid();
            final KeyPair keyPair = this.identity.getCslEcSecp224r2KeyPair();

            // Each value is written as lowercase hex under Locale.ENGLISH, so the output does not
            // depend on the device's default locale, and doParseHex can read it back.
            final String strUuid = HexStringUtils.ubyteArrToSimpleHexString(sbtUuid.getData().toArray()).toLowerCase(Locale.ENGLISH);

            final byte[] rawPubKey = KeyUtils.createEcPublicKeyRawPointData(keyPair.getPublic());
            final String strPubKey = HexStringUtils.ubyteArrToSimpleHexString(rawPubKey).toLowerCase(Locale.ENGLISH);
            // The raw byte buffers are overwritten with 0xFF once converted to hex.
            Arrays.fill(rawPubKey, (byte) 0xFF);

            final byte[] rawPrivKey = KeyUtils.createEcPrivateKeyRawValueData(keyPair.getPrivate());
            final String strPrivKey = HexStringUtils.ubyteArrToSimpleHexString(rawPrivKey).toLowerCase(Locale.ENGLISH);
            Arrays.fill(rawPrivKey, (byte) 0xFF);

            prefs.putValue("UUID_KEY", strUuid);
            prefs.putValue("PUBLIC_KEY", strPubKey);
            prefs.putValue("PRIVATE_KEY", strPrivKey);

        } catch (final RuntimeException | GeneralSecurityException e) {
            throw new ArgoIdentityException("FAILED to store identity", e);
        }

    }
}
