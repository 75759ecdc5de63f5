/*
 * Records which of four opening modes are active as boolean flags, set only through the nested
 * Builder. The Builder keeps a private working instance, changes it through the outer class's
 * private static setters, and build() copies it into a fresh object. As a result, later builder
 * calls never alter an object already built. Outside code cannot change an instance, since every
 * mutator is private.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceOpenModesState extends AbstractSimplePojo {

    /**
     * Built from an empty Builder, so all four flags keep their false defaults and isAny() returns
     * false.
     */
    public static final SbtDeviceOpenModesState NORMAL = new Builder().build();

    private boolean passageModeLight = false;
    private boolean passageModeNormal = false;
    private boolean privacyMode = false;
    private boolean vipMode = false;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public boolean isAny() {
        // True when at least one flag is set; with none set, as in NORMAL, it is false.
        return passageModeLight || passageModeNormal || privacyMode || vipMode;
    }

    public boolean isPassageModeLight() {
        return passageModeLight;
    }

    public boolean isPassageModeNormal() {
        return passageModeNormal;
    }

    public boolean isPrivacyMode() {
        return privacyMode;
    }

    public boolean isVipMode() {
        return vipMode;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PRIVATE CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    private SbtDeviceOpenModesState() {

    }

    // --------------------------------------------------------------------------------------------------------------
    // PRIVATE METHODS
    // --------------------------------------------------------------------------------------------------------------

    private void apply(SbtDeviceOpenModesState other) throws IllegalArgumentException {
        // Copies all four flags from other onto this object; null is refused before any flag
        // changes.
        ArgUtils.assertNotNull(other);

        this.passageModeLight = other.passageModeLight;
        this.passageModeNormal = other.passageModeNormal;
        this.privacyMode = other.privacyMode;
        this.vipMode = other.vipMode;
    }

    /**
     * These static setters take the target object, so the nested Builder can change private fields
     * without the class exposing instance setters.
     */
    private static void setPassageModeLight(SbtDeviceOpenModesState self, boolean value) {
        self.passageModeLight = value;
    }

    private static void setPassageModeNormal(SbtDeviceOpenModesState self, boolean value) {
        self.passageModeNormal = value;
    }

    private static void setPrivacyMode(SbtDeviceOpenModesState self, boolean value) {
        self.privacyMode = value;
    }

    private static void setVipMode(SbtDeviceOpenModesState self, boolean value) {
        self.vipMode = value;
    }

    private static void copyFrom(SbtDeviceOpenModesState self, SbtDeviceOpenModesState other) {
        // Goes through apply, so copying keeps its null check.
        self.apply(other);
    }

    // --------------------------------------------------------------------------------------------------------------
    // STATIC BUILDER
    // --------------------------------------------------------------------------------------------------------------

    public static class Builder {

        /**
         * The working copy that the setters change. It never leaves the Builder; only copies of it
         * do.
         */
        private final SbtDeviceOpenModesState tmp;

        // ----------------------------------------------------------------------------------------------------------
        // CONSTRUCTORS
        // ----------------------------------------------------------------------------------------------------------

        public Builder() {
            this.tmp = new SbtDeviceOpenModesState();
        }

        /**
         * Starts from a copy of base, so changes to the builder leave base untouched; a null base
         * is refused.
         */
        public Builder(SbtDeviceOpenModesState base) throws IllegalArgumentException {
            ArgUtils.assertNotNull(base);
            this.tmp = new SbtDeviceOpenModesState();
            copyFrom(tmp, base);
        }

        // ----------------------------------------------------------------------------------------------------------
        // PUBLIC METHODS
        // ----------------------------------------------------------------------------------------------------------

        public SbtDeviceOpenModesState build() {
            // Copying into a new instance gives independent objects from two build() calls, and
            // setters called after build() do not reach results already returned.
            SbtDeviceOpenModesState result = new SbtDeviceOpenModesState();
            copyFrom(result, tmp);
            return result;
        }

        /**
         * Each setter returns this so calls can chain. For example, new
         * Builder().setVipMode(true).build() gives a state where only isVipMode() and isAny() are
         * true.
         */
        public Builder setPassageModeLight(boolean value) {
            SbtDeviceOpenModesState.setPassageModeLight(tmp, value);
            return this;
        }

        public Builder setPassageModeNormal(boolean value) {
            SbtDeviceOpenModesState.setPassageModeNormal(tmp, value);
            return this;
        }

        public Builder setPrivacyMode(boolean value) {
            SbtDeviceOpenModesState.setPrivacyMode(tmp, value);
            return this;
        }

        public Builder setVipMode(boolean value) {
            SbtDeviceOpenModesState.setVipMode(tmp, value);
            return this;
        }

    }

}
