/*
 * Maps a numeric command ID to a command spec for this class. The constructor hands the class ID
 * and codec factory to the base class, which builds one class spec shared by every spec this
 * factory returns. createCmdSpec dispatches on the raw ID value to a typed create method. Each
 * create method calls the inherited buildCmdSpec, so every call returns a new spec object. All
 * specs here use the LONG timeout level, and all but the sleep spec carry UBytes codecs in both
 * directions.
 */
package com.valmerel.io.csr.core.cmd.classes.hermes.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.hermes.CsrHermesClassConstants;
import com.valmerel.io.csr.core.cmd.classes.hermes.ICsrHermesClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.impl.AbstractCsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Default implementation of the {@link ICsrHermesClassCmdSpecFactory}.
 */
public class DefaultCsrHermesClassCmdSpecFactory extends AbstractCsrCmdSpecFactory
    implements ICsrHermesClassCmdSpecFactory {

  /**
   * Constructor.
   *
   * @param theCodecFactory factory for model codecs
   * @throws IllegalArgumentException if parameter is null
   */
  public DefaultCsrHermesClassCmdSpecFactory(ICsrModelCodecFactory theCodecFactory)
      throws IllegalArgumentException {
    // The base constructor rejects a null codec factory or class ID. It then asks the codec
    // factory for an error code codec keyed by CLASS_ID, so command errors are decoded by this
    // class's own rules.
    super(CsrHermesClassConstants.CLASS_ID, theCodecFactory);
  }

  /**
   * Returns a freshly built spec for the same ID each time, so callers that need one shared
   * instance must cache it themselves.
   */
  @Override
  public ICsrCmdSpec<?, ?> createCmdSpec(CsrCmdId theCsrCmdId) throws IllegalArgumentException {
    // Checked first because getValue below would otherwise dereference null.
    ArgUtils.assertNotNull(theCsrCmdId);

    // Cases are matched on the plain number rather than on the named ID constants, and they are
    // not in numeric order. Any unlisted value falls to default: for example 9, 12 to 29, 34 to
    // 252 and 254 all throw.
    switch (theCsrCmdId.getValue()) {

      case 0:
        return createWriteClockCmdSpec();
      case 1:
        return createGetDeviceInfoCmdSpec();
      case 2:
        return createInitCmdSpec();
      case 3:
        return createGetLogsCmdSpec();
      case 4:
        return createCommitLogsCmdSpec();
      case 5:
        return createWriteSettingsCmdSpec();
      case 8:
        return createUpdateBlacklistCmdSpec();
      case 30:
        return createResetToFactoryCmdSpec();
      case 31:
        return createFwUploadInitCmdSpec();
      case 32:
        return createFwUploadBlockCmdSpec();
      case 33:
        return createFwUploadApplyCmdSpec();
      case 253:
        return createKeepAliveCmdSpec();
      case 255:
        return createCtSleepCmdSpec();
      case 6:
        return createWriteTimeProfileCmdSpec();
      case 7:
        return createWriteCardConfigCmdSpec();

      case 10:
        return createWriteHolidaysCmdSpec();

      case 11:
        return createWriteDstCmdSpec();

      default:
        // The message embeds the ID's string form, so the rejected value shows up in logs.
        throw new IllegalArgumentException("unsupported command ID: " + theCsrCmdId);
    }
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createCommitLogsCmdSpec() {
    // Both request and response payloads pass through as raw UBytes with no structured decoding,
    // so hasRequestPayload and hasResponsePayload are both true.
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_COMMIT_LOGS,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  /**
   * Unlike the other methods here, the request type is CsrEmpty.
   */
  @Override
  public ICsrCmdSpec<CsrEmpty, UBytes> createCtSleepCmdSpec() {
    // The null request codec makes hasRequestPayload return false, and getRequestPayloadCodec then
    // throws IllegalStateException. Callers must check before encoding a request for this command.
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_CT_SLEEP,
        ECsrCmdTimeoutLevel.LONG,
        null,
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createFwUploadApplyCmdSpec() {
    // Apply, block and init for firmware upload are built the same way and differ only in their
    // command ID. Any wire ordering between them is not enforced by these specs.
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_FW_UPLOAD_APPLY,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createFwUploadBlockCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_FW_UPLOAD_BLOCK,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createFwUploadInitCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_FW_UPLOAD_INIT,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createGetDeviceInfoCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_GET_DEVICE_INFO,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createGetLogsCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_GET_LOGS,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createInitCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_INIT,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createKeepAliveCmdSpec() {
    // Keep-alive uses the same LONG level as every other spec here. Giving it a shorter timeout
    // would mean changing only this argument.
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_KEEP_ALIVE,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createResetToFactoryCmdSpec() {
    // Uses the same raw-bytes pattern as the others, so any payload layout for a factory reset is
    // up to the caller.
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_RESET_TO_FACTORY,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createUpdateBlacklistCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_UPDATE_BLACKLIST,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createWriteCardConfigCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_WRITE_CARD_CONFIG,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createWriteClockCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_WRITE_CLOCK,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createWriteDstCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_WRITE_DST,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createWriteHolidaysCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_WRITE_HOLIDAYS,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createWriteSettingsCmdSpec() {
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_WRITE_SETTINGS,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }

  @Override
  public ICsrCmdSpec<UBytes, UBytes> createWriteTimeProfileCmdSpec() {
    // Time profile is reached through case 6. It is listed after the sleep case in the switch, so
    // its place in that list says nothing about its ID.
    return buildCmdSpec(
        CsrHermesClassConstants.CMD_ID_WRITE_TIME_PROFILE,
        ECsrCmdTimeoutLevel.LONG,
        codecFactory.createUBytesCodec(),
        codecFactory.createUBytesCodec());
  }
}
