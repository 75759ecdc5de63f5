package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadResponse;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadTlvResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * SBT {@link SbtUsersReadResponse} and {@link SbtUsersReadTlvResponse} encoder/decoder.
 */
public class SbtUsersReadResponseTlvCodec implements ISbtUsersReadResponseTlvDecoder,
        ISimpleCodec<SbtUsersReadResponse, SbtUsersReadTlvResponse> {

    /**
     * Raw type: decode results are cast to SbtUser and encode inputs are SbtUser, so the codec
     * must handle exactly that type.
     */
    public final ISbtModelTlvCodec userDataCodec;


    /**
     * Constructor.
     */
    public SbtUsersReadResponseTlvCodec() {
        // Defaults to the SbtUserDataTlvCodec user codec.
        this(new SbtUserDataTlvCodec());
    }

    /**
     * Constructor accepting the {@link SbtUser} codec to use.
     *
     * @param userCodec a user codec
     * @throws IllegalArgumentException in case of invalid arguments (i.e. is {@code 'null'})
     */
    public SbtUsersReadResponseTlvCodec(final ISbtModelTlvCodec<SbtUser> userCodec) throws IllegalArgumentException {
        ArgUtils.assertNotNull(userCodec);

        userDataCodec = userCodec;
    }


    @Override
    public SbtUsersReadResponse decode(final SbtUsersReadTlvResponse tlvResponse) throws IllegalArgumentException,
            CodecException {
        ArgUtils.assertNotNull(tlvResponse);

        // Only runtime exceptions are wrapped; InvalidInputException from decodeResponse passes
        // through unchanged.
        try {
            return decodeResponse(tlvResponse);
        }
        catch (RuntimeException exc) {
            throw new CodecException("internal decoding error", exc);
        }
    }

    @Override
    public SbtUsersReadTlvResponse encode(final SbtUsersReadResponse response) throws IllegalArgumentException,
            CodecException {
        ArgUtils.assertNotNull(response);

        try {
            return encodeResponse(response);
        }
        catch (RuntimeException exc) {
            throw new CodecException("internal encoding error", exc);
        }
    }


    /**
     * Decodes the given {@link SbtUsersReadTlvResponse}.
     *
     * @param encObj a {@link SbtUsersReadTlvResponse} object to decode
     * @return a received {@link SbtUsersReadResponse} object
     * @throws InvalidInputException in case of invalid response TLV elements
     */
    public final SbtUsersReadResponse decodeResponse(final SbtUsersReadTlvResponse encObj)
            throws InvalidInputException {
        final SbtUser[] users;

        int parsingFailures = 0;

        final SbtTlv[] encTlvArr = encObj.getTlvEntries();
        // An empty TLV list gives an empty user array with zero parsing failures.
        if (0 == encTlvArr.length) {
            users = new SbtUser[0];
        } else {
            final List<SbtUser> userList = new ArrayList<>(encTlvArr.length);
            for (int i = 0; i < encTlvArr.length; i++) {
                try {
                    final SbtTlv encObjEntry = encTlvArr[i];
                    // A null entry aborts the whole decode with InvalidInputException instead of
                    // counting as a failure.
                    ArgUtils.assertNotNull(encObjEntry);
                    // entries the user codec can't handle are counted as parsing failures
                    final SbtUser user = userDataCodec.canDecode(encObjEntry) ?
                            (SbtUser) userDataCodec.decode(encObjEntry) : null;
                    // A null from decode is counted the same way as an entry the codec cannot
                    // handle.
                    if (user == null) {
                        ++parsingFailures;
                    } else {
                        userList.add(user);
                    }
                } catch (RuntimeException | CodecException exc) {
                    throw new InvalidInputException(
                            "failed to decode entry at index: " + i + " - " + exc.getMessage(),
                            exc);
                }
            }
            // Users keep the order of the entries, with skipped ones left out. For example, five
            // entries with two unrecognised give three users and a failure count of 2.
            users = userList.toArray(new SbtUser[userList.size()]);
        }

        // The remaining count is passed through unchanged.
        return new SbtUsersReadResponse(users,
                parsingFailures,
                encObj.getRemaining());
    }

    /**
     * Encodes the given {@link SbtUsersReadResponse}.
     *
     * @param decObj a {@link SbtUsersReadResponse} object to encode
     * @return a created {@link SbtUsersReadTlvResponse} object
     * @throws InvalidInputException in case of invalid user TLV arrays
     */
    public final SbtUsersReadTlvResponse encodeResponse(final SbtUsersReadResponse decObj)
            throws InvalidInputException {
        final SbtUser[] users = decObj.getUsers();
        // One TLV per user, in the same order. The parsing failure count is not encoded, so it is
        // lost when a response is re-encoded.
        final SbtTlv[] usersEnc = new SbtTlv[users.length];
        for (int i = 0; i < users.length; i++) {
            try {
                // Any single failing user aborts the whole encode and names its index.
                usersEnc[i] = (SbtTlv) userDataCodec.encode(users[i]);
            } catch (RuntimeException | CodecException exc) {
                throw new InvalidInputException(
                        "failed to encode entry at index: " + i + " - " + exc.getMessage(),
                        exc);
            }
        }

        return new SbtUsersReadTlvResponse(usersEnc,
                decObj.getRemaining());
    }

}
