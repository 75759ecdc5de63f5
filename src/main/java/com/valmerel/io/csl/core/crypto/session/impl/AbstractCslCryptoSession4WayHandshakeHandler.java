package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionHandshakeStep;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionRequest;
import com.valmerel.io.csl.core.crypto.keystore.impl.DefaultCslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeHandler;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitAuthException;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitException;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drives a four-step handshake for both roles. The server handles indices 0 and 2; the client
 * handles 1 and 3 after sending the request. The helpers build step data as K0+K1, K2+K0 and
 * K0+K2, and acceptStep1Data, acceptStep2Data and verifyStep3Data read these same layouts.
 */
public abstract class AbstractCslCryptoSession4WayHandshakeHandler
        implements ICslCryptoSessionHandshakeHandler {

    /** Diese Konstante bestimmt die Anzahl der Schlüssel-Blöcke pro Handshake-Schritt */
    public static final int KEY_BLOCKS_PER_STEP = 2;

    /** Legt die Anzahl der zum Aufbau einer Session benötigten Kommunikationsschritte fest */
    public static final int HANDSHAKE_STEPS = 4;

    /** Legt die benötigte Anzahl an Schlüssel-Blöcken für das Schlüsselschema fest */
    public static final int KEY_BLOCKS = 3;

    /** {@link Logger} für diese Klasse */
    private final static Logger LOGGER = LoggerFactory
        .getLogger(ICslCryptoSessionHandshakeHandler.class.getName());

    /** Dieses Attribut bestimmt die Größe der Daten eines Handshake-Schritts (in Byte) */
    public final int              stepDataLength;

    /** Enthält alle Schlüssel, die von der Session benötigt werden */
    public final UBytes[]         keyBlocks             = new UBytes[KEY_BLOCKS];

    /** zerlegt die Schritt-Daten in Schlüssel-Blöcke */
    public final DefaultByteArrDecoder     decoder              = new DefaultByteArrDecoder(
                                                                    UBytes.EMPTY);

    /** Dieses Attribut enthält die verwendete Session-ID */
    public CslSessionID              sessionId             = null;

    /** Enthält den aktuellen Handshake-Index */
    public int                 stepIndex             = -1;

    /** Dieses Attribut enthält den Timestamp der letzten Handshake-Aktivität */
    public Long                handshakeTimestamp    = null;

    /** Dieses Attribut gibt die Block-Größe für alle Schlüssel an */
    public final int                 blockSize;

    /** Dieses Attribut liefert die Timestamps des Handshakes */
    public final ITimestampProvider  timestampProvider;

    /** setzt die Schlüssel-Blöcke zu Schritt-Daten zusammen */
    public final DefaultByteArrEncoder      encoder;


    /**
     * @param aBlockSize die Größe jedes Schlüssels (in Byte)
     * @param aTimestampProvider {@link ITimestampProvider}
     * @throws IllegalArgumentException gilt für NULL-Argumente sowie ungültige Block-Größen
     */
    public AbstractCslCryptoSession4WayHandshakeHandler(int aBlockSize, ITimestampProvider aTimestampProvider) throws IllegalArgumentException {

        // Block size must be non-zero, because every key block and every length check below
        // derives from it.
        ArgUtils.assertUIntNotZero(aBlockSize);
        ArgUtils.assertNotNull(aTimestampProvider);
        this.blockSize = aBlockSize;
        // Each step carries two blocks, so a block size of 16 gives 32 bytes of step data.
        this.stepDataLength = (aBlockSize * (AbstractCslCryptoSession4WayHandshakeHandler.KEY_BLOCKS_PER_STEP));
        this.timestampProvider = aTimestampProvider;
        // The encoder is sized to exactly one step and is reused for every step it assembles.
        this.encoder = new DefaultByteArrEncoder(this.stepDataLength);
    }


    /**
     * Diese Methode fügt zwei Schlüssel-Blöcke zu den Daten eines Handshake-Schritts zusammen
     * 
     * @param aBlock0 der erste Schlüssel-Block
     * @param aBlock1 der zweite Schlüssel-Block
     * 
     * @return {@link UBytes} die Schritt-Daten
     */
    private UBytes assembleStepData(UBytes aBlock0, UBytes aBlock1) {

        // One encoder serves all steps of this instance, so assembling must not overlap between
        // threads. Reset drops the previous step's bytes first.
        final IByteArrEncoder lEncoder = this.encoder;
        lEncoder.reset();
        lEncoder.addByteArr(aBlock0);
        lEncoder.addByteArr(aBlock1);
        return (lEncoder.getUBytesArr());
    }


    /**
     * Diese Methode zerlegt Schritt-Daten in Schlüssel-Blöcke
     * 
     * @param aStepData die Daten des Handshake-Schritts
     * 
     * @return {@link UBytes}[] die Schlüssel-Blöcke
     */
    private UBytes[] splitStepData(UBytes aStepData) {

        // Reads exactly two blocks of blockSize bytes, in order. Callers check the total length
        // first, so the data is fully consumed.
        final UBytes[] lKeys = new UBytes[AbstractCslCryptoSession4WayHandshakeHandler.KEY_BLOCKS_PER_STEP];
        final IByteArrDecoder lDecoder = this.decoder;
        lDecoder.reset(aStepData);
        final int lBlockSize = this.blockSize;
        for (int i = 0; i < AbstractCslCryptoSession4WayHandshakeHandler.KEY_BLOCKS_PER_STEP; ++i) {
            lKeys[i] = lDecoder.readUBytes(lBlockSize);
        }
        // Points the shared decoder back at empty data so it keeps no reference to the received
        // step.
        lDecoder.reset(UBytes.EMPTY);
        return (lKeys);
    }


    /**
     * Diese Methode erzeugt die Schlüssel-Blöcke K0 und K1 und liefert deren Schritt-Daten
     * 
     * @return {@link UBytes} die Daten
     */
    public final UBytes createStepZeroData() {

        // Always replaces K0 and K1 with freshly generated blocks, discarding any earlier ones.
        final ICslDataGenerator lDataGenerator = createDataGenerator();
        final UBytes[] lKeyBlockArr = this.keyBlocks;
        lKeyBlockArr[0] = lDataGenerator.createDataBlock(this.blockSize);
        lKeyBlockArr[1] = lDataGenerator.createDataBlock(this.blockSize);
        if (AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.isTraceEnabled()) {
            AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("K0 set");
            AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("K1 set");
        }
        return (assembleStepData(lKeyBlockArr[0], lKeyBlockArr[1]));
    }


    /**
     * Diese Methode erzeugt den Schlüssel-Block K2 und liefert die Schritt-Daten aus K2 und K0
     * 
     * @return {@link UBytes} die Daten
     */
    public final UBytes createStepTwoData() {

        final UBytes[] lKeyBlockArr = this.keyBlocks;
        // K0 must already be known, either generated here or taken from step 1 data.
        if (lKeyBlockArr[0] == null) {
            throw (new IllegalStateException("internal step error"));
        }
        final ICslDataGenerator lDataGenerator = createDataGenerator();
        lKeyBlockArr[2] = lDataGenerator.createDataBlock(this.blockSize);
        AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("K2 set");
        // K2 goes first and K0 second, the order acceptStep2Data reads.
        return (assembleStepData(lKeyBlockArr[2], lKeyBlockArr[0]));
    }


    /**
     * Diese Methode liefert die Schritt-Daten aus K0 und K2
     * 
     * @return {@link UBytes} die Daten
     */
    public final UBytes createStepThreeData() {

        final UBytes[] lKeyBlockArr = this.keyBlocks;
        if ((lKeyBlockArr[0] == null) || (lKeyBlockArr[2] == null)) {
            throw (new IllegalStateException("internal step error"));
        }
        // K0 first and K2 second, the order verifyStep3Data checks.
        return (assembleStepData(lKeyBlockArr[0], lKeyBlockArr[2]));
    }


    /**
     * Diese Schnittstelle erzeugt ein {@link ICslCryptoSessionHandshakeResult}, das das Ergebnis des
     * Handshakes kapselt.
     * 
     * @see ICslCryptoSessionHandshakeHandler#createHandshakeResult()
     */
    @Override
    public ICslCryptoSessionHandshakeResult createHandshakeResult() throws IllegalStateException, CslCryptoSessionInitException {

        // A result exists only after all four steps and with a session ID. The subclass fills a
        // fresh key provider through populateKeyProvider.
        if (!isComplete()) {
            throw (new IllegalStateException("incomplete handshake"));
        }
        final DefaultCslCryptoSessionInfo lSessionInfo = createSessionInfo();
        final DefaultCslCryptoKeyProvider lKeyProvider = new DefaultCslCryptoKeyProvider();
        populateKeyProvider(lKeyProvider);
        return (new DefaultCslCryptoSessionHandshakeResult(this.sessionId, lSessionInfo, lKeyProvider));
    }


    /**
     * Diese Methode erzeugt die optionalen Zusatzdaten der Client-Request
     * 
     * @return {@link UBytes} die Request-Daten oder NULL
     */
    public abstract UBytes createClientRequestData();


    /**
     * Diese Methode führt den entsprechenden Handshake-Schritt aus und liefert das Resultat hierfür
     * 
     * @param aStepData die Daten des empfangenen Schritts
     * 
     * @return {@link CslCryptoSessionHandshakeStep} der nächste Schritt oder NULL
     */
    public final CslCryptoSessionHandshakeStep advanceHandshake(UBytes aStepData) throws CslCryptoSessionInitAuthException {

        // Runs the processor for the current index. The index then moves once past the received
        // step, and once more if a reply is sent, because the reply takes the next index. Example:
        // the server at 0 replies with step 1 and then expects 2.
        UBytes lResultData = null;
        switch (this.stepIndex) {
            case 0:
                lResultData = processStepZero(aStepData);
                break;

            case 1:
                lResultData = processStepOne(aStepData);
                break;

            case 2:
                lResultData = processStepTwo(aStepData);
                break;

            case 3:
                processStepThree(aStepData);
                break;

            // Any index outside 0 to 3 is rejected, including -1 before init and 4 after
            // completion.
            default:
                throw (new IllegalStateException("invalid step index: " + this.stepIndex));
        }
        ++this.stepIndex;
        // With no reply the index has moved only past the received step. After step 3 that makes
        // it 4, and the handshake is complete.
        if (lResultData == null) {
            return (null);
        }
        final CslSessionID lSessionID = this.sessionId;
        final int lStepIndex = this.stepIndex;
        final CslCryptoSessionHandshakeStep lResult = new CslCryptoSessionHandshakeStep(lSessionID, lStepIndex, lResultData);
        // Skips the index used by the outgoing step, so the next expected incoming index is the
        // reply index plus one.
        ++this.stepIndex;
        return (lResult);
    }


    /**
     * Verarbeitet die Daten des Handshake-Schritts mit Index 0 (Request-Daten des Clients)
     * 
     * @param aStepData die Schritt-Daten
     * @return {@link UBytes} die Daten des nächsten Handshake-Schritts
     */
    public abstract UBytes processStepZero(UBytes aStepData) throws CslCryptoSessionInitAuthException;


    /**
     * Verarbeitet die Daten des Handshake-Schritts mit Index 1
     * 
     * @param aStepData die Schritt-Daten
     * @return {@link UBytes} die Daten des nächsten Handshake-Schritts
     */
    public abstract UBytes processStepOne(UBytes aStepData) throws CslCryptoSessionInitAuthException;


    /**
     * Verarbeitet die Daten des Handshake-Schritts mit Index 2
     * 
     * @param aStepData die Schritt-Daten
     * @return {@link UBytes} die Daten des nächsten Handshake-Schritts
     */
    public abstract UBytes processStepTwo(UBytes aStepData) throws CslCryptoSessionInitAuthException;


    /**
     * Verarbeitet die Daten des letzten Handshake-Schritts (Index 3)
     * 
     * @param aStepData die Schritt-Daten
     */
    public abstract void processStepThree(UBytes aStepData) throws CslCryptoSessionInitAuthException;


    /**
     * Diese Schnittstelle liefert den Timestamp der letzten Handshake-Aktivität zurück
     * 
     * @see ICslCryptoSessionHandshakeHandler#getHandshakeTimestamp()
     */
    @Override
    public long getHandshakeTimestamp() throws IllegalStateException {

        final Long lHandShakeTimestamp = this.handshakeTimestamp;
        if (lHandShakeTimestamp == null) {
            throw (new IllegalStateException("not initialized"));
        }
        return (lHandShakeTimestamp.longValue());
    }


    /**
     * Diese Schnittstelle liefert die {@link CslSessionID} zurück, welche mit den Handshake assoziiert ist
     * 
     * @see ICslCryptoSessionHandshakeHandler#getSessionId()
     */
    @Override
    public CslSessionID getSessionId() throws IllegalStateException {

        final CslSessionID lResult = this.sessionId;
        if (lResult == null) {
            throw (new IllegalStateException("not initialized"));
        }
        return (lResult);
    }


    /**
     * Diese Schnittstelle initiiert die Handshake-Schritte im Client-Modus.
     * 
     * @see ICslCryptoSessionHandshakeHandler#initClientMode()
     */
    @Override
    public CslCryptoSessionRequest initClientMode() throws IllegalArgumentException, IllegalStateException, CslCryptoSessionInitException {

        // Only one handshake runs at a time; once a session ID is set, reset() must run before a
        // new init.
        if (this.sessionId != null) {
            throw (new IllegalStateException("pending handshake: " + this.sessionId));
        }
        this.sessionId = null;
        // The client's first incoming step is the server's reply with index 1. Its session ID is
        // adopted in processHandshakeData.
        this.stepIndex = 1;
        this.handshakeTimestamp = Long.valueOf(this.timestampProvider.getMs());
        AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("client mode initialized..");
        final UBytes lReqData = createClientRequestData();
        final CslCryptoSessionRequest lResult;
        // Without additional data the request carries only the crypto system ID.
        if (lReqData == null) {
            lResult = new CslCryptoSessionRequest(getCryptoSystemId());
        } else {
            lResult = new CslCryptoSessionRequest(getCryptoSystemId(), lReqData);
        }
        AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("sr: {}", lResult);
        return (lResult);
    }


    /**
     * Diese Schnittstelle initiiert die Handshake-Schritte im Server-Modus.
     * 
     * @see ICslCryptoSessionHandshakeHandler#initServerMode(CslSessionID, CslCryptoSessionRequest)
     */
    @Override
    public CslCryptoSessionHandshakeStep initServerMode(CslSessionID aSessionId, CslCryptoSessionRequest aSessionRequest) throws IllegalArgumentException, CslCryptoSessionInitException {

        ArgUtils.assertNotNull(aSessionId);
        ArgUtils.assertNotNull(aSessionRequest);
        if (this.sessionId != null) {
            throw (new IllegalStateException("pending handshake: " + this.sessionId));
        }
        // The request must name the same crypto system as this handler.
        if (!getCryptoSystemId().equals(aSessionRequest.getCryptoSystemID())) {
            throw (new IllegalArgumentException("request CS-ID mismatch: " + aSessionRequest));
        }
        // Session ID and index 0 are set before processing. If processing throws, the session ID
        // stays set and further inits fail until reset().
        this.sessionId = aSessionId;
        this.stepIndex = 0;
        try {
            final CslCryptoSessionHandshakeStep lResult = advanceHandshake(aSessionRequest.getAddRequestData());
            // The activity timestamp is taken only after step 0 has been processed successfully.
            this.handshakeTimestamp = Long.valueOf(this.timestampProvider.getMs());
            AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("server mode initialized: {}", aSessionId);
            return (lResult);
        } catch (final CslCryptoSessionInitAuthException e) {
            throw (new IllegalStateException("internal error", e));
        }
    }


    /**
     * @see ICslCryptoSessionHandshakeHandler#isComplete()
     */
    @Override
    public boolean isComplete() {

        // Both roles end at index 4: the server after sending step 3, the client after processing
        // it.
        return ((this.sessionId != null) && (this.stepIndex >= AbstractCslCryptoSession4WayHandshakeHandler.HANDSHAKE_STEPS));
    }


    /**
     * Diese Methode liefert den {@link ICslDataGenerator} für die Erzeugung der Schlüssel-Blöcke.
     * 
     * @return {@link ICslDataGenerator}
     */
    public abstract ICslDataGenerator createDataGenerator();


    /**
     * Diese Methode erzeugt einen neuen {@link ICslCryptoSession}-{@link ICslCryptoSessionInfo} für das
     * über diese Klasse ausgeführte Handshake-Verfahren
     * 
     * @return {@link DefaultCslCryptoSessionInfo}
     */
    public abstract DefaultCslCryptoSessionInfo createSessionInfo();


    /**
     * Diese Methode befüllt den übergebenen {@link DefaultCslCryptoKeyProvider} mit den Schlüsseln des Handshakes
     * 
     * @param result der zu befüllende {@link DefaultCslCryptoKeyProvider}
     */
    public abstract void populateKeyProvider(DefaultCslCryptoKeyProvider result);


    /**
     * Diese Methode übernimmt die Schlüssel-Blöcke K0 und K1 aus den übergebenen Schritt-Daten
     * 
     * @param aData die zu akzeptierenden Daten
     */
    public final void acceptStep1Data(UBytes aData) {

        ArgUtils.assertNotNull(aData);
        // Step data must hold exactly two blocks; shorter or longer data is rejected before
        // splitting.
        if (this.stepDataLength != aData.length()) {
            throw (new IllegalArgumentException("invalid data length - exp: " + this.stepDataLength + "; got: " + aData.length()));
        }
        final UBytes[] lKeyArr = splitStepData(aData);
        final UBytes[] lKeyBlocks = this.keyBlocks;
        lKeyBlocks[0] = lKeyArr[0];
        lKeyBlocks[1] = lKeyArr[1];
        if (AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.isTraceEnabled()) {
            AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("K0 set");
            AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("K1 set");
        }
    }


    /**
     * Diese Methode prüft K0 in den übergebenen Schritt-Daten und übernimmt daraus K2
     * 
     * @param aData die zu akzeptierenden Daten
     */
    public final void acceptStep2Data(UBytes aData) throws IllegalArgumentException, IllegalStateException, CslCryptoSessionInitAuthException {

        ArgUtils.assertNotNull(aData);
        final UBytes[] lKeyBlocks = this.keyBlocks;
        if (lKeyBlocks[0] == null) {
            throw (new IllegalStateException("internal step error"));
        }
        if (this.stepDataLength != aData.length()) {
            throw (new IllegalArgumentException("invalid data length - exp: " + this.stepDataLength + "; got: " + aData.length()));
        }
        final UBytes[] lKeys = splitStepData(aData);
        // Step 2 data is K2 then K0. If the second block differs from the known K0, authentication
        // fails and K2 stays unset.
        if (!lKeyBlocks[0].equals(lKeys[1])) {
            throw (new CslCryptoSessionInitAuthException("block 0 mismatch"));
        }
        lKeyBlocks[2] = lKeys[0];
        AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("K2 set");
    }


    /**
     * Diese Methode prüft, ob die übergebenen Schritt-Daten K0 und K2 enthalten
     * 
     * @param aData die zu prüfenden Daten
     */
    public final void verifyStep3Data(UBytes aData) throws IllegalArgumentException, IllegalStateException, CslCryptoSessionInitAuthException {

        ArgUtils.assertNotNull(aData);
        final UBytes[] lKeyBlocks = this.keyBlocks;
        if ((lKeyBlocks[0] == null) || (lKeyBlocks[2] == null)) {
            throw (new IllegalStateException("internal step error"));
        }
        if (this.stepDataLength != aData.length()) {
            throw (new IllegalArgumentException("invalid data length - exp: " + this.stepDataLength + "; got: " + aData.length()));
        }
        final UBytes[] lKeys = splitStepData(aData);
        // Both known blocks must come back in the order K0, K2; any difference fails
        // authentication.
        if (!lKeyBlocks[0].equals(lKeys[0])) {
            throw (new CslCryptoSessionInitAuthException("block 0 mismatch"));
        }
        if (!lKeyBlocks[2].equals(lKeys[1])) {
            throw (new CslCryptoSessionInitAuthException("block 2 mismatch"));
        }
    }


    /**
     * Diese Schnittstelle verarbeitet bzw. generiert die Daten für den nächsten Handshake-Schritts.
     * 
     * @see ICslCryptoSessionHandshakeHandler#processHandshakeData(CslCryptoSessionHandshakeStep)
     */
    @Override
    public CslCryptoSessionHandshakeStep processHandshakeData(CslCryptoSessionHandshakeStep aHandshake) throws IllegalArgumentException, IllegalStateException, CslCryptoSessionInitAuthException {

        ArgUtils.assertNotNull(aHandshake);
        // Without a session ID, only a client after initClientMode (index 1) may proceed. It takes
        // over the session ID of the first received step.
        if (this.sessionId == null) {
            if (this.stepIndex != 1) {
                throw (new IllegalStateException("not initialized yet"));
            }
            this.sessionId = aHandshake.getSessionId();
        } else if (!this.sessionId.equals(aHandshake.getSessionId())) {
            throw (new IllegalArgumentException("invalid session ID - exp: " + this.sessionId + "; got: " + aHandshake.getSessionId()));
        } else if (this.stepIndex != aHandshake.getStepIndex()) {
            throw (new IllegalArgumentException("invalid step - exp: " + this.stepIndex + "; got: " + aHandshake.getStepIndex()));
        }
        AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("processing shs: {}", aHandshake);
        final CslCryptoSessionHandshakeStep lResult;
        try {
            lResult = advanceHandshake(aHandshake.getData());
            // A missing reply is an error, except after the final step when the index has reached
            // 4.
            if ((lResult == null) && (this.stepIndex < AbstractCslCryptoSession4WayHandshakeHandler.HANDSHAKE_STEPS)) {
                throw (new IllegalStateException("failed to create step data: " + this.stepIndex));
            }
        } catch (final RuntimeException e) {
            throw (new CslCryptoSessionInitAuthException("internal processing error", e));
        }
        // Only successful steps refresh the activity timestamp.
        this.handshakeTimestamp = Long.valueOf(this.timestampProvider.getMs());
        AbstractCslCryptoSession4WayHandshakeHandler.LOGGER.trace("returning shs: {}", lResult);
        return (lResult);
    }


    /**
     * Diese Schnittstelle resetet den Zustand des {@link ICslCryptoSessionHandshakeHandler}
     * 
     * @see ICslCryptoSessionHandshakeHandler#reset()
     */
    @Override
    public void reset() {

        // Returns to the state before any init: no timestamp, no session ID, index -1 and all key
        // blocks cleared.
        this.handshakeTimestamp = null;
        this.sessionId = null;
        this.stepIndex = -1;
        for (int i = 0; i < this.keyBlocks.length; ++i) {
            this.keyBlocks[i] = null;
        }
    }

}
