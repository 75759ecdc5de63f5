/*
 * Sends FL2 NORMAL commands (open, read and update of a Bluetooth user) through one shared command
 * execution strategy, using command specs built once in the constructor. The typed read and update
 * methods check their arguments, encode model objects to TLV through the codec provider and pass
 * the TLV to their raw counterparts, which hand it to the strategy; open passes its request object
 * to the strategy directly. Encoding failures become invalid-request exceptions and a failed
 * response decode becomes an invalid-response exception, each carrying the opcode of the spec
 * involved. A read result is decoded back into limited BT user data, while update results are
 * dropped.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl2CmdSpecFactory;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUserChangePinRequest;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

/**
 * Default implementation of the {@link ISbtClientFl2NormalCmdHandler
 * FL2 NORMAL command tool suite}.
 */
public class DefaultSbtClientFl2NormalCmdHandler
implements ISbtClientFl2NormalCmdHandler
{
    /**
     * Every command of this handler runs through this strategy, and each caller casts its Object
     * result to the type that command yields.
     */
    public final ISbtClientCmdExecutionStrategy executionStrategy;
    /**
     * Source of the TLV encoders and decoders; each method fetches its codec at call time instead
     * of caching it.
     */
    public final ISbtClientModelCodecProvider codecProvider;

    /**
     * Built once from the factory, so every call reuses the same spec; the read and update specs
     * also supply the opcode attached to encode and decode errors.
     */
    public final ISbtCmdSpec openCmdSpec;
    public final ISbtCmdSpec updateBtUserCmdSpec;
    public final ISbtCmdSpec readBtUserCmdSpec;

    /**
     * Creates a new instance of this class.
     * 
     * @param executionStrategy the
     *  {@link com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy
     *  command execution strategy} for this client.
     * @param cmdSpecFactoryFl2 the factory for creating suitable SibleBT
     *  FL2 NORMAL {@link com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec command
     *  specifications}.
     * @param modelCodecProvider the codec provider for the SimpleBT object
     *  models to be used by this object.
     * 
     * @throws IllegalArgumentException if any of the parameters is
     *  {@code null}.
     */
    public DefaultSbtClientFl2NormalCmdHandler(
            final ISbtClientCmdExecutionStrategy executionStrategy
            ,final ISbtFl2CmdSpecFactory cmdSpecFactoryFl2
            ,final ISbtClientModelCodecProvider modelCodecProvider
            )
    throws IllegalArgumentException
    {
        // All three arguments are checked before any field is set or the factory is called, so a
        // null argument leaves no half-built handler.
        ArgUtils.assertNotNull(executionStrategy);
        ArgUtils.assertNotNull(cmdSpecFactoryFl2);
        ArgUtils.assertNotNull(modelCodecProvider);

        this.executionStrategy =
                executionStrategy;
        this.codecProvider =
                modelCodecProvider;

        // Specs are created eagerly, so the factory is needed only during construction and is not
        // kept as a field.
        this.openCmdSpec =
                cmdSpecFactoryFl2.createOpenCmdSpec();
        this.updateBtUserCmdSpec =
                cmdSpecFactoryFl2.createTlvUpdateBtUserCmdSpec();
        this.readBtUserCmdSpec =
                cmdSpecFactoryFl2.createTlvReadBtUserCmdSpec();
    }

    /** Checks that the given SBT user ID has the requested type. */
    public final void checkUserType(
            final SbtUserType requestedType
            ,final SbtUserId id
            )
    {
        ArgUtils.assertNotNull(id);

        // A mismatch reports both types, e.g. requesting BLUETOOTH for an INVITATION id puts both
        // type values into the message so the caller sees which one arrived.
        if(!id.getType().equals(requestedType))
        {
            throw new IllegalArgumentException(
                    "user type mismatch - exp: " + requestedType
                    + ", got: " + id.getType()
                    );
        }
    }

    /** Encodes the given SBT user ID object to a TLV object or throws an
     *  exception if encoding fails.
     * 
     * @param id the ID object to encode.
     * @param opcode the command opcode to be used as an error reference.
     * 
     * @return the TLV structure containing the encoded ID object data.
     * 
     * @throws SbtClientCmdInvalidRequestException in case encoding
     *  fails.
     * @throws IllegalArgumentException if any of the parameters is
     *  {@code null}.
     */
    public final SbtTlv encodeUserId(
            final SbtUserId id
            ,final SbtOpcode opcode
            )
    throws SbtClientCmdInvalidRequestException
    ,IllegalArgumentException
    {
        ArgUtils.assertNotNull(id);
        ArgUtils.assertNotNull(opcode);

        // The null checks above stay outside the try, so they still raise IllegalArgumentException
        // rather than being wrapped.
        try
        {
            return this.codecProvider
                    .getUserIdTlvCodec()
                    .encode(id);
        }
        catch(final RuntimeException|CodecException e)
        {
            // Both checked codec failures and runtime exceptions thrown by the codec are wrapped,
            // so callers see only SbtClientCmdInvalidRequestException tagged with the opcode they
            // passed in.
            throw new SbtClientCmdInvalidRequestException(
                    opcode
                    ,e
                    );
        }
    }

    @Override
    public ISbtClientCmdExecutionStrategy getCmdExecutionStrategy()
    {
        return this.executionStrategy;
    }

    @Override
    public SbtOpenResponse open(
            final SbtUserUuid userUuid
            ,final SbtOpenType openType
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // Builds a request without an extra PIN and reuses the request-based overload, so all open
        // variants share one execution path.
        return this.open(
                new SbtOpenRequest(
                        userUuid
                        ,openType
                        )
                );
    }

    @Override
    public SbtOpenResponse open(
            final SbtUserUuid userUuid
            ,final SbtOpenType openType
            ,final SbtUserExtraPin userExtraPin
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // Same as the two-argument overload but the request also carries the extra PIN.
        return this.open(
                new SbtOpenRequest(
                        userUuid
                        ,openType
                        ,userExtraPin
                        )
                );
    }

    @Override
    public SbtOpenResponse open(
            final SbtOpenRequest openRequest
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        ArgUtils.assertNotNull(openRequest);

        // The cast relies on the open spec yielding an SbtOpenResponse; any other result type
        // would raise ClassCastException here.
        return (SbtOpenResponse) this.executionStrategy
                .execAndProcessCmd(
                        this.openCmdSpec
                        ,openRequest
                        );
    }

    @Override
    public SbtUserLimitedBtData readBtUser(
            final SbtUserId id
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // Rejects a null or non-Bluetooth id before anything is encoded or sent.
        this.checkUserType(SbtUserType.BLUETOOTH,id);

        final ISbtCmdSpec cmdSpec =
                this.readBtUserCmdSpec;

        // The read spec's opcode is passed so an encoding failure is reported against the read
        // command.
        final SbtTlv request =
                this.encodeUserId(id,cmdSpec.getOpcode());

        // Goes through the raw method so the typed and raw read paths run the command identically.
        final SbtTlv response =
                this.readBtUserRaw(request);

        try
        {
            // Only CodecException is wrapped here; a response TLV that does not decode to limited
            // BT data is reported as an invalid response under the read opcode.
            return this.codecProvider
                    .getUserLimitedBtDataTlvDecoder()
                    .decode(response);
        }
        catch(final CodecException cause)
        {
            throw new SbtClientCmdInvalidResponseException(
                    cmdSpec.getOpcode()
                    ,cause
                    );
        }
    }

    @Override
    public void updateBtUser(
            final SbtUserId id
            ,final SbtUserExtraPin extraPinOld
            ,final SbtUserExtraPin extraPinNew
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // Packs the id and both PINs into one change-pin request and reuses the request-based
        // overload, so both forms encode and send the same way.
        this.updateBtUser(
                new SbtUserChangePinRequest.Builder()
                .setId(id)
                .setExtraPinOld(extraPinOld)
                .setExtraPinNew(extraPinNew)
                .build()
                );
    }

    @Override
    public void updateBtUser(
            final SbtUserChangePinRequest changePinRequest
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        final SbtTlv requestData;

        try
        {
            // Encoding happens before the command runs, so a request that cannot be encoded is
            // never sent and is reported under the update opcode.
            requestData = this.codecProvider
                    .getUserChangePinRequestTlvEncoder()
                    .encode(changePinRequest);
        }
        catch(final CodecException cause)
        {
            throw new SbtClientCmdInvalidRequestException(
                    this.updateBtUserCmdSpec.getOpcode()
                    ,cause
                    );
        }

        // The update yields no data, so nothing is decoded or returned.
        this.updateBtUserRaw(requestData);
    }

    @Override
    public SbtTlv readBtUserRaw(
            final SbtTlv requestData
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        ArgUtils.assertNotNull(requestData);

        // The cast relies on the read spec yielding an SbtTlv, which readBtUser then decodes.
        return (SbtTlv) this.executionStrategy.execAndProcessCmd(
                this.readBtUserCmdSpec
                ,requestData
                );
    }

    @Override
    public void updateBtUserRaw(
            final SbtTlv requestData
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        ArgUtils.assertNotNull(requestData);

        // The strategy's result is discarded because the update has nothing to hand back to the
        // caller.
        this.executionStrategy.execAndProcessCmd(
                this.updateBtUserCmdSpec
                ,requestData
                );
    }
}
