/*
 * Adapts a CSL unicast data channel to the SBT frame channel contract: each transceive sends the
 * request bytes, returns the reply, and translates every CSL failure into its SBT counterpart.
 * Failures that mean the link or session is gone become SbtClientNotConnectedException. These are
 * no connection, an invalid local session, or a session error reported by the remote side. Other
 * remote errors and CSL I/O errors become pipe exceptions, timeouts become timeout exceptions, and
 * runtime errors become SbtClientIoException.
 */
package com.valmerel.io.simplybt.client.connector.csl.channel.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannel;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientRemoteErrorException;
import com.valmerel.io.csl.client.exception.CslClientTimeoutException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInvalidException;
import com.valmerel.io.csl.core.frame.CslErrorCode;
import com.valmerel.io.csl.core.frame.CslErrorConstants;
import com.valmerel.io.simplybt.client.channel.impl.AbstractSbtClientFrameChannel;
import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.exception.SbtClientPipeException;
import com.valmerel.io.simplybt.client.exception.SbtClientTimeoutException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;

/**
 * Default CSL-SBT frame channel adapter
 */
public class DefaultCslSbtClientFrameChannelAdapter extends
		AbstractSbtClientFrameChannel
{
	/**
	 * CSL data channel
	 */
	private final ICslUnicastClientDataChannel cslDataChannel;

	/**
	 * @param sbtSession		SBT client session; never <code>null</code>
	 * @param cslDataChannel	client frame channel; never <code>null</code>
	 * @throws IllegalArgumentException if any of the params is <code>null</code>
	 */
	public DefaultCslSbtClientFrameChannelAdapter(
			final ISbtClientSession sbtSession,
			final ICslUnicastClientDataChannel cslDataChannel) throws IllegalArgumentException
	{
		// The SBT session is held by the superclass; this class keeps only the data channel it
		// sends through.
		super(sbtSession);

		ArgUtils.assertNotNull(cslDataChannel);
		this.cslDataChannel = cslDataChannel;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SneakyThrows
	public final UBytes transceive(int maxReceiveLength, UBytes requestBytes)
	{
		// Both arguments are checked before any I/O: the request must be non-null, and
		// maxReceiveLength must pass the unsigned-int check.
		ArgUtils.assertNotNull(requestBytes);
		ArgUtils.assertUInt(maxReceiveLength);

		final UBytes recvBytes;
		try
		{
			// The data channel takes its arguments in the opposite order to this method: bytes
			// first, then the receive limit.
			recvBytes = this.cslDataChannel.sendReceive(requestBytes,
					maxReceiveLength);
		}
		catch (CslClientNotConnectedException ex)
		{
			// With Lombok's @SneakyThrows, the SBT exceptions thrown in these handlers leave the
			// method even though it declares no throws clause.
			throw new SbtClientNotConnectedException("broken pipe", ex);
		}
		catch (CslClientSessionInvalidException ex)
		{
			throw new SbtClientNotConnectedException("CSL session invalid", ex);
		}
		catch (CslClientRemoteErrorException ex)
		{
			final CslErrorCode errorCode = ex.getErrorCode();
			// Only the session error code is treated as a lost connection; a remote error with any
			// other code becomes a pipe exception.
			if (CslErrorConstants.EC_SESSION_ERROR.equals(errorCode))
			{
				throw new SbtClientNotConnectedException(
						"session expired in remote server", ex);
			}

			throw new SbtClientPipeException(ex);
		}
		catch (CslClientTimeoutException ex)
		{
			throw new SbtClientTimeoutException(ex);
		}
		catch (final CslClientIoException ex)
		{
			throw new SbtClientPipeException(ex);
		}
		catch (final RuntimeException ex)
		{
			// Runtime errors not matched by the CSL-specific handlers above are reported as a
			// generic SBT I/O failure that keeps the cause.
			throw new SbtClientIoException("internal error", ex);
		}

		return recvBytes;
	}
}
