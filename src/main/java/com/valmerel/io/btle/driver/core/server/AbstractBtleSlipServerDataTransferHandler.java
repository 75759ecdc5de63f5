/*
 * Server-side counterpart of the client handler. It feeds the SLIP base class from a supplied
 * queue of byte chunks, using the default SLIP processors and a 1024-byte input cache. readRaw
 * serves a held-back remainder before any newly queued chunk, which keeps the byte order. The
 * subclass decides connectivity through isConnected, and receive and send report a disconnect with
 * the server exception type.
 */
package com.valmerel.io.btle.driver.core.server;

import com.valmerel.iclc.io.transfer.raw.slip.impl.AbstractSlipIoDataTransferHandler;
import com.valmerel.iclc.io.transfer.raw.slip.impl.DefaultSlipInputDataProcessor;
import com.valmerel.iclc.io.transfer.raw.slip.impl.DefaultSlipOutputDataProcessor;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.io.btle.api.IBtleSlipServerDataTransferHandler;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;
import com.valmerel.io.btle.api.exception.BtleSlipServerNotConnectedException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

public abstract class AbstractBtleSlipServerDataTransferHandler extends AbstractSlipIoDataTransferHandler implements IBtleSlipServerDataTransferHandler{
	public static final int INPUT_CACHE_SIZE = 1024;
	public final Queue<UBytes> queue;
	/**
	 * Holds the leftover of a chunk that overflowed the previous destination array. It is always
	 * drained before the queue is touched again.
	 */
	public final ArrayDeque<UBytes> pendingBytes = new ArrayDeque<>();
	
	public AbstractBtleSlipServerDataTransferHandler(Queue<UBytes> queue, ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
		super(new DefaultSlipInputDataProcessor(), new DefaultSlipOutputDataProcessor(), timeoutFactory, INPUT_CACHE_SIZE);
		ArgUtils.assertNotNull(queue);
		this.queue = queue;
	}

	@Override
	public final void purgeReceiveBuffer(int bytesLimit) {
		// A pending remainder counts as received data too, so it is discarded together with the
		// queue.
		queue.clear();
		pendingBytes.clear();
	}

	@Override
	public final int readRaw(byte[] dst) {
      final UBytes bytes;
      if (pendingBytes.isEmpty()) {
         bytes = queue.poll();
      } else {
         bytes = pendingBytes.poll();
      }
      // An empty queue gives a zero-length read rather than blocking.
      if(bytes == null) return 0;
      final int length = bytes.length();
      if(length > dst.length) {
      	// keep the part that does not fit for the next read
      	bytes.copyTo(0, dst, 0, dst.length);
      	// Example: a 10-byte chunk read into a 4-byte dst yields 4 bytes now, and a 6-byte chunk
      	// is kept for later reads (4, then 2).
      	pendingBytes.add(UBytes.createUnsafe(bytes.toArray(dst.length,length-dst.length)));
      	return dst.length;
      }else {
      	bytes.copyTo(dst);
      	return length;
      }
	}
	
	@Override
	public UBytes receive() throws InterruptedException, BtleSlipServerNotConnectedException, BtleSlipIoException {
		if(!isConnected()) throw new BtleSlipServerNotConnectedException();
		try {
			return super.receive();
		}catch(BtleSlipServerNotConnectedException|BtleSlipIoException exc) {
			throw exc;
		}catch(IOException exc) {
			throw new BtleSlipIoException(exc);
		}
	}

	@Override
	public void send(UBytes unencodedFrame)
			throws IllegalArgumentException, BtleSlipServerNotConnectedException, BtleSlipIoException {
		if(!isConnected()) throw new BtleSlipServerNotConnectedException();
		try {
			super.send(unencodedFrame);
		}catch(BtleSlipServerNotConnectedException|BtleSlipIoException exc) {
			throw exc;
		}catch(IOException exc) {
			throw new BtleSlipIoException(exc);
		}		
	}
	
	public abstract boolean isConnected();	
}
