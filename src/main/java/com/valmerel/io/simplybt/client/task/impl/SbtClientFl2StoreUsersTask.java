/*
 * Stores a set of users on the device. Each user is encoded as a TLV, the encoded users are packed
 * into blocks that fit the session's payload size, and each block is sent with one raw store
 * command. An optional leading and an optional trailing signaling value are encoded with a
 * separate encoder and handed to the block composer along with the users. The task returns the
 * number of blocks sent and reports progress in users stored.
 */
package com.valmerel.io.simplybt.client.task.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.utils.SbtTlvUtils;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SbtClientFl2StoreUsersTask extends AbstractSbtClientTask<Integer>
{
  /**
   * Used when a constructor gets no signaling value; passing null explicitly leaves the leading
   * signaling TLV null.
   */
  public static final SbtUserActionSignaling DEFAULT_SIGNALING = SbtUserActionSignaling.BURST_ACTION;
  
  
  public final ISbtClientFl2MasterCmdHandler cmdHandler;
  public final SbtUser[] users;
  public final SbtUserActionSignaling signaling;
  public final SbtUserActionSignaling trailingSignaling;
  public final SbtTlvUtils tlvUtils = new SbtTlvUtils();
  
  
  public SbtClientFl2StoreUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, List<SbtUser> users) throws IllegalArgumentException
  {
    this(cmdHandler, users, DEFAULT_SIGNALING);
  }
  
  public SbtClientFl2StoreUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, List<SbtUser> users, SbtUserActionSignaling signaling) throws IllegalArgumentException
  {
    this(cmdHandler, users, signaling, null);
  }
  
  public SbtClientFl2StoreUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, List<SbtUser> users, SbtUserActionSignaling signaling, SbtUserActionSignaling trailingSignaling) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    ArgUtils.assertNotNull(users);
    this.cmdHandler = cmdHandler;
    // The list is copied into a new array, so later changes to the caller's list do not alter what
    // the task sends.
    this.users = users.toArray(new SbtUser[users.size()]);
    this.signaling = signaling;
    this.trailingSignaling = trailingSignaling;
  }
  
  public SbtClientFl2StoreUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, SbtUser[] users) throws IllegalArgumentException
  {
    this(cmdHandler, users, DEFAULT_SIGNALING);
  }
  
  public SbtClientFl2StoreUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, SbtUser[] users, SbtUserActionSignaling signaling) throws IllegalArgumentException
  {
    this(cmdHandler, users, signaling, null);
  }
  
  public SbtClientFl2StoreUsersTask(ISbtClientFl2MasterCmdHandler cmdHandler, SbtUser[] users, SbtUserActionSignaling signaling, SbtUserActionSignaling trailingSignaling) throws IllegalArgumentException
  {
    super();
    ArgUtils.assertNotNull(cmdHandler);
    ArgUtils.assertArrayNotNull(users);
    this.cmdHandler = cmdHandler;
    // The clone copies only the array, so the task owns its element order but shares the SbtUser
    // objects with the caller.
    this.users = users.clone();
    this.signaling = signaling;
    this.trailingSignaling = trailingSignaling;
  }
  
  
  @Override
  @SneakyThrows
  public final Integer doWork()
  {
    SbtUser[] users = this.users;
    // With no users the task returns 0 without touching the session or the codecs.
    if(users.length == 0) return 0;
    int totalCount = users.length;
    
    ISbtClientFl2MasterCmdHandler cmdHandler = this.cmdHandler;
    ISbtClientSession session = cmdHandler.getCmdExecutionStrategy().getSession();
    ISbtClientModelCodecProvider modelCodecProvider = session.getContext().getModelCodecProvider();
    ISimpleEncoder userTlvCodec = modelCodecProvider.getUserTlvCodec();
    ISimpleEncoder userActionSignalingTlvEncoder = modelCodecProvider.getUserActionSignalingTlvEncoder();
    
    ArrayList<SbtTlv> encodedUsers = new ArrayList<>(users.length);
    SbtTlv signaling, trailingSignaling;
    int pkgCnt = 0;
    int maxPayloadSize, sentUsersCount;
    Collection<SbtTlv[]> tlvGroups;
    // All encoding is done before any block is sent. If the codec rejects a user or a signaling
    // value, the task fails with an invalid-request error for the store-user-block opcode and
    // sends nothing.
    try
    {
      for(SbtUser user : users)
      {
        SbtTlv encodedUser = (SbtTlv) userTlvCodec.encode(user);
        encodedUsers.add(encodedUser);
      }
      signaling = (this.signaling != null)? (SbtTlv) userActionSignalingTlvEncoder.encode(this.signaling) : null;
      trailingSignaling = (this.trailingSignaling != null)? (SbtTlv) userActionSignalingTlvEncoder.encode(this.trailingSignaling) : null;
    }
    catch(CodecException ex)
    {
      throw new SbtClientCmdInvalidRequestException(SbtCmdConstants.OPCODE_TLV_STORE_USER_BLOCK, ex);
    }
    maxPayloadSize = session.getMaxPayloadSize();
    // The session's maximum payload size bounds each block, and the returned groups are sent in
    // iteration order.
    tlvGroups = this.tlvUtils.composeBlocks(encodedUsers, maxPayloadSize, signaling, trailingSignaling);
    sentUsersCount = 0;
    for(SbtTlv[] tlvGroup : tlvGroups)
    {
      // Cancellation is checked between blocks, so a cancel after some sends leaves those users
      // already stored.
      throwIfCanceled();
      int sentTlvCount = tlvGroup.length;
      cmdHandler.storeUsersRaw(tlvGroup);
      pkgCnt ++;
      // stat
      sentTlvCount -= (this.signaling != null)? 1 : 0;
      sentUsersCount += sentTlvCount;
      fireTaskProgress(sentUsersCount, totalCount);
    }
    return pkgCnt;
  }
}
