/*
 * Runs one command over a connection. It encodes the request payload into a request frame stamped
 * with the current time in seconds and sends it on the connection's frame channel. The timeout for
 * the send comes from the command's timeout level, and the reply is then checked and decoded. Each
 * stage that can fail maps to its own command exception: assembly, timeout, channel I/O, opcode
 * mismatch, error status and payload decode. Battery info from the last accepted reply is stored
 * in a field, which backs the battery-level getter.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannel;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdPipeException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdTimeoutException;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.exception.SbtClientTimeoutException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.frame.SbtRequestFrame;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrame;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrameBatteryInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;

public class DefaultSbtClientCmdExecutionStrategy implements ISbtClientCmdExecutionStrategy {
  // == Fields ==
  public final ISbtClientConnection connection;
  public final ITimestampProvider timestampProvider;

  /**
   * Battery info from the latest response whose opcode matched, set even when that response has an
   * error status; null until such a response arrives. It is not cleared when a later command fails
   * at an earlier stage.
   */
  public SbtResponseFrameBatteryInfo lastBatteryInfo = null;

  // == Constructor ==
  public DefaultSbtClientCmdExecutionStrategy(final ISbtClientConnection connection) throws IllegalArgumentException {
    // Uses the default Unix timestamp provider. Only its millisecond reading is used, to stamp
    // requests.
    this(connection, DateTimeUtils.createUnixTimestampProvider());
  }

  public DefaultSbtClientCmdExecutionStrategy(
      final ISbtClientConnection connection,
      final ITimestampProvider timestampProvider) throws IllegalArgumentException {
    // Validate arguments
    ArgUtils.assertNotNull(connection);
    ArgUtils.assertNotNull(timestampProvider);

    // Prepare
    this.connection = connection;
    this.timestampProvider = timestampProvider;
  }

  // == Utilities ==
  public final SbtRequestFrame createRequestFrame(final ISbtCmdSpec cmd, final Object payload) throws CodecException {
    // Builds the frame without sending it. The timestamp is milliseconds divided by 1000 with the
    // remainder dropped, so 1699 ms gives 1. A command with no request payload gets the empty
    // payload and the payload argument is ignored, so it may be null.
    ArgUtils.assertNotNull(cmd);

    // Timestamp in seconds
    final long requestFrameTimestamp = timestampProvider.getMs()/1000;

    // Create request payload
    final UBytes requestPayload;
    if (cmd.hasRequestPayload()) {
      requestPayload = UBytes.createUnsafe(cmd.getRequestPayloadCodec().encode(payload));
    } else {
      requestPayload = UBytes.EMPTY;
    }

    // Create request frame
    return SbtRequestFrame.createDefault(
        requestFrameTimestamp,
        cmd.getOpcode(),
        requestPayload);
  }

  @Override
  public <I, O> O execAndProcessCmd(
      final ISbtCmdSpec<I, O> cmd,
      final I payload) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
    // Validate arguments
    ArgUtils.assertNotNull(cmd);
    // A payload is required only when the command declares one, the same test createRequestFrame
    // uses to decide whether to encode.
    if (cmd.hasRequestPayload()) {
      ArgUtils.assertNotNull(payload);
    }

    // Pull info
    final ISbtClientFrameChannel frameChannel = connection.getFrameChannel();

    // Create request frame
    final SbtRequestFrame requestFrame;
    // Any codec or runtime error during assembly is reported as an invalid request, before
    // anything goes onto the channel.
    try {
      requestFrame = createRequestFrame(cmd, payload);
    } catch (CodecException | RuntimeException exc) {
      throw new SbtClientCmdInvalidRequestException(cmd.getOpcode(), "failed to assemble request", exc);
    }

    // Send request
    final ISbtClientContext context = connection.getContext();
    // The timeout is looked up in the connection's context by the command's timeout level on every
    // call.
    final int timeoutMs = context.getCmdTimeoutMs(cmd.getTimeoutLevel());
    final SbtResponseFrame responseFrame;
    try {
      // The timeout catch must come before the general I/O catch: SbtClientTimeoutException is a
      // SbtClientIoException, so the other order would not compile.
      responseFrame = frameChannel.sendReceive(requestFrame, timeoutMs);
    } catch (SbtClientTimeoutException exc) {
      throw new SbtClientCmdTimeoutException(requestFrame.getOpcode(), exc);
    } catch (SbtClientIoException exc) {
      throw new SbtClientCmdPipeException(requestFrame.getOpcode(), exc);
    }

    // Process response
    ArgUtils.assertNotNull(requestFrame);
    ArgUtils.assertNotNull(responseFrame);

    // Check match by CMD
    if (!requestFrame.getOpcode().equals(responseFrame.getOpcode())) {
      // A reply for another opcode is rejected before its battery info is stored or its status
      // read; request A answered by B gives "opcode: A - opcode mismatch, got: B".
      throw new SbtClientCmdInvalidResponseException(requestFrame.getOpcode(), "opcode mismatch, got: " + responseFrame.getOpcode());
    }

    // Extract battery information
    lastBatteryInfo = responseFrame.getBatteryInfo();

    // Process status
    ArgUtils.assertNotNull(responseFrame);
    // Battery info is stored before this check, so a reply with an error status still updates the
    // last battery level before the failure exception is thrown.
    if (responseFrame.getStatus().isError()) {
      throw new SbtClientCmdFailureException(responseFrame.getOpcode(), responseFrame.getStatus());
    }

    // Process CMD response
    ArgUtils.assertNotNull(cmd);
    try {
      // Commands with no response payload return null; otherwise the command's codec decodes the
      // response payload bytes into the output type.
      return cmd.hasResponsePayload() ? cmd.getResponsePayloadCodec().decode(responseFrame.getPayloadData()) : null;
    } catch (CodecException exc) {
      // A CodecException from decoding is reported as an invalid response. The opcode passed
      // equals the request's, since the match was checked earlier.
      throw new SbtClientCmdInvalidResponseException(responseFrame.getOpcode(), "invalid response payload", exc);
    }
  }

  // == Properties ==
  @Override
  public ISbtClientConnection getConnection() {
    return connection;
  }

  @Override
  public ISbtClientContext getContext() {
    // Asks the connection on each call and does not cache the context.
    return connection.getContext();
  }

  @Override
  public SbtDeviceBatteryLevel getLastCmdExecutionBatteryLevel() {
    // Fetch last state if exists
    final SbtResponseFrameBatteryInfo lastBatteryInfo = this.lastBatteryInfo;
    // The field is read once into a local, so the null check and the read use the same reference.
    // Null means no response has matched yet or the last one carried no battery info.
    return lastBatteryInfo != null ? lastBatteryInfo.getBatteryLevel() : null;
  }

  @Override
  public ISbtClientSession getSession() throws SbtClientNotConnectedException {
    // The session comes from the connection's current frame channel, so this can throw when not
    // connected, as the signature declares.
    return connection.getFrameChannel().getSession();
  }
}
