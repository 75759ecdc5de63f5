/*
 * Treats the whole payload of an end-download request as CRC data. Encoding returns the request's
 * CRC bytes, and decoding wraps every input byte without any length check or framing.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateEndRequest;

public class SbtCmdEndDownloadRequestCodec
    implements ISimpleDataCodec<SbtDeviceFwUpdateEndRequest> {

  @Override
  public byte[] encode(SbtDeviceFwUpdateEndRequest endRequest)
      throws IllegalArgumentException, CodecException {
    // A null request is rejected before any CRC access.
    ArgUtils.assertNotNull(endRequest);

    return endRequest.getCrcData().toArray();
  }

  @Override
  public SbtDeviceFwUpdateEndRequest decode(byte[] b)
      throws IllegalArgumentException, CodecException {
    ArgUtils.assertNotNull(b);
    // Clones the array before createUnsafe so that later changes to the caller's b cannot alter
    // the stored CRC.
    final UBytes crc = UBytes.createUnsafe(b.clone());

    return new SbtDeviceFwUpdateEndRequest(crc);
  }

  @Override
  public SbtDeviceFwUpdateEndRequest decode(IBytes encData)
      throws IllegalArgumentException, CodecException {
    ArgUtils.assertNotNull(encData);
    // This overload takes the bytes from an IBytes view instead of a raw array. The result has the
    // same shape as the array overload.
    final UBytes crc = UBytes.createUnsafe(encData.toArray());

    return new SbtDeviceFwUpdateEndRequest(crc);
  }

}
