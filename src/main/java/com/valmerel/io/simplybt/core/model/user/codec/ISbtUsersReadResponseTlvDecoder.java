package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadResponse;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadTlvResponse;

/**
 * Decodes the TLV answer to a user block read.
 */
public interface ISbtUsersReadResponseTlvDecoder {

    SbtUsersReadResponse decode(SbtUsersReadTlvResponse tlvResponse) throws IllegalArgumentException, CodecException;

}
