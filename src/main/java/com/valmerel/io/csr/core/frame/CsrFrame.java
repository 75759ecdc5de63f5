package com.valmerel.io.csr.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * Exchange frame
 */
public final class CsrFrame extends AbstractSimplePojo {
	
	// --
	// -- Private Attributes
	private final CsrHeader header;
	/**
	 * Header and payload are stored as given. Nothing checks that the payload size matches
	 * header.getPayloadLength().
	 */
	private final UBytes payloadData;
	
	
	// --
	// -- Construction
	/**
	 * Constructor.
	 * 
	 * @param header CSR frame header (cannot be <code>null</code>)
	 * @param payloadData CSR frame payload data (cannot be <code>null</code>)
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public CsrFrame(final CsrHeader header, final UBytes payloadData)
	throws IllegalArgumentException {
		// check arguments
		ArgUtils.assertNotNull(header);
		ArgUtils.assertNotNull(payloadData);
		
		// store references
		this.header = header;
		// The payload may be empty but never null, so readers can use it without a null check.
		this.payloadData = payloadData;
	}
	
	
	// --
	// -- Public Methods
	/**
	 * Returns the frame header.
	 * 
	 * @return frame header
	 */
	public CsrHeader getHeader() {
		return header;
	}
	
	/**
	 * Returns the payload data, may be empty.
	 * 
	 * @return payload data
	 */
	public UBytes getPayloadData() {
		return payloadData;
	}
	
}
