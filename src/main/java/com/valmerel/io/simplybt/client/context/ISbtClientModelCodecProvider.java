/*
 * Hands out, one getter per model type, the encoders, decoders and two-way codecs an SBT client
 * applies to payloads and notifications. Most are TLV-based, with Arr variants for some types and
 * two hash builders for firmware update data. No getter takes arguments or declares exceptions.
 */
package com.valmerel.io.simplybt.client.context;

import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.codec.ISbtCfgParamEntryEncoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.ISbtCfgParamsReadResponseDecoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.ISbtCfgParamKeysReadResponseTlvDecoder;
import com.valmerel.io.simplybt.core.model.cfg.codec.tlv.ISbtCfgParamsReadResponseTlvDecoder;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.info.SbtInfoClient;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationFingerprintDataDecoder;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationTlvDataDecoder;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationUserDataIdDecoder;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.open.SbtOpenValidationMode;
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

/**
 * The model codecs an SBT client uses to encode requests and decode responses and notifications.
 */
public interface ISbtClientModelCodecProvider {

    /**
     * Unlike getCfgParamEntryTlvEncoder below, returns a dedicated ISbtCfgParamEntryEncoder rather
     * than the generic TLV encoder for the same entry type.
     */
    ISbtCfgParamEntryEncoder getCfgParamEntryEncoder();

    ISbtModelTlvEncoder<SbtCfgParamEntry> getCfgParamEntryTlvEncoder();

    ISbtModelTlvDecoder<SbtCfgParamInfo> getCfgParamInfoTlvDecoder();

    ISbtCfgParamKeysReadResponseTlvDecoder getCfgParamKeysReadResponseTlvDecoder();

    /**
     * A codec rather than a one-way encoder or decoder, like those for SbtUserFpTemplateDataBlock,
     * SbtUserId and SbtUser below.
     */
    ISbtModelTlvCodec<SbtCfgParamTypedKey> getCfgParamTypedKeyTlvCodec();

    /**
     * Exists beside getCfgParamsReadResponseTlvDecoder, a second decoder type for config parameter
     * read responses.
     */
    ISbtCfgParamsReadResponseDecoder getCfgParamsReadResponseDecoder();

    ISbtCfgParamsReadResponseTlvDecoder getCfgParamsReadResponseTlvDecoder();

    ISbtModelTlvDecoder<SbtDeviceFwDwnldInfo> getDeviceFwDwnldInfoTlvDecoder();

    /**
     * Both firmware update checksums come as IHashBuilder, so a caller selects the CRC-32 or the
     * CRC-8 one by getter, not by type.
     */
    IHashBuilder getFwUpdateDataCrc32Builder();

    IHashBuilder getFwUpdateDataCrc8Builder();

    /**
     * Uses the Arr variants of the TLV encoder and decoder types, as does
     * getUserListsInfoTlvDecoder.
     */
    ISbtModelTlvArrEncoder<SbtInfoClient> getInfoClientTlvEncoder();

    ISbtModelTlvArrDecoder<SbtInfoServer> getInfoServerTlvDecoder();

    ISbtModelTlvEncoder<SbtLoginOptions> getLoginOptionsTlvEncoder();

    /**
     * The Fingerprint, Pin and Rfid user id getters return the same
     * ISbtNotificationUserDataIdDecoder type; only the getter picks which one.
     */
    ISbtNotificationUserDataIdDecoder getNotificationFingerprintUserIdDataDecoder();

    /**
     * Returns ISbtNotificationFingerprintDataDecoder, a different type from the fingerprint user
     * id decoder above.
     */
    ISbtNotificationFingerprintDataDecoder getNotificationFpDataDecoder();

    ISbtNotificationUserDataIdDecoder getNotificationPinUserIdDataDecoder();

    ISbtNotificationUserDataIdDecoder getNotificationRfidUserIdDataDecoder();

    ISbtNotificationTlvDataDecoder getNotificationTlvDataDecoder();

    /**
     * Encodes SbtUserDescription from the user model package, not an open model type.
     */
    ISbtModelTlvEncoder<SbtUserDescription> getOpenDescriptionTlvEncoder();

    ISbtModelTlvEncoder<SbtOemLoginPwd> getOpenOemLoginPwdTlvEncoder();

    ISbtModelTlvEncoder<SbtOpenType> getOpenTypeTlvEncoder();

    ISbtModelTlvEncoder<SbtOpenValidationMode> getOpenValidationModeTlvEncoder();

    ISbtModelTlvEncoder<SbtUserActionSignaling> getUserActionSignalingTlvEncoder();

    ISbtModelTlvEncoder<SbtUserChangePinRequest> getUserChangePinRequestTlvEncoder();

    ISbtModelTlvCodec<SbtUserFpTemplateDataBlock> getUserFpTemplateDataBlockCodec();

    ISbtModelTlvCodec<SbtUserId> getUserIdTlvCodec();

    ISbtModelTlvDecoder<SbtUserLimitedBtData> getUserLimitedBtDataTlvDecoder();

    ISbtModelTlvArrDecoder<SbtUserListsInfo> getUserListsInfoTlvDecoder();

    /**
     * Also a TLV decoder, though its name lacks Tlv.
     */
    ISbtModelTlvDecoder<SbtUserLogNotifRegistration> getUserLogNotifRegistrationDecoder();

    ISbtModelTlvCodec<SbtUser> getUserTlvCodec();

    /**
     * A decoder type of its own for user read responses, apart from the per-SbtUser codec above.
     */
    ISbtUsersReadResponseTlvDecoder getUsersReadResponseTlvDecoder();

}
