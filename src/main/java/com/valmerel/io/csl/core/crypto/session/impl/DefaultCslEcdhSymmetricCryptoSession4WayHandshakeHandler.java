/*
 * Runs an ECDH-based four-way handshake that sets up a symmetric crypto session, building on the
 * abstract handshake handler. The client sends its public key and random data. The server answers
 * with encrypted step-zero data plus its own key and random data. Each side then derives the same
 * handshake keys, and the later steps exchange encrypted data checked by the inherited accept and
 * verify methods. The per-handshake state (public keys, local random data, symmetric auth support)
 * is cleared by reset and must be set by the earlier steps before populateKeyProvider runs.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import static com.valmerel.iclc.utils.lang.ArgUtils.assertNotNull;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslSymmetricCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.impl.DefaultCslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslEcdhCryptoSessionAuthSupport;
import com.valmerel.io.csl.core.crypto.session.ICslSymmetricCryptoSessionAuthSupport;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitAuthException;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitException;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

import lombok.SneakyThrows;

public class DefaultCslEcdhSymmetricCryptoSession4WayHandshakeHandler
        extends AbstractCslCryptoSession4WayHandshakeHandler {

    public final ICslEcdhCryptoSessionAuthSupport           ecdhAuthSupport;
    private UBytes                                           localPublicKeyData  = null;
    private UBytes                                           localRandomData     = null;
    private UBytes                                           remotePublicKeyData = null;
    /**
     * Created by doInitSymmetricAuthSupport once both random blocks are known. It stays null until
     * then, and every encrypt or decrypt step throws IllegalStateException while it is null.
     */
    private ICslSymmetricCryptoSessionAuthSupport symmetricCryptoSessionAuthSupport   = null;
    public final ICslSymmetricCryptoCodecFactory codecFactory;

    public DefaultCslEcdhSymmetricCryptoSession4WayHandshakeHandler(
            ICslEcdhCryptoSessionAuthSupport ecdhAuthSupport,
            ICslSymmetricCryptoCodecFactory codecFactory, ITimestampProvider timestampProvider )
            throws IllegalArgumentException {
        // codecFactory is null-checked inline because super must be the first statement; half its
        // key size goes to the base class together with the timestamp provider.
        super( ArgUtils.checkNotNull( codecFactory ).getKeySize() / 2, timestampProvider );

        assertNotNull( ecdhAuthSupport );
        this.ecdhAuthSupport = ecdhAuthSupport;
        this.codecFactory = codecFactory;
    }

    /**
     * Decrypts one incoming handshake message; a codec failure is reported as an authentication
     * failure that names the inherited stepIndex.
     */
    private UBytes doDecryptSymmetricShsStepData( UBytes publicKeyData )
            throws IllegalStateException, CslCryptoSessionInitAuthException {

        if ( publicKeyData == null ) throw new CslCryptoSessionInitAuthException( "got null shs data" );

        final ICslSymmetricCryptoSessionAuthSupport cryptoSessionAuthSupport = symmetricCryptoSessionAuthSupport;
        if ( cryptoSessionAuthSupport == null ) throw new IllegalStateException( "sas not initialised yet" );

        try {
            return cryptoSessionAuthSupport.decryptShsData( publicKeyData );
        } catch ( CodecException ex ) {
            throw new CslCryptoSessionInitAuthException( "failed to decode - step: " + stepIndex, ex );
        }
    }

    /**
     * Encrypts outgoing step data; a null input counts as an authentication failure, while missing
     * auth support is a state error.
     */
    private UBytes doEncryptSymmetricShsStepData( UBytes publicKeyData )
            throws IllegalStateException, CslCryptoSessionInitAuthException {

        if ( publicKeyData == null ) throw new CslCryptoSessionInitAuthException( "got null shs data" );

        final ICslSymmetricCryptoSessionAuthSupport cryptoSessionAuthSupport = symmetricCryptoSessionAuthSupport;
        if ( cryptoSessionAuthSupport == null ) throw new IllegalStateException( "sas not initialised yet" );

        try {
            return cryptoSessionAuthSupport.encryptShsData( publicKeyData );
        } catch ( CodecException ex ) {
            throw new CslCryptoSessionInitAuthException( "failed to decode - step: " + stepIndex, ex );
        }
    }

    /**
     * Derives the handshake keys into a fresh key provider and builds the symmetric auth support
     * from them. The first argument is the client's random data and the second the server's.
     * processStepZero passes remote then local, and processStepOne passes local then remote, so
     * both ends feed the same order into key derivation and get equal keys. remotePublicKeyData
     * must already be set.
     */
    private void doInitSymmetricAuthSupport( UBytes publicKeyData, UBytes randomData )
            throws CslCryptoSessionInitAuthException {

        final ICslSymmetricCryptoCodecFactory cryptoFactory = codecFactory;
        final ICslEcdhCryptoSessionAuthSupport ecdhAuthSupport = this.ecdhAuthSupport;
        try {
            final DefaultCslCryptoKeyProvider keyProvider = new DefaultCslCryptoKeyProvider();
            ecdhAuthSupport.initShsSymmetricKeyProvider( keyProvider, remotePublicKeyData, publicKeyData, randomData );

            final ICslDataGenerator dataGenerator = ecdhAuthSupport.getRandomDataGenerator();
            final int keyBitSize = cryptoFactory.getKeySize();
            final ICipherCodec shsSymmetricCipher = cryptoFactory.createSessionHandshakeCipherCodec( keyProvider );
            symmetricCryptoSessionAuthSupport = new DefaultCslSymmetricCryptoSessionAuthSupport(
                    getCryptoSystemId(), keyBitSize, dataGenerator, shsSymmetricCipher, keyProvider );

        } catch ( RuntimeException | CslCryptoException ex ) {
            // Runtime errors, including the size checks inside the ECDH support, and crypto
            // failures all become CslCryptoSessionInitAuthException.
            throw new CslCryptoSessionInitAuthException( "internal error", ex );
        }
    }

    /**
     * Client side: records the local public key and fresh random data, which processStepOne later
     * relies on. It sends them as public key followed by random data, using the inherited shared
     * encoder.
     */
    @Override
    public final UBytes createClientRequestData() {

        final ICslEcdhCryptoSessionAuthSupport ecdhAuthSupport = this.ecdhAuthSupport;

        localPublicKeyData = ecdhAuthSupport.getLocalPublicKeyData();
        final int randomDataSize = ecdhAuthSupport.getRandomDataSize();

        localRandomData = createDataGenerator().createDataBlock( randomDataSize );
        final IByteArrEncoder byteArrEncoder = this.encoder;
        byteArrEncoder.reset();
        byteArrEncoder.addByteArr( localPublicKeyData );
        byteArrEncoder.addByteArr( localRandomData );
        return byteArrEncoder.getUBytesArr();
    }

    @Override
    @SneakyThrows
    public final UBytes processStepZero( UBytes requestData ) {

        final ICslEcdhCryptoSessionAuthSupport ecdhAuthSupport = this.ecdhAuthSupport;
        final int publicKeyDataSize = ecdhAuthSupport.getPublicKeyDataSize();
        final int randomDataSize = ecdhAuthSupport.getRandomDataSize();

        if ( requestData == null || requestData.length() != ( publicKeyDataSize + randomDataSize ) )
            throw new CslCryptoSessionInitAuthException( "incomplete request" );

        final IByteArrDecoder reqDecoder = new DefaultByteArrDecoder( requestData );
        remotePublicKeyData = reqDecoder.readUBytes( publicKeyDataSize );
        final UBytes remoteRandomData = reqDecoder.readUBytes( randomDataSize );

        localPublicKeyData = ecdhAuthSupport.getLocalPublicKeyData();
        localRandomData = createDataGenerator().createDataBlock( randomDataSize );

        doInitSymmetricAuthSupport( remoteRandomData, localRandomData );
        final AbstractBytes encryptedShsData = doEncryptSymmetricShsStepData( createStepZeroData() );

        final IByteArrEncoder encoder = new DefaultByteArrEncoder(
                publicKeyDataSize + randomDataSize + encryptedShsData.length() );
        encoder.addByteArr( encryptedShsData );
        encoder.addByteArr( localPublicKeyData );
        encoder.addByteArr( localRandomData );
        return encoder.getUBytesArr();
    }

    /**
     * Client side: reads the server reply in the order processStepZero wrote it and derives the
     * handshake keys with the local (client) random data first. It then decrypts and accepts the
     * step-one data and returns encrypted step-two data.
     */
    @Override
    @SneakyThrows
    public final UBytes processStepOne( UBytes requestData ) {

        final ICslEcdhCryptoSessionAuthSupport ecdhAuthSupport = this.ecdhAuthSupport;
        final int publicKeyDataSize = ecdhAuthSupport.getPublicKeyDataSize();
        final int randomDataSize = ecdhAuthSupport.getRandomDataSize();
        // The encrypted step-zero data is expected to be exactly two inherited blockSize units;
        // any other total length is rejected before decoding.
        final int shsDataSize = blockSize * 2;

        if ( requestData == null || requestData.length() != ( shsDataSize + publicKeyDataSize + randomDataSize ) )
            throw new CslCryptoSessionInitAuthException( "incomplete shs data" );

        final IByteArrDecoder shsDataDecoder = new DefaultByteArrDecoder( requestData );
        final UBytes encryptedShsData = shsDataDecoder.readUBytes( shsDataSize );

        remotePublicKeyData = shsDataDecoder.readUBytes( publicKeyDataSize );
        final UBytes remoteRandomData = shsDataDecoder.readUBytes( randomDataSize );

        doInitSymmetricAuthSupport( localRandomData, remoteRandomData );

        final UBytes shsStepOneData = doDecryptSymmetricShsStepData( encryptedShsData );
        acceptStep1Data( shsStepOneData );

        return doEncryptSymmetricShsStepData( createStepTwoData() );
    }

    /**
     * Server side: decrypts and checks the client's step-two message and answers with encrypted
     * step-three data; the auth support must already have been set by processStepZero.
     */
    @Override
    @SneakyThrows
    public final UBytes processStepTwo( UBytes stepOneData ) {

        assertNotNull( stepOneData );

        final UBytes shsStepTwoData = doDecryptSymmetricShsStepData( stepOneData );
        acceptStep2Data( shsStepTwoData );

        return doEncryptSymmetricShsStepData( createStepThreeData() );
    }

    /**
     * Client side, final step: decrypts and verifies the server's data. It returns nothing, so
     * success is simply the absence of an exception; a null input is rejected by the decrypt
     * helper.
     */
    @Override
    @SneakyThrows
    public final void processStepThree( UBytes stepTwoData ) {
        final UBytes shsStepThreeData = doDecryptSymmetricShsStepData( stepTwoData );
        verifyStep3Data( shsStepThreeData );
    }

    @Override
    public final ICslDataGenerator createDataGenerator() { return ecdhAuthSupport.getRandomDataGenerator(); }

    /**
     * Uses whichever public keys the handshake recorded; before the first step both may be null.
     */
    @Override
    public final DefaultCslCryptoSessionInfo createSessionInfo() {
        final long timestamp = getHandshakeTimestamp();
        return new DefaultCslCryptoSessionInfo( getCryptoSystemId(), timestamp, localPublicKeyData,
                remotePublicKeyData );
    }

    @Override
    public CslCryptoSystemID getCryptoSystemId() { return ecdhAuthSupport.getSystemId(); }

    /**
     * Copies session keys from the inherited keyBlocks into the given provider through the
     * handshake's auth support. If that support does not exist yet, the null dereference surfaces
     * as CslCryptoSessionInitException with "internal error".
     */
    @Override
    @SneakyThrows
    public final void populateKeyProvider( DefaultCslCryptoKeyProvider sessionCryptoKeyProvider ) {
        try {
            symmetricCryptoSessionAuthSupport.initSessionKeyProvider( keyBlocks, sessionCryptoKeyProvider );
        } catch ( CslCryptoException ex ) {
            throw new CslCryptoSessionInitException( ex );
        } catch ( RuntimeException ex ) {
            throw new CslCryptoSessionInitException( "internal error", ex );
        }
    }

    /**
     * Clears this class's handshake state before the base class resets its own. Afterwards the
     * encrypt and decrypt steps fail until a new handshake derives keys.
     */
    @Override
    public void reset() {
        localPublicKeyData = null;
        localRandomData = null;
        remotePublicKeyData = null;
        symmetricCryptoSessionAuthSupport = null;
        super.reset();
    }

}
