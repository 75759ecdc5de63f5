/*
 * Declares a typed, per-setting view of device configuration: each getter returns one parameter as
 * an int, a boolean or an SbtCfgValueString, and each setter writes one. Every parameter getter
 * and setter declares InterruptedException, SbtClientNotConnectedException and
 * SbtClientCfgParamException, so callers must handle an interrupted wait, a missing connection and
 * parameter-level failures on each call. getRawParamHandler exposes the key-based
 * ISbtClientCfgRawIoHandler, which reads and writes by parameter key and controls the value cache.
 * Both setBtName overloads also declare IllegalArgumentException.
 */
package com.valmerel.io.simplybt.client.cfg;

import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgValueString;

/**
 * Simplifies high-level parameter read/write access.
 */
public interface ISbtClientCfgParamHandler {

    // ----------------------------------------------------------------
    // reset API
    // ----------------------------------------------------------------
    void clearCache();

    // --------------------------------------------------------------------------
    // parameter get (read) API
    // --------------------------------------------------------------------------
    int getBtUsersInMemory() throws InterruptedException, SbtClientNotConnectedException, SbtClientCfgParamException;

    /**
     * Returns a per-kind user count as a plain int, one of four such counters alongside
     * getBtUsersInMemory, getPinUsersInMemory and getRfidUsersInMemory.
     */
    int getInvitationUsersInMemory() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    int getPinUsersInMemory() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Declares no checked exceptions, unlike all the parameter getters here; the returned handler
     * works by SbtCfgParamKey or SbtCfgParamTypedKey rather than by named setting.
     */
    ISbtClientCfgRawIoHandler getRawParamHandler();

    int getRfidUsersInMemory() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Unlike the four per-kind counters, the total is returned as an SbtCfgValueString, not as an
     * int.
     */
    SbtCfgValueString getTotalUsersInMemoryInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Boolean getters report a parameter state directly; there is no matching setter for this one
     * in this interface.
     */
    boolean isOemPasswordSet() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Reports the state that setBtNameUnlocked(true/false) changes.
     */
    boolean isBtNameUnlocked() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Read counterpart of setCfgSwitchSoundEnabled.
     */
    boolean isCfgSwitchSoundEnabled() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Read counterpart of setCfgSwitchSoundOpenEnabled.
     */
    boolean isCfgSwitchSoundOpenEnabled() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Read counterpart of setPassageModeEnabled.
     */
    boolean isPassageModeEnabled() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Privacy mode has no setter in this interface, so through this API it can only be read.
     */
    boolean isPrivacyModeEnabled() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Read counterpart of setVipModeEnabled.
     */
    boolean isVipModeEnabled() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Information getters from here on return SbtCfgValueString rather than a number or flag, so
     * callers receive the value in that wrapped form.
     */
    SbtCfgValueString getBatterLevelInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getBtHwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Read counterpart of both setBtName overloads.
     */
    SbtCfgValueString getBtName() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getBtSwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * The MainBoard getters form a group for hardware, loader, preloader and software versions,
     * the MAC address and the UID.
     */
    SbtCfgValueString getMainBoardHwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getLockTypeInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getMainBoardLoaderVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getMainBoardMacAddressInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getMainBoardPreloaderVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getMainBoardSwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getMainBoardUidInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getMasterCardLevelInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getMasterCardSetInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * The X1rExt getters mirror the X1rInt getters below, with hardware, loader and software
     * versions and a MAC address for each.
     */
    SbtCfgValueString getX1rExtHwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getX1rExtLoaderVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getX1rExtMacAddressInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getX1rExtSwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Same four values as the X1rExt group.
     */
    SbtCfgValueString getX1rIntHwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getX1rIntLoaderVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getX1rIntMacAddressInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    SbtCfgValueString getX1rIntSwVersionInfo() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    // --------------------------------------------------------------------------
    // parameter set (write) API
    // --------------------------------------------------------------------------

    /**
     * Sets the BT name.
     */
    void setBtName(SbtCfgValueString newBtName)
            throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Sets the BT name.
     */
    void setBtName(String btName)
            throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Unlocks (true) or locks (false) the BT name parameter.
     */
    void setBtNameUnlocked(boolean unlocked) throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Enables/disables config switch sound.
     */
    void setCfgSwitchSoundEnabled(boolean enabled) throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Enables/disables config switch sound 'open'.
     */
    void setCfgSwitchSoundOpenEnabled(boolean enabled) throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Enables/disables Passage-Mode.
     */
    void setPassageModeEnabled(boolean enabled) throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Enables/disables VIP-Mode.
     */
    void setVipModeEnabled(boolean enabled) throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;
}
