/*
 * Adds the FL3 MASTER Bluetooth user login on top of the FL2 MASTER handler it extends, reusing
 * the inherited execution strategy and model codec provider. Each performBtUserLogin overload
 * funnels into the one taking an SbtUserId and a PIN: a uuid is wrapped into a Bluetooth id and a
 * missing PIN becomes SbtUserExtraPin.EMPTY. That overload checks the id type, builds an SbtUser,
 * encodes it to TLV and passes it to performUserLoginRaw, which runs the login spec through the
 * strategy.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl3CmdSpecFactory;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

/**
 * Default implementation of the {@link ISbtClientFl3MasterCmdHandler
 * FL3 MASTER command tool suite}.
 */
public class DefaultSbtClientFl3MasterCmdHandler
extends DefaultSbtClientFl2MasterCmdHandler
implements ISbtClientFl3MasterCmdHandler
{
    /**
     * Created once in the constructor from the same FL3 factory that the superclass uses for its
     * own specs.
     */
    public final ISbtCmdSpec loginCmdSpec;

    /**
     * Creates a new instance of this class.
     * 
     * @param executionStrategy the
     *  {@link com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy
     *  command execution strategy} for this client.
     * @param cmdSpecFactoryFl3 the factory for creating suitable SibleBT
     *  FL3 MASTER {@link com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec
     *  command specifications}.
     * @param modelCodecProvider the codec provider for the SimpleBT object
     *  models to be used by this object.
     * 
     * @throws IllegalArgumentException if any of the parameters is
     *  {@code null}.
     */
    public DefaultSbtClientFl3MasterCmdHandler(
            final ISbtClientCmdExecutionStrategy executionStrategy
            ,final ISbtFl3CmdSpecFactory cmdSpecFactoryFl3
            ,final ISbtClientModelCodecProvider modelCodecProvider
            )
    throws IllegalArgumentException
    {
        // The FL3 factory is also handed to the FL2 MASTER superclass, which builds the inherited
        // command specs from it.
        super(
                executionStrategy
                ,cmdSpecFactoryFl3
                ,modelCodecProvider
                );

        this.loginCmdSpec =
                cmdSpecFactoryFl3.createTlvLoginCmdSpec();
    }

    @Override
    public void performBtUserLogin(
            final SbtUserUuid userUuid
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // An EMPTY PIN means no PIN is placed in the user object later.
        this.performBtUserLogin(
                userUuid
                ,SbtUserExtraPin.EMPTY
                );
    }

    @Override
    public void performBtUserLogin(
            final SbtUserUuid userUuid
            ,final SbtUserExtraPin extraPin
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // The uuid is checked here because it goes straight into a builder that fixes the id type
        // to BLUETOOTH.
        ArgUtils.assertNotNull(userUuid);

        this.performBtUserLogin(
                new SbtUserId.Builder()
                .setType(SbtUserType.BLUETOOTH)
                .setUuid(userUuid)
                .build()
                ,extraPin
                );
    }

    @Override
    public void performBtUserLogin(
            final SbtUserId userId
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        this.performBtUserLogin(
                userId
                ,SbtUserExtraPin.EMPTY
                );
    }

    @Override
    public void performBtUserLogin(
            final SbtUserId userId
            ,final SbtUserExtraPin extraPin
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        ArgUtils.assertNotNull(userId);

        // Only Bluetooth ids may log in; this check runs before the PIN null check, so a wrong
        // type is reported even when the PIN is also null.
        if(!SbtUserType.BLUETOOTH.equals(userId.getType()))
        {
            throw new IllegalArgumentException(
                    "invalid ID type: " + userId.getType()
                    );
        }

        ArgUtils.assertNotNull(extraPin);

        final SbtTlv requestData;
        try
        {
            final SbtUser.Builder builder =
                    new SbtUser.Builder()
                    .setId(userId);

            // An empty PIN is left out of the user object instead of being encoded as an empty
            // value.
            if(!extraPin.isEmpty())
            {
                builder.setExtraPin(extraPin);
            }

            final SbtUser user = builder.build();

            requestData = this.modelCodecProvider
                    .getUserTlvCodec()
                    .encode(user);
        }
        catch(final RuntimeException|CodecException cause)
        {
            // Runtime failures from the builder and codec are wrapped under the login opcode just
            // like codec errors, so callers see a single request exception type.
            throw new SbtClientCmdInvalidRequestException(
                    this.loginCmdSpec.getOpcode()
                    ,cause
                    );
        }

        // Sends only after the user has been encoded, so an invalid request never runs the
        // command.
        this.performUserLoginRaw(requestData);
    }

    public void performUserLoginRaw(
            final SbtTlv requestData
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        ArgUtils.assertNotNull(requestData);

        // Any result of the login command is discarded; failures reach the caller only as
        // exceptions thrown by the strategy.
        this.cmdExecutionStrategy.execAndProcessCmd(
                this.loginCmdSpec
                ,requestData
                );
    }
}
