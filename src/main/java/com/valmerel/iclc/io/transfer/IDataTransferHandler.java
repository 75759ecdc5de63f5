package com.valmerel.iclc.io.transfer;

import java.io.IOException;

/**
 * Moves payloads of type D in both directions. The receive timeout applies to receive(), which can
 * also throw InterruptedException.
 */
public interface IDataTransferHandler<D> {
	/**
	 * Discards pending incoming data; timeoutMs bounds how long that may take.
	 */
	public void clearReceiveBuffer(final int timeoutMs)
			throws InterruptedException, IOException;
	
	/**
	 * Returns timeout value for data receive operations
	 * @return Current timeout value.
	 * @see #setReceiveTimeout(int)
	 */
	public int getReceiveTimeout();
	
	public D receive() throws InterruptedException, IOException;
	
	public void send(final D data)
			throws IllegalArgumentException, IOException;
	
	/**
	 * Sets timeout value for data receive operations
	 * @param receiveTimeout Timeout value to be set.
	 */
	public void setReceiveTimeout(final int receiveTimeout)
			throws IllegalArgumentException;
}
