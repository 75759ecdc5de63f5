/*
 * Holds the per-connection options of the SLIP server (an idle timeout in milliseconds, a flag for
 * handling disconnect requests, and a set of preferred PHYs) as an object that outside code reads
 * only through getters. The nested Builder edits a private scratch instance through the static
 * write and getRw helpers. build() then copies that scratch instance into a fresh one through
 * apply, so a built object never shares its PHY set with the builder. build() rejects an empty PHY
 * set, which is the only rule checked at build time.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * @see BtleSlipServerSettings
 */
public class BtleSlipServerConnectionSettings extends AbstractSimplePojo {

    public static final boolean DEFAULT_HANDLE_DISCONNECT_REQ = true;
    public static final int DEFAULT_IDLE_TIMEOUT_MS = 30000;
    /**
     * DEFAULT_PHY must be declared before DEFAULT, because the instance initializer below reads
     * it; if the order were swapped, EnumSet.of would receive null while DEFAULT is being built.
     */
    public static final EBtPhy DEFAULT_PHY = BtleCoreConstants.DEFAULT_PHY;
    public static final BtleSlipServerConnectionSettings DEFAULT = new BtleSlipServerConnectionSettings();
    private int idleTimeoutMs = DEFAULT_IDLE_TIMEOUT_MS;
    private boolean handleDisconnectReq = DEFAULT_HANDLE_DISCONNECT_REQ;
    /**
     * The only mutable store of PHYs; preferredPhySet below is a read-only view of it, so every
     * change made here shows through that view.
     */
    private final EnumSet<EBtPhy> preferredPhySetRw = EnumSet.of(DEFAULT_PHY);
    private final Set<EBtPhy> preferredPhySet = Collections.unmodifiableSet(preferredPhySetRw);

    private BtleSlipServerConnectionSettings() {
    }

    /**
     * Clearing before addAll makes the result equal to other's set rather than a union, e.g.
     * {LE_2M} applied over {LE_1M} gives {LE_2M}.
     */
    private void apply(BtleSlipServerConnectionSettings other) throws IllegalArgumentException {
        ArgUtils.assertNotNull(other);
        idleTimeoutMs = other.idleTimeoutMs;
        handleDisconnectReq = other.handleDisconnectReq;
        preferredPhySetRw.clear();
        preferredPhySetRw.addAll(other.preferredPhySet);
    }

    public static void copyFrom(BtleSlipServerConnectionSettings out, BtleSlipServerConnectionSettings in) {
        out.apply(in);
    }

    public static void writeIdleTimeoutMs(BtleSlipServerConnectionSettings out, int idleTimeoutMs) {
        out.idleTimeoutMs = idleTimeoutMs;
    }

    public static void writeHandleDisconnectReq(BtleSlipServerConnectionSettings out, boolean handleDisconnectReq) {
        out.handleDisconnectReq = handleDisconnectReq;
    }

    /**
     * Returns the live set as a raw EnumSet, not a copy, so the Builder's add and remove calls
     * change tmp directly.
     */
    public static EnumSet getPreferredPhySetRw(BtleSlipServerConnectionSettings out) {
        return out.preferredPhySetRw;
    }

    public int getIdleTimeoutMs() {
        return idleTimeoutMs;
    }

    public Set<EBtPhy> getPreferredPhySet() {
        return preferredPhySet;
    }

    /**
     * Compares against LE_1M itself rather than DEFAULT_PHY, and is true only for the exact set
     * {LE_1M}, not for a larger set that contains it.
     */
    public boolean isDefaultPreferredPhySet() {
        return this.preferredPhySet.size() == 1 && this.preferredPhySet.contains(EBtPhy.LE_1M);
    }

    public boolean isHandleDisconnectReq() {
        return handleDisconnectReq;
    }

    public static class Builder {

        private final BtleSlipServerConnectionSettings tmp;

        public Builder() {
            this.tmp = new BtleSlipServerConnectionSettings();
        }

        public Builder(BtleSlipServerConnectionSettings source) throws IllegalArgumentException {
            this.tmp = new BtleSlipServerConnectionSettings();
            copyFrom(this.tmp, source);
        }

        public BtleSlipServerConnectionSettings build() throws IllegalStateException {
            // The builder may remove every PHY (see setPreferredPhy), so emptiness is checked here
            // rather than on each edit.
            if (getPreferredPhySetRw(tmp).isEmpty()) {
                throw new IllegalStateException("no preferred PHY selected");
            }
            // Building into a new instance keeps the result fixed when the builder is edited and
            // built again later.
            BtleSlipServerConnectionSettings copy = new BtleSlipServerConnectionSettings();
            copyFrom(copy, this.tmp);
            return copy;
        }

        public Builder setHandleDisconnectReq(boolean handleDisconnectReq) {
            writeHandleDisconnectReq(tmp, handleDisconnectReq);
            return this;
        }

        public Builder setIdleTimeoutMs(int idleTimeoutMs) throws IllegalArgumentException {
            // Validation lives only here. The static writeIdleTimeoutMs stores any int unchecked.
            ArgUtils.assertUInt(idleTimeoutMs);
            writeIdleTimeoutMs(tmp, idleTimeoutMs);
            return this;
        }

        public Builder setPreferredPhy(EBtPhy preferredPhy, boolean included) throws IllegalArgumentException {
            ArgUtils.assertNotNull(preferredPhy);
            if (included) {
                getPreferredPhySetRw(tmp).add(preferredPhy);
            } else {
                // Removing a PHY that is not in the set does nothing; removing the last one passes
                // here and fails only in build().
                getPreferredPhySetRw(tmp).remove(preferredPhy);
            }
            return this;
        }
    }
}
