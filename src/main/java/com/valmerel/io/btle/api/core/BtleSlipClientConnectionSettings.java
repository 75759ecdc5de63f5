/*
 * Holds the options for one client connection and builds them through a nested Builder. The
 * Builder edits a private working instance and copies it into a new instance on build. All copying
 * goes through copyFrom and apply, which share most values by reference but give each instance its
 * own PHY set. The static read and write helpers reach the private fields directly and do no
 * checks; the Builder setters check their arguments first. A build needs a device address and at
 * least one preferred PHY, and every other field starts from a default.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Queue;
import java.util.Set;

public class BtleSlipClientConnectionSettings extends AbstractSimplePojo
{

    /**
     * Starts from the defaults of the private constructor, so the device address stays null until
     * setDeviceAddress is called, and build fails without it.
     */
    public static class Builder
    {
        private final BtleSlipClientConnectionSettings tmp = new BtleSlipClientConnectionSettings();

        public Builder()
            throws IllegalArgumentException
        {
            super();
        }

        /**
         * Copies every field of other into the working instance. The PHY set is copied into the
         * builder's own set, so later setPreferredPhy calls do not touch other.
         */
        public Builder(final BtleSlipClientConnectionSettings other)
            throws IllegalArgumentException
        {
            super();
            copyFrom(this.tmp, other);
        }

        /**
         * Checks the working instance, then copies it into a new instance, so the result's PHY set
         * does not change when the builder is used again. Example: a new builder given only an
         * address builds with a 20000 ms timeout, an ATT MTU of 23 and a PHY set holding just
         * DEFAULT_PHY.
         */
        public BtleSlipClientConnectionSettings build()
            throws IllegalStateException
        {
            if (readDeviceAddress(this.tmp) == null)
                throw new IllegalStateException("address not set");
            if (readPreferredPhySetRw(this.tmp).isEmpty())
                throw new IllegalStateException("no preferred PHY selected");

            final BtleSlipClientConnectionSettings res = new BtleSlipClientConnectionSettings();
            copyFrom(res, this.tmp);
            return res;
        }

        public Builder setConnectTimeoutMs(final int value)
            throws IllegalArgumentException
        {
            ArgUtils.assertUInt(value);
            writeConnectTimeoutMs(this.tmp, value);
            return this;
        }

        public Builder setDeviceAddress(final BtTypedDeviceAddress value)
            throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            writeDeviceAddress(this.tmp, value);
            return this;
        }

        public Builder setGattConfiguration(final BtleSlipClientGattConfiguration value)
            throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            writeGattConfiguration(this.tmp, value);
            return this;
        }

        /**
         * Unlike the other reference setters this one has no null check, so passing null puts the
         * queue back to its default.
         */
        public Builder setOobNotifQueue(final Queue<IRawPacket> value)
        {
            writeOobNotifQueue(this.tmp, value);
            return this;
        }

        /**
         * Only values the range assertion allows between ATT_MTU_MIN (23) and ATT_MTU_MAX (0xFFFF,
         * 65535) get through.
         */
        public Builder setPreferredAttMtu(final int value)
                throws IllegalArgumentException
        {
            ArgUtils.assertInRange(value, ATT_MTU_MIN, ATT_MTU_MAX);
            writePreferredAttMtu(this.tmp, value);
            return this;
        }

        /**
         * Adds the PHY when value is true and removes it when false; repeating either call is
         * harmless because the set holds each PHY once. Removing DEFAULT_PHY from a fresh builder
         * leaves the set empty, and build then throws.
         */
        public Builder setPreferredPhy(final EBtPhy phy, final boolean value)
            throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(phy);
            if (value)
                readPreferredPhySetRw(this.tmp).add(phy);
            else
                readPreferredPhySetRw(this.tmp).remove(phy);
            return this;
        }

        public Builder setRetryOnConnectionFailure(final boolean value)
        {
            writeRetryOnConnectionFailure(this.tmp, value);
            return this;
        }

        public Builder setSendDisconnectReq(final boolean value)
        {
            writeSendDisconnectReq(this.tmp, value);
            return this;
        }
    }

    /**
     * Overwrites trgInst with srcInst's values; the assertion in apply rejects a null source.
     */
    public static void copyFrom(
            final BtleSlipClientConnectionSettings trgInst,
            final BtleSlipClientConnectionSettings srcInst)
    {
        trgInst.apply(srcInst);
    }

    public static BtTypedDeviceAddress readDeviceAddress(
            final BtleSlipClientConnectionSettings inst)
    {
        return inst.deviceAddress;
    }

    public static void writeConnectTimeoutMs(
            final BtleSlipClientConnectionSettings inst,
            final int value)
    {
        inst.connectTimeoutMs = value;
    }

    public static void writeDeviceAddress(
            final BtleSlipClientConnectionSettings inst,
            final BtTypedDeviceAddress value)
    {
        inst.deviceAddress = value;
    }

    public static void writeGattConfiguration(
            final BtleSlipClientConnectionSettings inst,
            final BtleSlipClientGattConfiguration value)
    {
        inst.gattConfiguration = value;
    }

    public static void writeOobNotifQueue(
            final BtleSlipClientConnectionSettings inst,
            final Queue<IRawPacket> value)
    {
        inst.oobNotifQueue = value;
    }

    public static void writeRetryOnConnectionFailure(
            final BtleSlipClientConnectionSettings inst, final boolean value)
    {
        inst.retryOnConnectionFailure = value;
    }

    public static void writeSendDisconnectReq(
            final BtleSlipClientConnectionSettings inst,
            final boolean value)
    {
        inst.sendDisconnectReq = value;
    }

    public static void writePreferredAttMtu(
            final BtleSlipClientConnectionSettings inst,
            final int value)
    {
        inst.preferredAttMtu = value;
    }

    /**
     * Returns the mutable PHY set itself, not a copy, so the Builder edits it in place.
     */
    public static EnumSet<EBtPhy> readPreferredPhySetRw(
            final BtleSlipClientConnectionSettings inst)
    {
        return inst.preferredPhySetRw;
    }

    /**
     * The mutable set that holds the PHYs. preferredPhySet is a read-only view of this same set,
     * so the getter sees every change but callers cannot make one.
     */
    private final EnumSet<EBtPhy> preferredPhySetRw;
    private final Set<EBtPhy> preferredPhySet;
    private BtTypedDeviceAddress deviceAddress;
    private int connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
    private BtleSlipClientGattConfiguration gattConfiguration =
            BtleSlipClientGattConfiguration.DEFAULT;
    private Queue<IRawPacket> oobNotifQueue = null;
    private int preferredAttMtu = DEFAULT_ATT_MTU;
    private boolean retryOnConnectionFailure = DEFAULT_RETRY_ON_CONNECTION_FAILURE;
    private boolean sendDisconnectReq = DEFAULT_SEND_DISCONNECT_REQ;

    public static final int ATT_MTU_MAX = 0xFFFF;

    public static final int ATT_MTU_MIN = 23;

    public static final int DEFAULT_ATT_MTU = 23;

    public static final int DEFAULT_CONNECT_TIMEOUT_MS = 20_000;

    public static final boolean DEFAULT_RETRY_ON_CONNECTION_FAILURE = false;

    public static final boolean DEFAULT_SEND_DISCONNECT_REQ = true;

    public static final EBtPhy DEFAULT_PHY = BtleCoreConstants.DEFAULT_PHY;

    private BtleSlipClientConnectionSettings()
    {
        super();
        this.preferredPhySetRw = EnumSet.of(DEFAULT_PHY);
        this.preferredPhySet = Collections.unmodifiableSet(this.preferredPhySetRw);
    }

    /**
     * Copies each scalar and reference field directly, so the GATT configuration and the queue are
     * shared with other. The PHY set is cleared and refilled rather than replaced, because the
     * field is final and the view in preferredPhySet must keep pointing at this instance's own
     * set.
     */
    private void apply(final BtleSlipClientConnectionSettings other)
        throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(other);
        this.deviceAddress = other.deviceAddress;
        this.connectTimeoutMs = other.connectTimeoutMs;
        this.retryOnConnectionFailure = other.retryOnConnectionFailure;
        this.gattConfiguration = other.gattConfiguration;
        this.oobNotifQueue = other.oobNotifQueue;
        this.preferredAttMtu = other.preferredAttMtu;
        this.sendDisconnectReq = other.sendDisconnectReq;
        this.preferredPhySetRw.clear();
        this.preferredPhySetRw.addAll(other.preferredPhySet);
    }

    public int getConnectTimeoutMs()
    {
        return this.connectTimeoutMs;
    }

    public BtTypedDeviceAddress getDeviceAddress()
    {
        return this.deviceAddress;
    }

    public BtleSlipClientGattConfiguration getGattConfiguration()
    {
        return this.gattConfiguration;
    }

    public Queue<IRawPacket> getOobNotifQueue()
    {
        return this.oobNotifQueue;
    }

    public int getPreferredAttMtu()
    {
        return this.preferredAttMtu;
    }

    public Set<EBtPhy> getPreferredPhySet()
    {
        return this.preferredPhySet;
    }

    /**
     * True only when the set holds exactly one PHY and that PHY is LE_1M; a set of two PHYs fails
     * the size check at once.
     */
    public boolean isDefaultPreferredPhySet()
    {
        if (this.preferredPhySet.size() != 1)
            return false;
        return this.preferredPhySet.contains(EBtPhy.LE_1M);
    }

    public boolean isRetryOnConnectionFailure()
    {
        return this.retryOnConnectionFailure;
    }

    public boolean isSendDisconnectReq()
    {
        return this.sendDisconnectReq;
    }
}
