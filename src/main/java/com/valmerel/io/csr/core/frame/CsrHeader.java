package com.valmerel.io.csr.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * CSR frame header
 */
public class CsrHeader extends AbstractSimplePojo {
	
	// --
	// -- Constants
	/** Minimum payload size */
	public static final int PAYLOAD_LENGTH_MIN = 0;
	/** Maximum payload size */
	public static final int PAYLOAD_LENGTH_MAX = 0xFFFF;
	
	
	// --
	// -- Private Attributes
	private boolean busy = false;
	/**
	 * A new header has all flags false, the default class and command IDs, and payload length 0.
	 * Builder().build() therefore yields a header even when no setter is called.
	 */
	private boolean error = false;
	private boolean response = false;
	private CsrClassId classId = CsrClassId.DEFAULT_CLASS_ID;
	private CsrCmdId cmdId = CsrCmdId.DEFAULT_CMD_ID;
	private int payloadLength = 0;
	
	
	// --
	// -- Construction
	/**
	 * Constructor (not available).
	 */
	private CsrHeader() {
	}
	
	
	// --
	// -- Private Methods
	/**
	 * Assigns all attributes from the given header to this instance.
	 * 
	 * @param header assigned CSR frame header (cannot be <code>null</code>)
	 */
	private void apply(final CsrHeader header) {
		// apply values to current instance
		this.busy = header.busy;
		// Every field must be listed here. A field left out would be dropped by the copy
		// constructor and by build(), since both rely on this method.
		this.classId = header.classId;
		this.cmdId = header.cmdId;
		this.error = header.error;
		this.payloadLength = header.payloadLength;
		this.response = header.response;
	}
	
	
	// --
	// -- Static Helper Methods
	/**
	 * Sets all attributes from the given header to the assigned header.
	 * 
	 * @param assignedHeader assigned CSR frame header
	 * @param header CSR frame header to be copied
	 */
	public static void copyFrom(final CsrHeader assignedHeader,
								final CsrHeader header) {
		// assign values
		assignedHeader.apply(header);
	}
	
	/**
	 * Sets the busy flag at the given header.
	 * 
	 * @param assignedHeader assigned CSR frame header
	 * @param busy busy flag
	 */
	public static void writeBusy(final CsrHeader assignedHeader,
								final boolean busy) {
		// These static setters do no null or range checks. The rules are enforced only by the
		// Builder setters that call them.
		assignedHeader.busy = busy;
	}
	
	/**
	 * Sets the response flag at the given header.
	 * 
	 * @param assignedHeader assigned CSR frame header
	 * @param response response flag
	 */
	public static void writeResponse(final CsrHeader assignedHeader,
									final boolean response) {
		assignedHeader.response = response;
	}
	
	/**
	 * Sets the error flag at the given header.
	 * 
	 * @param assignedHeader assigned CSR frame header
	 * @param error error flag
	 */
	public static void writeError(final CsrHeader assignedHeader,
								 final boolean error) {
		assignedHeader.error = error;
	}
	
	/**
	 * Sets the CSR class ID at the given header.
	 * 
	 * @param assignedHeader assigned CSR frame header
	 * @param classId CSR class ID
	 */
	public static void writeClassId(final CsrHeader assignedHeader,
								   final CsrClassId classId) {
		assignedHeader.classId = classId;
	}
	
	/**
	 * Sets the CSR command ID at the given header.
	 * 
	 * @param assignedHeader assigned CSR frame header
	 * @param cmdId CSR command ID
	 */
	public static void writeCmdId(final CsrHeader assignedHeader,
								 final CsrCmdId cmdId) {
		assignedHeader.cmdId = cmdId;
	}
	
	/**
	 * Sets the CSR payload length at the given header.
	 * 
	 * @param assignedHeader assigned CSR frame header
	 * @param payloadLength CSR payload length
	 */
	public static void writePayloadLength(final CsrHeader assignedHeader,
										 final int payloadLength) {
		// There is no range check here. Builder.setPayloadLength limits the value to 0..65535,
		// which fits an unsigned 16-bit length.
		assignedHeader.payloadLength = payloadLength;
	}
	
	
	// --
	// -- Public Methods
	/**
	 * Returns the CSR class ID, never <code>null</code>.
	 * 
	 * @return class ID
	 */
	public CsrClassId getClassId() {
		// This is non-null only as long as the ID was set through the Builder or left at its
		// default, because writeClassId accepts null.
		return classId;
	}
	
	/**
	 * Returns the CSR command ID, never <code>null</code>.
	 * 
	 * @return command ID
	 */
	public CsrCmdId getCmdId() {
		return cmdId;
	}
	
	/**
	 * Returns the payload length. 
	 * It ranges from ({@value #PAYLOAD_LENGTH_MIN} to {@value #PAYLOAD_LENGTH_MAX}).
	 * 
	 * @return payload length
	 */
	public int getPayloadLength() {
		// The documented range holds only if the length was set through Builder.setPayloadLength,
		// since writePayloadLength accepts any int.
		return payloadLength;
	}
	
	/**
	 * Returns, whether the CSR device is busy.
	 * 
	 * @return <code>true</code> if the device is busy; <code>false</code> otherwise
	 */
	public boolean isBusy() {
		return busy;
	}
	
	/**
	 * Returns, whether the frame represents an error response.
	 * 
	 * @return <code>true</code> if the frame represents an error response, <code>false</code> otherwise
	 */
	public boolean isError() {
		return error;
	}
	
	/**
	 * Returns, whether the frame represents a normal response.
	 * 
	 * @return <code>true</code> if the frame represents a normal response; <code>false</code> otherwise
	 */
	public boolean isResponse() {
		// The busy, error and response flags are independent. Nothing prevents error and response
		// from both being true.
		return response;
	}
	
	
	// --
	// -- Inner Classes
	/**
	 * Builder for CSR frame header.
	 */
	public static class Builder {
		// --
		// -- Attributes
		private final CsrHeader tmp;
		
		// --
		// -- Construction
		/**
		 * Constructor (default).
		 */
		public Builder() {
			// tmp is the builder's working copy. build() copies it into a fresh header, so later
			// setter calls on this builder never change headers already built, and one builder can
			// produce several headers.
			this.tmp = new CsrHeader ();
		}
		
		/**
		 * Copy constructor.
		 * 
		 * @param header CSR frame header (cannot be <code>null</code>)
		 * 
		 * @throws IllegalArgumentException if the given header is <code>null</code>.
		 * @see CsrHeader#copyFrom(CsrHeader, CsrHeader)
		 */
		public Builder(final CsrHeader header)
		throws IllegalArgumentException {
			// create new instance
			this();
			
			// check arguments
			ArgUtils.assertNotNull(header);
			
			// copy values
			CsrHeader.copyFrom(this.tmp, header);
		}
		
		
		// --
		// -- Public Methods
		/**
		 * Returns the constructed frame header.
		 * 
		 * @return built CSR frame header (never <code>null</code>)
		 */
		public CsrHeader build() {
			// create new instance
			final CsrHeader builtInstance = new CsrHeader ();
			
			// copy values
			CsrHeader.copyFrom(builtInstance, this.tmp);
			
			// return
			return builtInstance;
		}
		
		/**
		 * Sets the busy flag.
		 * 
		 * @param busy busy flag
		 * 
		 * @return builder 
		 */
		public Builder setBusy(final boolean busy) {
			// assign value
			CsrHeader.writeBusy(this.tmp, busy);
			
			// return 
			return this;
		}
		
		/**
		 * Sets the class ID (cannot be <code>null</code>).
		 * 
		 * @param classId class ID to be set
		 * 
		 * @return builder
		 * 
		 * @throws IllegalArgumentException if the given class ID is <code>null</code>. 
		 */
		public Builder setClassId(final CsrClassId classId)
		throws IllegalArgumentException {
			// check arguments
			ArgUtils.assertNotNull(classId);
			
			// assign value
			CsrHeader.writeClassId(this.tmp, classId);
			
			// return
			return this;
		}
		
		/**
		 * Sets the command ID (cannot be <code>null</code>).
		 * 
		 * @param cmdId command ID to be set
		 * 
		 * @return builder
		 * 
		 * @throws IllegalArgumentException if the given command ID is <code>null</code>. 
		 */
		public Builder setCmdId(final CsrCmdId cmdId)
		throws IllegalArgumentException {
			// check arguments
			ArgUtils.assertNotNull(cmdId);
			
			// assign value
			CsrHeader.writeCmdId(this.tmp, cmdId);
			
			// return
			return this;
		}
		
		/**
		 * Sets the error flag.
		 * 
		 * @param error error flag
		 * 
		 * @return builder
		 */
		public Builder setError(final boolean error) {
			// assign value
			CsrHeader.writeError(this.tmp, error);
			
			// return
			return this;
		}
		
		/**
		 * Sets the payload length (ranges from ({@value CsrHeader#PAYLOAD_LENGTH_MIN} to {@value CsrHeader#PAYLOAD_LENGTH_MAX})).
		 * 
		 * @param payloadLength payload length to be set
		 * 
		 * @return builder
		 * 
		 * @throws IllegalArgumentException if the given payload length is out of range.
		 */
		public Builder setPayloadLength(final int payloadLength)
		throws IllegalArgumentException {
			// check arguments
			ArgUtils.assertInRange(
					payloadLength,
					PAYLOAD_LENGTH_MIN,
					PAYLOAD_LENGTH_MAX);
			
			// assign value
			CsrHeader.writePayloadLength(this.tmp, payloadLength);
			
			// return
			return this;
		}
		
		/**
		 * Sets the response flag.
		 * 
		 * @param response response flag
		 * 
		 * @return builder
		 */
		public Builder setResponse(final boolean response) {
			// assign value
			CsrHeader.writeResponse(this.tmp, response);
			
			// return
			return this;
		}
		
	}
}
