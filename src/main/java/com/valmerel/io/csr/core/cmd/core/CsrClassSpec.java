/*
 * Pairs a command class ID with the error code codec for that class, and refuses any pairing whose
 * codec reports a different class ID. Both fields are final and set once, so a built spec keeps a
 * consistent pair.
 */
package com.valmerel.io.csr.core.cmd.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.io.csr.core.frame.codec.ICsrErrorCodeCodec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;

public class CsrClassSpec extends AbstractSimplePojo {



	private final CsrClassId classId;



	private final ICsrErrorCodeCodec ecCodec;



	public CsrClassSpec(final ICsrErrorCodeCodec ecCodec) throws IllegalArgumentException {

		// Takes the class ID from the codec itself, so the consistency check in the other
		// constructor passes; checkNotNull guards the getClassId call.
		this(ArgUtils.checkNotNull(ecCodec).getClassId(), ecCodec);
	}



	public CsrClassSpec(final CsrClassId classId, final ICsrErrorCodeCodec ecCodec) throws IllegalArgumentException {

		super();

		ArgUtils.assertNotNull(classId);

		ArgUtils.assertNotNull(ecCodec);

		// For example, class ID 0 paired with a codec that reports class 1 throws here, before any
		// field is set.
		if (!EqualsUtils.areEqual(classId, ecCodec.getClassId())) {
			throw new IllegalArgumentException("class ID <-> ec Codec mismatch");
		}

		this.classId = classId;

		this.ecCodec = ecCodec;
	}








	public CsrClassId getClassId() {

		return this.classId;
	}








	public ICsrErrorCodeCodec getErrorCodeCodec() {

		return this.ecCodec;
	}
}
