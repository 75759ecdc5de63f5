package com.valmerel.io.csl.core.crypto;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * CSL crypto system request.
 *
 */
public final class CslCryptoSessionRequest extends AbstractSimplePojo {
    // ----------------------------------------------------------------------------------------------------------------
    // members
    /**
     * The requested crypto system ID.
     */
    private final CslCryptoSystemID cryptoSystemID;
    /**
     * The additional request data.
     */
    private final UBytes addRequestData;

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @param cryptoSystemID
     *          the requested crypto system id.
     * @throws IllegalArgumentException in case of invalid arguments.
     * @see CslCryptoSessionRequest.
     */
    public CslCryptoSessionRequest(CslCryptoSystemID cryptoSystemID) throws IllegalArgumentException {
        // Defaults to empty data rather than null, so hasAddRequestData() returns false for
        // requests built this way.
        this(cryptoSystemID, UBytes.EMPTY);
    }

    /**
     * Constructor.
     *
     * @param cryptoSystemID
     *          the requested crypto system id.
     * @param addRequestData
     *          the additional request data. Must not be null.
     * @throws IllegalArgumentException in case of invalid arguments.
     * @see CslCryptoSessionRequest.
     */
    public CslCryptoSessionRequest(CslCryptoSystemID cryptoSystemID, UBytes addRequestData) throws IllegalArgumentException {
        // init members
        ArgUtils.assertNotNull(cryptoSystemID);
        // Null is rejected. Use UBytes.EMPTY to mean "no additional data".
        ArgUtils.assertNotNull(addRequestData);
        this.cryptoSystemID = cryptoSystemID;
        // The reference is stored as given; it is not copied.
        this.addRequestData = addRequestData;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // helpers

    public UBytes getAddRequestData() {
        return this.addRequestData;
    }

    public CslCryptoSystemID getCryptoSystemID() {
        return this.cryptoSystemID;
    }

    public boolean hasAddRequestData() {
        // Data is never null after construction, so only the length decides. An empty payload
        // counts as absent.
        return this.addRequestData.length() != 0;
    }
}
