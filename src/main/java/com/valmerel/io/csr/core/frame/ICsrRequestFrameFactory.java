package com.valmerel.io.csr.core.frame;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * CSR request frame factory
 */
public interface ICsrRequestFrameFactory {
	
	/**
	 * Creates a CSR request frame
	 * 
	 * @param classId CSR class ID (cannot be <code>null</code>)
	 * @param cmdId CSR command ID (cannot be <code>null</code>)
	 * 
	 * @return CSR request frame
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public CsrFrame createRequest(final CsrClassId classId,
							      final CsrCmdId cmdId)
	throws IllegalArgumentException;
	
	/**
	 * Creates a CSR request frame
	 * 
	 * @param classId CSR class ID (cannot be <code>null</code>)
	 * @param cmdId CSR command ID (cannot be <code>null</code>)
	 * @param payloadData CSR request payload data (cannot be <code>null</code>)
	 * 
	 * @return CSR request frame
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public CsrFrame createRequest(final CsrClassId classId,
							      final CsrCmdId cmdId,
							      final UBytes payloadData)
	throws IllegalArgumentException;

}
