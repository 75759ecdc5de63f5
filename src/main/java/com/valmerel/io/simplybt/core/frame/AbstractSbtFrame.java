/*
 * Base for the request and response frames. It holds the opcode, the payload bytes and the source
 * and destination addresses as public final fields, which the getters also return. Each of these
 * is checked to be non-null when the frame is built.
 */
package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public abstract class AbstractSbtFrame extends AbstractSimplePojo {
	public final SbtOpcode opcode;
	public final UBytes payloadData;
	public final SbtFrameAddress source;
	public final SbtFrameAddress destination;

	public AbstractSbtFrame(final SbtOpcode opcode, final UBytes payloadData, final SbtFrameAddress source,
			final SbtFrameAddress destination) throws IllegalStateException {
		super();
		// All four checks run before any field is assigned, so a null argument stops construction
		// and no frame ever holds a null part.
		ArgUtils.assertNotNull(opcode);
		ArgUtils.assertNotNull(payloadData);
		ArgUtils.assertNotNull(source);
		ArgUtils.assertNotNull(destination);
		this.opcode = opcode;
		this.payloadData = payloadData;
		this.source = source;
		this.destination = destination;
	}

	public SbtFrameAddress getDestination() {
		return destination;
	}

	public SbtOpcode getOpcode() {
		return opcode;
	}

	public UBytes getPayloadData() {
		return payloadData;
	}

	public SbtFrameAddress getSource() {
		return source;
	}

}
