/*
 * Connects a caller-supplied queue of received byte chunks to the SLIP transfer base class, which
 * is built with the default SLIP input and output processors and a 1024-byte input cache. readRaw
 * drains the chunks in arrival order and holds back any part that did not fit the caller's buffer.
 * receive and send refuse to run while the subclass's isConnected reports false, and they wrap
 * other IOExceptions.
 */
package com.valmerel.io.btle.driver.core.client;

import com.valmerel.iclc.io.transfer.raw.slip.impl.AbstractSlipIoDataTransferHandler;
import com.valmerel.iclc.io.transfer.raw.slip.impl.DefaultSlipInputDataProcessor;
import com.valmerel.iclc.io.transfer.raw.slip.impl.DefaultSlipOutputDataProcessor;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.io.btle.api.IBtleSlipClientDataTransferHandler;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

public abstract class AbstractBtleSlipClientDataTransferHandler extends AbstractSlipIoDataTransferHandler implements IBtleSlipClientDataTransferHandler{
   public static final int INPUT_CACHE_SIZE = 1024;
   public final Queue<UBytes> queue;
   /**
    * Holds the unread tail of a chunk that was larger than the last destination buffer. readRaw
    * polls it before the queue, so a split chunk is finished before the next one starts.
    */
   public final ArrayDeque<UBytes> pendingBytes = new ArrayDeque<>();

   public AbstractBtleSlipClientDataTransferHandler(Queue<UBytes> queue, ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
   	super(new DefaultSlipInputDataProcessor(), new DefaultSlipOutputDataProcessor(), timeoutFactory, INPUT_CACHE_SIZE);
   	ArgUtils.assertNotNull(queue);
   	this.queue = queue;
   }
   
   @Override
   public final void purgeReceiveBuffer(int bytesLimit) {
   	// Both stores are cleared, so a half-read chunk in pendingBytes is dropped along with
   	// everything still queued.
   	queue.clear();
   	pendingBytes.clear();
   }

	@Override
	public final int readRaw(byte[] dst) {
   	final UBytes bytes;
   	if (pendingBytes.isEmpty()) {
   		bytes = queue.poll();
   	}else {
   		bytes = pendingBytes.poll();
   	}
   	// When nothing is queued, the method returns 0 at once instead of waiting.
   	if(bytes == null) return 0;
   	final int length = bytes.length();
   	if(length > dst.length) {
   		// keep the part that does not fit for the next read
   		bytes.copyTo(0, dst, 0, dst.length);
   		// Example: a 20-byte chunk and an 8-byte dst copy bytes 0-7 and keep bytes 8-19 as a new
   		// 12-byte chunk. The next call returns 8 more bytes, and the third returns the last 4.
   		pendingBytes.add(UBytes.createUnsafe(bytes.toArray(dst.length, length-dst.length)));
   		return dst.length;
   	}else {
   		bytes.copyTo(dst);
   		return length;
   	}
   }

	@Override
	public UBytes receive() throws InterruptedException, BtleSlipClientNotConnectedException, BtleSlipIoException {
		if(!isConnected()) throw new BtleSlipClientNotConnectedException();
		try {
			return super.receive();
		}catch(BtleSlipClientNotConnectedException|BtleSlipIoException exc) {
			throw exc;
		}catch(IOException exc) {
			throw new BtleSlipIoException(exc);
		}
	}

	@Override
	public void send(UBytes unencodedFrame)
			throws IllegalArgumentException, BtleSlipClientNotConnectedException, BtleSlipIoException {
		if(!isConnected()) throw new BtleSlipClientNotConnectedException();
		try {
			super.send(unencodedFrame);
		}catch(BtleSlipClientNotConnectedException|BtleSlipIoException exc) {
			throw exc;
		}catch(IOException exc) {
			throw new BtleSlipIoException(exc);
		}
	}

	public abstract boolean isConnected();
}
