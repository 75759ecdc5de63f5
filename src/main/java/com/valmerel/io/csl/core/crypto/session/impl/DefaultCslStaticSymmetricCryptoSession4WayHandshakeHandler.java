/*
 * Drives a four-step symmetric handshake in which every step's data goes through the auth support
 * for encryption and decryption. Building, accepting and verifying the step data is left to the
 * superclass helpers it calls. The client request is empty: createClientRequestData returns null,
 * and processStepZero accepts only null or empty input before replying with encrypted step-zero
 * data. Steps one and two each decrypt their input, pass it to the superclass to accept, and reply
 * with encrypted data for the next step; step three only decrypts and verifies. Afterwards,
 * populateKeyProvider hands the inherited key blocks to the auth support to install session keys.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.impl.DefaultCslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslSymmetricCryptoSessionAuthSupport;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitAuthException;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitException;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

import lombok.SneakyThrows;

public class DefaultCslStaticSymmetricCryptoSession4WayHandshakeHandler extends AbstractCslCryptoSession4WayHandshakeHandler {

  private final ICslSymmetricCryptoSessionAuthSupport authSupport;

  public DefaultCslStaticSymmetricCryptoSession4WayHandshakeHandler(ICslSymmetricCryptoSessionAuthSupport authSupport, ITimestampProvider timestampProvider) throws IllegalArgumentException {
    // The null check sits inside the super call because no statement may precede it, and
    // getKeyBlockSize must not be called on a null auth support.
    super(ArgUtils.checkNotNull(authSupport).getKeyBlockSize(), timestampProvider);
    this.authSupport = authSupport;
  }

  /**
   * Both a missing payload and a codec failure become the same auth exception, so callers see one
   * failure type per step; the message carries the current stepIndex.
   */
  private UBytes doDecryptSymmetricShsStepData(UBytes encryptedShsStepData) throws CslCryptoSessionInitAuthException {
    if (encryptedShsStepData == null) {
      throw new CslCryptoSessionInitAuthException("got null shs data");
    }

    try {
      return authSupport.decryptShsData(encryptedShsStepData);
    } catch (CodecException ce) {
      throw new CslCryptoSessionInitAuthException("failed to decode - step: " + stepIndex, ce);
    }
  }

  /**
   * Encode failures are labelled with stepIndex + 1, one above the value used by the decode
   * helper.
   */
  private UBytes doEncryptSymmetricShsStepData(UBytes shsStepData) throws CslCryptoSessionInitAuthException {
    if (shsStepData == null) {
      throw new CslCryptoSessionInitAuthException("got null shs data");
    }

    try {
      return authSupport.encryptShsData(shsStepData);
    } catch (CodecException ce) {
      throw new CslCryptoSessionInitAuthException("failed to encode - step: " + (stepIndex + 1), ce);
    }
  }

  @Override
  public final UBytes createClientRequestData() {
    return null;
  }

  /**
   * SneakyThrows lets the checked auth exceptions escape even though the overridden signature does
   * not declare them.
   */
  @Override
  @SneakyThrows
  public final UBytes processStepZero(UBytes step0Data) {
    // Any non-empty step-zero input is rejected, matching the null request produced by
    // createClientRequestData.
    if (step0Data == null || step0Data.length() == 0) {
      return doEncryptSymmetricShsStepData(createStepZeroData());
    }

    throw new CslCryptoSessionInitAuthException("unexpected additional request data");
  }

  @Override
  @SneakyThrows
  public final UBytes processStepOne(UBytes encryptedStep1Data) {
    // verify + unmarshal step data
    final UBytes step1Data = doDecryptSymmetricShsStepData(encryptedStep1Data);

    // If acceptStep1Data throws, no step-two reply is built or encrypted.
    acceptStep1Data(step1Data);

    return doEncryptSymmetricShsStepData(createStepTwoData());
  }

  @Override
  public CslCryptoSystemID getCryptoSystemId() {
    return authSupport.getSystemId();
  }

  @Override
  @SneakyThrows
  public final UBytes processStepTwo(UBytes encryptedStep2Data) {
    final UBytes step2Data = doDecryptSymmetricShsStepData(encryptedStep2Data);

    acceptStep2Data(step2Data);

    return doEncryptSymmetricShsStepData(createStepThreeData());
  }

  @Override
  @SneakyThrows
  public final void processStepThree(UBytes encryptedStep3Data) {
    final UBytes step3Data = doDecryptSymmetricShsStepData(encryptedStep3Data);

    // Last step: nothing is sent back, so problems surface only as exceptions from decryption or
    // verifyStep3Data.
    verifyStep3Data(step3Data);
  }

  @Override
  public final ICslDataGenerator createDataGenerator() {
    return authSupport.getRandomDataGenerator();
  }

  @Override
  public final DefaultCslCryptoSessionInfo createSessionInfo() {
    final long handshakeTimestamp = getHandshakeTimestamp();

    return new DefaultCslCryptoSessionInfo(getCryptoSystemId(), handshakeTimestamp);
  }

  @Override
  @SneakyThrows
  public final void populateKeyProvider(DefaultCslCryptoKeyProvider keyProvider) {
    // Key installation errors are rethrown as CslCryptoSessionInitException, not as the auth
    // exception used for step data.
    try {
      authSupport.initSessionKeyProvider(keyBlocks, keyProvider);
    } catch (CslCryptoException ce) {
      throw new CslCryptoSessionInitException(ce);
    }
  }

}
