/*
 * Declares the Fl2 master command set: OEM login and setting its password; reading, storing and
 * erasing users; clearing and querying user lists; reading the log and config parameters; writing
 * a config parameter; pinging; and reading notification data. Most operations come as a typed
 * method plus a Raw method that takes or returns SbtTlv values. Block reads take either a size
 * limit and start offset or an SbtReadBlockRequest. Every method can throw InterruptedException,
 * SbtClientNotConnectedException and SbtClientCmdException.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserListsInfo;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadResponse;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadTlvResponse;

public interface ISbtClientFl2MasterCmdHandler extends ISbtClientCmdHandler {

    /**
     * performOemLogin and setOemLogin both take an SbtOemLoginPwd, so the same password value fits
     * either call.
     */
    public void performOemLogin(SbtOemLoginPwd oemLoginPwd) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void setOemLogin(SbtOemLoginPwd oemLoginPwd) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Returns the same SbtUsersReadResponse type as the SbtReadBlockRequest overload; the two
     * overloads differ in how the block bounds are passed.
     */
    public SbtUsersReadResponse readUsers(int sizeLimit, int startOffset) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtUsersReadResponse readUsers(SbtReadBlockRequest blockRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * The raw user reads return SbtUsersReadTlvResponse rather than SbtUsersReadResponse.
     */
    public SbtUsersReadTlvResponse readUsersRaw(int sizeLimit, int startOffset) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtUsersReadTlvResponse readUsersRaw(SbtReadBlockRequest blockRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Reads one user by SbtUserId; readUserRaw instead takes the id as an SbtTlv and returns the
     * user as an SbtTlv.
     */
    public SbtUser readUser(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtTlv readUserRaw(SbtTlv userIdTlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Takes no argument, so, like the other argument-free methods here, it declares no
     * IllegalArgumentException.
     */
    public void ping() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void storeUser(SbtUser user) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * This overload adds an SbtUserActionSignaling; the one-argument form leaves that value to the
     * implementation.
     */
    public void storeUser(SbtUser user, SbtUserActionSignaling signaling) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Stores several users in one call from an SbtTlv array, where storeUser takes a single
     * SbtUser.
     */
    public void storeUsersRaw(SbtTlv[] usersTlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void clearUserLists() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void eraseUser(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Takes the same SbtUserActionSignaling option as storeUser; eraseUsersRaw takes its ids as an
     * SbtTlv array instead.
     */
    public void eraseUser(SbtUserId userId, SbtUserActionSignaling signaling) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void eraseUsersRaw(SbtTlv[] userIds) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtUserListsInfo getUserListsInfo() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Log reads follow the same two-overload shape as readUsers: one with two ints, one with an
     * SbtReadBlockRequest.
     */
    public SbtLogEntriesReadResponse readLog(int sizeLimit, int startOffset) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtLogEntriesReadResponse readLog(SbtReadBlockRequest blockRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtCfgParamsReadResponse readCfgParams(int sizeLimit, int startOffset) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtCfgParamsReadResponse readCfgParams(SbtReadBlockRequest blockRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Unlike readCfgParams, the raw config read has no int-pair overload and accepts only an
     * SbtReadBlockRequest.
     */
    public SbtCfgParamsRawReadResponse readCfgParamsRaw(SbtReadBlockRequest blockRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void writeCfgParam(SbtCfgParamEntry cfgParam) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Writes one SbtCfgParamRawEntry; writeCfgParam takes the typed SbtCfgParamEntry instead.
     */
    public void writeCfgParamRaw(SbtCfgParamRawEntry cfgParamRaw) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * The four WlAdd and WlDup readers, for Pin and for Rfid, take no argument and each return
     * SbtNotificationUserIdData.
     */
    public SbtNotificationUserIdData readNotificationWlAddPin() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtNotificationUserIdData readNotificationWlDupPin() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtNotificationUserIdData readNotificationWlAddRfid() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtNotificationUserIdData readNotificationWlDupRfid() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * The generic raw reader: the caller picks the notification by SbtNotificationId and gets
     * SbtNotificationRawData back.
     */
    public SbtNotificationRawData readNotificationDataRaw(SbtNotificationId notificationId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
}
