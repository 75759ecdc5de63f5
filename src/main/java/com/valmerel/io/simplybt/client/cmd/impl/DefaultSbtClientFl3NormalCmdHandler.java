package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl3CmdSpecFactory;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.open.SbtOpenValidationMode;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserInvitationCode;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

/**
 * Default implementation of the {@link ISbtClientFl3NormalCmdHandler
 * FL3 NORMAL command tool suite}.
 */
public class DefaultSbtClientFl3NormalCmdHandler
extends DefaultSbtClientFl2NormalCmdHandler
implements ISbtClientFl3NormalCmdHandler
{
    /**
     * This OPEN/ADV spec is separate from the inherited plain open spec. Its opcode also tags
     * decodeUser failures.
     */
    public final ISbtCmdSpec openAdvCmdSpec;
    public final ISbtCmdSpec invitationEnrollCmdSpec;

    /**
     * Creates a new instance of this class.
     * 
     * @param executionStrategy the
     *  {@link com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy
     *  command execution strategy} for this client.
     * @param cmdSpecFactoryFl3 the factory for creating suitable SibleBT
     *  FL3 NORMAL {@link com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec
     *  command specifications}.
     * @param modelCodecProvider the codec provider for the SimpleBT object
     *  models to be used by this object.
     * 
     * @throws IllegalArgumentException if any of the parameters is
     *  {@code null}.
     */
    public DefaultSbtClientFl3NormalCmdHandler(
            final ISbtClientCmdExecutionStrategy executionStrategy
            ,final ISbtFl3CmdSpecFactory cmdSpecFactoryFl3
            ,final ISbtClientModelCodecProvider modelCodecProvider
            )
    throws IllegalArgumentException
    {
        // The FL3 factory is passed up as the FL2 one, so the inherited open, read and update
        // specs come from it too.
        super(
                executionStrategy
                ,cmdSpecFactoryFl3
                ,modelCodecProvider
                );

        this.openAdvCmdSpec =
                cmdSpecFactoryFl3.createTlvOpenCmdSpec();
        this.invitationEnrollCmdSpec =
                cmdSpecFactoryFl3.createTlvInvitationEnrollCmdSpec();
    }

    /** Decodes the given user data TLV block to an SBT user object that
     *  was sent as a response from the SBT FL3 device.
     * 
     * @param responseData the TLV block to extract the SBT user objects
     *  data from.
     * 
     * @return the SBT user object that was extracted from the user data
     *  TLV block.
     * 
     * @throws SbtClientCmdInvalidResponseException in case the user data
     *  object could not be extracted from the user data TLV block.
     */
    public final SbtUser decodeUser(
            final SbtTlv responseData
            )
    throws SbtClientCmdInvalidResponseException
    {
        // Failures are always reported against the OPEN/ADV opcode, whatever command produced the
        // TLV. Only CodecException is wrapped.
        try
        {
            return this.codecProvider
                    .getUserTlvCodec()
                    .decode(responseData);
        }
        catch(final CodecException cause)
        {
            throw new SbtClientCmdInvalidResponseException(
                    this.openAdvCmdSpec.getOpcode()
                    ,"invalid user data TLV"
                    ,cause
                    );
        }
    }

    /** Open an SBT via a OPEN/ADV (advanced command) request with the
     *  whitelist credential validation mode and use the given user object
     *  to identify the user that wants to open the SBT at the local SBT
     *  FL3 device.
     * 
     * @param openType the open type of the request.
     * @param user the user object to identify the user for the request.
     * 
     * @return the user's SBT user object in case the SBT was successfully
     *  opened.
     * 
     * @throws IllegalArgumentException if either of the parameters is
     *  {@code null}.
     * @throws InterruptedException in case the thread disruption policy
     *  does not allow to interrupt any waiting operation.
     * @throws SbtClientNotConnectedException in case this client has
     *  already been closed and is not anymore connected to any SBT node.
     * @throws SbtClientCmdException in case the command execution has
     *  finished with an unexpected result.
     */
    public final SbtUser openAdvWithWhitelistCred(
            final SbtOpenType openType
            ,final SbtUser user
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        final ISbtClientModelCodecProvider mcp =
                this.codecProvider;

        // The null checks come before any encoding, so a null surfaces as IllegalArgumentException
        // and not as an invalid-request error.
        ArgUtils.assertNotNull(openType);
        ArgUtils.assertNotNull(user);

        final SbtOpenValidationMode openValMode =
                SbtOpenValidationMode.WHITELIST_CREDENTIAL;

        final SbtTlv[] requestData;

        try
        {
            // Argument order is fixed: open type, validation mode, then the user. Any encoder
            // failure aborts the whole request before anything is sent.
            requestData = new SbtTlv[]
            {
                    mcp.getOpenTypeTlvEncoder()
                    .encode(openType)

                    // arg #2: open validation mode

                    ,mcp.getOpenValidationModeTlvEncoder()
                    .encode(openValMode)

                    // arg #3: user object
                    ,mcp.getUserTlvCodec()
                    .encode(user)
            };
        }
        catch(final CodecException cause)
        {
            throw new SbtClientCmdInvalidRequestException(
                    this.openAdvCmdSpec.getOpcode()
                    ,cause
                    );
        }

        // The OPEN/ADV response is decoded as the user object returned by the device.
        return this.decodeUser(
                this.openAdvRaw(requestData)
                );
    }

    @Override
    public SbtTlv openAdvRaw(
            final SbtTlv[] requestData
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // The TLVs are sent as the caller built them, with no check of their content.
        ArgUtils.assertArrayNotNull(requestData);

        // The cast to Object[] hands the TLVs to the strategy as the command's individual
        // arguments, in array order.
        return (SbtTlv) this.executionStrategy
                .execAndProcessCmd(
                        this.openAdvCmdSpec
                        ,(Object[])requestData
                        );
    }

    @Override
    public SbtUser openAdvWithWhitelistCred(
            final SbtOpenType openType
            ,final SbtUserId userId
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        // Passing no PIN means EMPTY, which leaves the PIN out of the user object.
        return this.openAdvWithWhitelistCred(
                openType
                ,userId
                ,SbtUserExtraPin.EMPTY
                );
    }

    @Override
    public SbtUser openAdvWithWhitelistCred(
            final SbtOpenType openType
            ,final SbtUserId userId
            ,final SbtUserExtraPin userExtraPin
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        ArgUtils.assertNotNull(userId);
        ArgUtils.assertNotNull(userExtraPin);

        final SbtUser.Builder builder =
                new SbtUser.Builder()
                .setId(userId);

        // An empty PIN is left out, not sent as an empty value.
        if(!userExtraPin.isEmpty())
        {
            builder.setExtraPin(userExtraPin);
        }

        return this.openAdvWithWhitelistCred(
                openType
                ,builder.build()
                );
    }

    @Override
    public SbtUser openAdvWithVirtualCred(
            final SbtOpenType openType
            ,final SbtOemLoginPwd oemLoginPwd
            ,final SbtUserId userId
            ,final SbtUserOptions userOptions
            ,final SbtUserDescription userDesc)
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        final ISbtClientModelCodecProvider mcp =
                this.codecProvider;

        ArgUtils.assertNotNull(openType);
        ArgUtils.assertNotNull(oemLoginPwd);
        // checkUserType also rejects a null ID. Only BLUETOOTH IDs are accepted here.
        this.checkUserType(SbtUserType.BLUETOOTH,userId);
        ArgUtils.assertNotNull(userOptions);
        ArgUtils.assertNotNull(userDesc);

        // An empty OEM password is refused locally, before anything is encoded or sent.
        if(oemLoginPwd.isEmpty())
        {
            throw new IllegalArgumentException("pwd must not be empty");
        }

        final SbtOpenValidationMode openValMode =
                SbtOpenValidationMode.VIRTUAL_CREDENTIAL;

        // In this mode the user object carries options and a description but never an extra PIN.
        final SbtUser user =
                new SbtUser.Builder()
                .setId(userId)
                .setOptions(userOptions)
                .setDescription(userDesc)
                .build();

        final SbtTlv[] requestData;

        try
        {
            // The four arguments go in a fixed order: open type, validation mode, user, then the
            // OEM credentials.
            requestData = new SbtTlv[]
            {
                    mcp.getOpenTypeTlvEncoder()
                    .encode(openType)

                    // arg #2: open validation mode

                    ,mcp.getOpenValidationModeTlvEncoder()
                    .encode(openValMode)

                    // arg #3: user object

                    ,mcp.getUserTlvCodec()
                    .encode(user)

                    // arg #4: OEM credentials

                    ,mcp.getOpenOemLoginPwdTlvEncoder()
                    .encode(oemLoginPwd)
            };
        }
        catch(final CodecException cause)
        {
            throw new SbtClientCmdInvalidRequestException(
                    this.openAdvCmdSpec.getOpcode()
                    ,cause
                    );
        }

        return this.decodeUser(
                this.openAdvRaw(requestData)
                );
    }

    @Override
    public void enrollBtUserViaInvitation(
            final SbtUserId userId
            ,final SbtUserInvitationCode userInvCode
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        ArgUtils.assertNotNull(userId);
        ArgUtils.assertNotNull(userInvCode);

        // The invitation code becomes the UUID of an INVITATION-type ID, so both overloads send
        // the same two-ID request.
        final SbtUserId invitationId =
                new SbtUserId.Builder()
                .setType(SbtUserType.INVITATION)
                .setUuid(
                        SbtUserUuid.fromInvitationCode(
                                userInvCode
                                )
                        )
                .build();

        this.enrollBtUserViaInvitation(
                userId
                ,invitationId
                );
    }

    @Override
    public void enrollBtUserViaInvitation(
            final SbtUserId userId
            ,final SbtUserId invitationId
            )
    throws IllegalArgumentException
    ,InterruptedException
    ,SbtClientNotConnectedException
    ,SbtClientCmdException
    {
        final ISbtCmdSpec cmdSpec =
                this.invitationEnrollCmdSpec;

        // Both type checks run before encoding. Either a type mismatch or a null ID throws
        // IllegalArgumentException and nothing is sent.
        this.checkUserType(
                SbtUserType.BLUETOOTH
                ,userId
                );
        this.checkUserType(
                SbtUserType.INVITATION
                ,invitationId
                );

        final SbtTlv[] requestData;

        try
        {
            // One encoder serves both IDs. The user's ID goes first and the invitation ID second.
            final ISimpleEncoder<SbtUserId,SbtTlv> userIdTlvEnc =
                    this.codecProvider.getUserIdTlvCodec();

            requestData = new SbtTlv[]
            {
                    userIdTlvEnc.encode(userId)
                    ,userIdTlvEnc.encode(invitationId)
            };
        }
        catch(final CodecException cause)
        {
            throw new SbtClientCmdInvalidRequestException(
                    cmdSpec.getOpcode()
                    ,cause
                    );
        }

        // do not care about the response
        this.executionStrategy.execAndProcessCmd(
                cmdSpec
                ,(Object[])requestData
                );
    }
}
