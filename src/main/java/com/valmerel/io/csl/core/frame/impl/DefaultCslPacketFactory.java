/*
 * Wraps ciphered or plain frames in DefaultPacket objects together with local and remote endpoint
 * addresses and a timestamp. The overloads without a timestamp read the current millisecond value
 * from the injected provider. They then delegate to the matching overload that takes one.
 */
package com.valmerel.io.csl.core.frame.impl;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.io.transfer.impl.DefaultPacket;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;

public class DefaultCslPacketFactory implements ICslPacketFactory {


  /**
   * Only the overloads without a timestamp read it, once per packet.
   */
  public final ITimestampProvider timestampProvider;


  public DefaultCslPacketFactory(ITimestampProvider timestampProvider)
      throws IllegalArgumentException {

    ArgUtils.assertNotNull(timestampProvider);

    this.timestampProvider = timestampProvider;
  }


  @Override
  public IPacket<CslCipheredFrame> createPacket(IEpAddress local,
      IEpAddress remote, CslCipheredFrame frame)
          throws IllegalArgumentException {

    return createPacket(local, remote, this.timestampProvider.getMs(), frame);
  }


  @Override
  public IPacket<CslCipheredFrame> createPacket(IEpAddress local,
      IEpAddress remote, long ts, CslCipheredFrame frame)
          throws IllegalArgumentException {

    // The given timestamp is used as is, so a caller can stamp a packet with a time other than
    // now.
    return new DefaultPacket<CslCipheredFrame>(local, remote, ts, frame);
  }


  @Override
  public IPacket<CslFrame> createPacket(IEpAddress local, IEpAddress remote,
      CslFrame frame) {

    return createPacket(local, remote, this.timestampProvider.getMs(), frame);
  }


  @Override
  public IPacket<CslFrame> createPacket(IEpAddress local, IEpAddress remote,
      long ts, CslFrame frame) throws IllegalArgumentException {

    return new DefaultPacket<CslFrame>(local, remote, ts, frame);
  }

}
