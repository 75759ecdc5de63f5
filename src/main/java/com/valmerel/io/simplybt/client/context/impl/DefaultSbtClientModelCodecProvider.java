/*
 * Gives a client one fixed set of TLV encoders, decoders and codecs for its data models, plus the
 * checksum builders used on firmware update data. Every codec is created once, in field
 * initializers, when the provider is constructed; each getter then hands back that same instance,
 * so all callers share it. Two response decoders are built on top of element codecs held in other
 * fields, which makes the order of the field declarations matter. The CRC getters hold no builder
 * themselves and ask a separate builder provider on each call.
 */
package com.valmerel.io.simplybt.client.context.impl;

import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.codec.ISbtCfgParamEntryEncoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.ISbtCfgParamsReadResponseDecoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.SbtCfgParamEntryEncoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.SbtCfgParamsReadResponseCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.ISbtCfgParamKeysReadResponseTlvDecoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.ISbtCfgParamsReadResponseTlvDecoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgParamEntryTlvCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgParamInfoTlvCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgParamKeysReadResponseTlvCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgParamTypedKeyTlvCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgParamsReadResponseTlvCodec;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwCrcBuilderProvider;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.device.codec.tlv.SbtDeviceFwDwnldInfoTlvCodec;
import com.valmerel.io.simplybt.core.model.info.SbtInfoClient;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.info.codec.SbtInfoClientTlvCodec;
import com.valmerel.io.simplybt.core.model.info.codec.SbtInfoServerTlvCodec;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.login.codec.SbtLoginOptionsTlvCodec;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationFingerprintDataDecoder;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationTlvDataDecoder;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationUserDataIdDecoder;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationFingerprintDataCodec;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationFingerprintUserIdDataCodec;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationPinUserIdDataCodec;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationRfidUserIdDataCodec;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationTlvDataCodec;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.open.SbtOpenValidationMode;
import com.valmerel.io.simplybt.core.model.open.codec.SbtOpenDescriptionTlvCodec;
import com.valmerel.io.simplybt.core.model.open.codec.SbtOpenOemLoginPwdTlvCodec;
import com.valmerel.io.simplybt.core.model.open.codec.SbtOpenTypeTlvCodec;
import com.valmerel.io.simplybt.core.model.open.codec.SbtOpenValidationModeTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrDecoder;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrEncoder;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvDecoder;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvEncoder;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;
import com.valmerel.io.simplybt.core.model.user.SbtUserChangePinRequest;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserListsInfo;
import com.valmerel.io.simplybt.core.model.user.SbtUserLogNotifRegistration;
import com.valmerel.io.simplybt.core.model.user.codec.ISbtUsersReadResponseTlvDecoder;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserActionSignalingTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserChangePinRequestTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserDataTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserFpTemplateDataBlockTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserIdTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserLimitedBtDataTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserListsInfoTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUserLogNotifRegistrationTlvCodec;
import com.valmerel.io.simplybt.core.model.user.codec.SbtUsersReadResponseTlvCodec;

/**
 * Holds only final fields set at construction, so its state never changes after the constructor
 * returns; any state inside the codecs themselves is shared by every caller of a given getter.
 */
public class DefaultSbtClientModelCodecProvider implements ISbtClientModelCodecProvider {

    /**
     * The client-info model only goes out, encoded into a TLV array, and the server-info model
     * only comes in, decoded from one, so each gets a one-way interface.
     */
    private final ISbtModelTlvArrEncoder<SbtInfoClient> infoClientTlvEncoder = new SbtInfoClientTlvCodec();
    private final ISbtModelTlvArrDecoder<SbtInfoServer> infoServerTlvDecoder = new SbtInfoServerTlvCodec();

    /**
     * Held as a full codec, but the getter exposes it only through the encoder interface, so
     * callers of the provider reach only its encoding side.
     */
    private final ISbtModelTlvCodec<SbtLoginOptions> loginOptionsTlvEncoder = new SbtLoginOptionsTlvCodec();
    /**
     * Each of the four open-related encoders turns one part of an open request into TLV form; the
     * description encoder takes a SbtUserDescription rather than a type of its own.
     */
    private final ISbtModelTlvEncoder<SbtOpenType> openTypeTlvEncoder = new SbtOpenTypeTlvCodec();
    private final ISbtModelTlvEncoder<SbtOpenValidationMode> openValidationModeTlvEncoder = new SbtOpenValidationModeTlvCodec();
    private final ISbtModelTlvEncoder<SbtOemLoginPwd> openOemLoginPwdTlvEncoder = new SbtOpenOemLoginPwdTlvCodec();
    private final ISbtModelTlvEncoder<SbtUserDescription> openDescriptionEncoder = new SbtOpenDescriptionTlvCodec();

    /**
     * Declared as an array decoder, matching the info decoder above, so user-list info is read
     * from a TLV array rather than a single element.
     */
    private final ISbtModelTlvArrDecoder<SbtUserListsInfo> userListsInfoTlvDecoder = new SbtUserListsInfoTlvCodec();

    /**
     * Must stay above usersReadResponseTlvDecoder: field initializers run in textual order, and
     * this.userTlvCodec read before this line has run would pass null into that decoder.
     */
    private final ISbtModelTlvCodec<SbtUser>                userTlvCodec                    = new SbtUserDataTlvCodec();
    private final ISbtModelTlvCodec<SbtUserId>              userIdTlvCodec                  = new SbtUserIdTlvCodec();
    private final ISbtModelTlvDecoder<SbtUserLimitedBtData> userLimitedBtDataTlvDecoder     = new SbtUserLimitedBtDataTlvCodec();
    private final ISbtModelTlvEncoder<SbtUserChangePinRequest> userChangePinRequestTlvEncoder = new SbtUserChangePinRequestTlvCodec();
    private final ISbtModelTlvEncoder<SbtUserActionSignaling> userActionSignalingTlvEncoder = new SbtUserActionSignalingTlvCodec();
    /**
     * Composed over userTlvCodec, so it decodes each user entry with the same instance that
     * getUserTlvCodec hands out; replacing that codec changes both.
     */
    private final ISbtUsersReadResponseTlvDecoder   usersReadResponseTlvDecoder     = new SbtUsersReadResponseTlvCodec(this.userTlvCodec);
    private final ISbtModelTlvCodec<SbtUserFpTemplateDataBlock> userFpTemplateDataBlockTlvCodec = new SbtUserFpTemplateDataBlockTlvCodec();
    /**
     * Kept as a full codec but exposed only as a decoder through
     * getUserLogNotifRegistrationDecoder.
     */
    private final ISbtModelTlvCodec<SbtUserLogNotifRegistration> userLogNotifRegistrationTlvCodec = new SbtUserLogNotifRegistrationTlvCodec();

    /**
     * A non-TLV reader of the parameters read response, exposed separately from the TLV variant
     * built further down, so callers choose the format by which getter they call.
     */
    private final ISbtCfgParamsReadResponseDecoder cfgParamsReadResponseDecoder = new SbtCfgParamsReadResponseCodec();

    private final ISbtCfgParamEntryEncoder             cfgParamEntryEncoder             = new SbtCfgParamEntryEncoder();
    /**
     * Shared with cfgParamKeysReadResponseTlvDecoder, so it must be declared before that field for
     * the same initialization-order reason as userTlvCodec.
     */
    private final ISbtModelTlvCodec<SbtCfgParamTypedKey> cfgParamTypedKeyTlvCodec         = new SbtCfgParamTypedKeyTlvCodec();
    private final ISbtModelTlvEncoder<SbtCfgParamEntry>  cfgParamEntryTlvEncoder          = new SbtCfgParamEntryTlvCodec();
    /**
     * Shared with cfgParamsReadResponseTlvDecoder and also exposed on its own as a decoder, so it
     * has to be initialized before that field.
     */
    private final ISbtModelTlvCodec<SbtCfgParamInfo>     cfgParamInfoTlvCodec             = new SbtCfgParamInfoTlvCodec();
    /**
     * Composed over cfgParamTypedKeyTlvCodec, which it uses for the individual keys in the
     * response; swapping the key codec changes what this decoder produces.
     */
    private final ISbtCfgParamKeysReadResponseTlvDecoder  cfgParamKeysReadResponseTlvDecoder  = new SbtCfgParamKeysReadResponseTlvCodec(this.cfgParamTypedKeyTlvCodec);
    /**
     * Composed over cfgParamInfoTlvCodec in the same way, so parameter info decoded inside a read
     * response matches what getCfgParamInfoTlvDecoder yields.
     */
    private final ISbtCfgParamsReadResponseTlvDecoder   cfgParamsReadResponseTlvDecoder  = new SbtCfgParamsReadResponseTlvCodec(this.cfgParamInfoTlvCodec);

    private final ISbtModelTlvDecoder<SbtDeviceFwDwnldInfo> deviceFwDwnldInfoTlvDecoder = new SbtDeviceFwDwnldInfoTlvCodec();

    /**
     * All three user-id decoders share one interface, so a caller picks the fingerprint, PIN or
     * RFID variant only by which getter it calls, not by type.
     */
    private final ISbtNotificationUserDataIdDecoder         notificationFingerprintUserDataIdDecoder = new SbtNotificationFingerprintUserIdDataCodec();
    private final ISbtNotificationUserDataIdDecoder         notificationPinUserDataIdDecoder         = new SbtNotificationPinUserIdDataCodec();
    private final ISbtNotificationUserDataIdDecoder         notificationRfidUserDataIdDecoder        = new SbtNotificationRfidUserIdDataCodec();
    private final ISbtNotificationTlvDataDecoder            notificationTlvDataDecoder               = new SbtNotificationTlvDataCodec();
    private final ISbtNotificationFingerprintDataDecoder    notificationFpDataDecoder                = new SbtNotificationFingerprintDataCodec();

    /**
     * Source of the CRC-32 and CRC-8 builders for firmware update data; this class keeps no
     * builder of its own.
     */
    private final SbtDeviceFwCrcBuilderProvider fwCrcBuilderProvider = new SbtDeviceFwCrcBuilderProvider();


    /**
     * Like every getter below, returns the field itself with no copy or new instance, so repeated
     * calls yield the same object.
     */
    @Override
    public ISbtCfgParamEntryEncoder getCfgParamEntryEncoder() {
        return this.cfgParamEntryEncoder;
    }

    @Override
    public ISbtModelTlvEncoder<SbtCfgParamEntry> getCfgParamEntryTlvEncoder() {
        return this.cfgParamEntryTlvEncoder;
    }

    /**
     * Returns the parameter-info codec typed as a decoder; the same object also serves as the
     * element decoder inside cfgParamsReadResponseTlvDecoder.
     */
    @Override
    public ISbtModelTlvDecoder<SbtCfgParamInfo> getCfgParamInfoTlvDecoder() {
        return this.cfgParamInfoTlvCodec;
    }

    @Override
    public ISbtCfgParamKeysReadResponseTlvDecoder getCfgParamKeysReadResponseTlvDecoder() {
        return this.cfgParamKeysReadResponseTlvDecoder;
    }

    /**
     * Unlike the info codec, the typed-key codec is handed out in full, so callers can both encode
     * and decode keys with the instance the keys response decoder also uses.
     */
    @Override
    public ISbtModelTlvCodec<SbtCfgParamTypedKey> getCfgParamTypedKeyTlvCodec() {
        return this.cfgParamTypedKeyTlvCodec;
    }

    @Override
    public ISbtCfgParamsReadResponseDecoder getCfgParamsReadResponseDecoder() {
        return this.cfgParamsReadResponseDecoder;
    }

    @Override
    public ISbtCfgParamsReadResponseTlvDecoder getCfgParamsReadResponseTlvDecoder() {
        return this.cfgParamsReadResponseTlvDecoder;
    }

    @Override
    public ISbtModelTlvDecoder<SbtDeviceFwDwnldInfo> getDeviceFwDwnldInfoTlvDecoder() {
        return this.deviceFwDwnldInfoTlvDecoder;
    }

    /**
     * Delegates on every call; whether the returned builder is new or shared between calls is
     * decided by fwCrcBuilderProvider, not here.
     */
    @Override
    public IHashBuilder getFwUpdateDataCrc32Builder() {
        return this.fwCrcBuilderProvider.getCrc32Builder();
    }

    /**
     * CRC-8 counterpart of the CRC-32 getter above, served by the same provider instance.
     */
    @Override
    public IHashBuilder getFwUpdateDataCrc8Builder() {
        return this.fwCrcBuilderProvider.getCrc8Builder();
    }

    @Override
    public ISbtModelTlvArrEncoder<SbtInfoClient> getInfoClientTlvEncoder() {
        return this.infoClientTlvEncoder;
    }

    @Override
    public ISbtModelTlvArrDecoder<SbtInfoServer> getInfoServerTlvDecoder() {
        return this.infoServerTlvDecoder;
    }

    /**
     * Narrows the stored login-options codec to its encoder view.
     */
    @Override
    public ISbtModelTlvEncoder<SbtLoginOptions> getLoginOptionsTlvEncoder() {
        return this.loginOptionsTlvEncoder;
    }

    /**
     * The three user-id getters return separate instances, so mixing them up compiles fine but
     * decodes with the wrong variant.
     */
    @Override
    public ISbtNotificationUserDataIdDecoder getNotificationFingerprintUserIdDataDecoder() {
        return this.notificationFingerprintUserDataIdDecoder;
    }

    @Override
    public ISbtNotificationFingerprintDataDecoder getNotificationFpDataDecoder() {
        return this.notificationFpDataDecoder;
    }

    @Override
    public ISbtNotificationUserDataIdDecoder getNotificationPinUserIdDataDecoder() {
        return this.notificationPinUserDataIdDecoder;
    }

    @Override
    public ISbtNotificationUserDataIdDecoder getNotificationRfidUserIdDataDecoder() {
        return this.notificationRfidUserDataIdDecoder;
    }

    @Override
    public ISbtNotificationTlvDataDecoder getNotificationTlvDataDecoder() {
        return this.notificationTlvDataDecoder;
    }

    /**
     * Returns openDescriptionEncoder; the getter name carries a Tlv suffix that the field name
     * lacks, but it is the same object.
     */
    @Override
    public ISbtModelTlvEncoder<SbtUserDescription> getOpenDescriptionTlvEncoder() {
        return this.openDescriptionEncoder;
    }

    @Override
    public ISbtModelTlvEncoder<SbtOemLoginPwd> getOpenOemLoginPwdTlvEncoder() {
        return this.openOemLoginPwdTlvEncoder;
    }

    @Override
    public ISbtModelTlvEncoder<SbtOpenType> getOpenTypeTlvEncoder() {
        return this.openTypeTlvEncoder;
    }

    @Override
    public ISbtModelTlvEncoder<SbtOpenValidationMode> getOpenValidationModeTlvEncoder() {
        return this.openValidationModeTlvEncoder;
    }

    @Override
    public ISbtModelTlvEncoder<SbtUserActionSignaling> getUserActionSignalingTlvEncoder() {
        return this.userActionSignalingTlvEncoder;
    }

    @Override
    public ISbtModelTlvEncoder<SbtUserChangePinRequest> getUserChangePinRequestTlvEncoder() {
        return this.userChangePinRequestTlvEncoder;
    }

    /**
     * Returned as a full codec, so fingerprint template blocks can be both encoded and decoded
     * through one instance.
     */
    @Override
    public ISbtModelTlvCodec<SbtUserFpTemplateDataBlock> getUserFpTemplateDataBlockCodec() {
        return this.userFpTemplateDataBlockTlvCodec;
    }

    /**
     * Returned as a full codec, so user ids are encoded and decoded by the same instance.
     */
    @Override
    public ISbtModelTlvCodec<SbtUserId> getUserIdTlvCodec() {
        return this.userIdTlvCodec;
    }

    @Override
    public ISbtModelTlvDecoder<SbtUserLimitedBtData> getUserLimitedBtDataTlvDecoder() {
        return this.userLimitedBtDataTlvDecoder;
    }

    @Override
    public ISbtModelTlvArrDecoder<SbtUserListsInfo> getUserListsInfoTlvDecoder() {
        return this.userListsInfoTlvDecoder;
    }

    /**
     * Narrows the stored registration codec to its decoder view; the getter name has no Tlv
     * suffix, but the object is the TLV codec.
     */
    @Override
    public ISbtModelTlvDecoder<SbtUserLogNotifRegistration> getUserLogNotifRegistrationDecoder() {
        return this.userLogNotifRegistrationTlvCodec;
    }

    /**
     * The same instance that usersReadResponseTlvDecoder uses for each user entry in a read
     * response.
     */
    @Override
    public ISbtModelTlvCodec<SbtUser> getUserTlvCodec() {
        return this.userTlvCodec;
    }

    /**
     * Its per-user decoding goes through userTlvCodec, the object returned by getUserTlvCodec.
     */
    @Override
    public ISbtUsersReadResponseTlvDecoder getUsersReadResponseTlvDecoder() {
        return this.usersReadResponseTlvDecoder;
    }

}
