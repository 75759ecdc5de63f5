/*
 * Value object for a validity-period setting made of an enabled flag, a time unit and a 13-bit
 * validity count. Profiles are normally assembled through the nested Builder. Each Builder setter
 * validates its argument and writes it into a private scratch instance, and build() copies that
 * scratch into a fresh object through copyFrom and apply. The public static write* helpers and
 * copyFrom change fields directly and skip the Builder's null and range checks.
 */
package com.valmerel.io.simplybt.core.model.vfu;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtVfuProfile extends AbstractSimplePojo{

    /**
     * Builder.setValidityValue enforces this range. 0x1FFF is 8191, the largest value that fits
     * the 13 bits the codec reserves for it.
     */
    public static final int VALIDITY_VALUE_MIN = 0x0000;
    public static final int VALIDITY_VALUE_MAX = 0x1FFF;

    /**
     * Shared profile whose values match a freshly constructed one: disabled, value zero and
     * SECONDS.
     */
    public static final SbtVfuProfile DISABLED = new Builder()
            .setEnabled(false).setValidityValue(0).setValidityTimeUnit(SbtVfuTimeUnit.SECONDS)
            .build();

    private boolean enabled = false;
    private SbtVfuTimeUnit validityTimeUnit = SbtVfuTimeUnit.SECONDS;
    private int validityValue = 0;

    // The argument is ignored; creates a profile with default values.
    public SbtVfuProfile(final int ignored) {
        this();
    }

    private SbtVfuProfile() {

    }

    public SbtVfuTimeUnit getValidityTimeUnit() {
        return validityTimeUnit;
    }

    public int getValidityValue() {
        return validityValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A null update is rejected through ArgUtils before any field is touched, so a failed call
     * leaves this profile unchanged. The time unit is shared by reference, not duplicated.
     */
    private void apply(final SbtVfuProfile update) throws IllegalArgumentException{
        ArgUtils.assertNotNull(update);
        enabled = update.enabled;
        validityTimeUnit = update.validityTimeUnit;
        validityValue = update.validityValue;
    }

    public static class Builder{

        /**
         * Scratch instance that every setter writes into. It starts with the field defaults, so
         * unset fields stay false, SECONDS and 0.
         */
        private final SbtVfuProfile tmp = new SbtVfuProfile();

        /**
         * Seeds the scratch with another profile's values, so a caller can change only some fields
         * before building.
         */
        public Builder(final SbtVfuProfile copyFrom) throws IllegalArgumentException{
            ArgUtils.assertNotNull(copyFrom);
            SbtVfuProfile.copyFrom(tmp, copyFrom);
        }

        public Builder(){

        }

        /**
         * Copies the scratch into a new instance. Later setter calls on this builder therefore
         * don't alter profiles already built, and build() can be called repeatedly.
         */
        public SbtVfuProfile build(){
            final SbtVfuProfile instance = new SbtVfuProfile();
            SbtVfuProfile.copyFrom(instance, tmp);
            return instance;
        }

        public Builder setEnabled(final boolean enabled){
            SbtVfuProfile.writeEnabled(tmp,enabled);
            return this;
        }

        public Builder setValidityTimeUnit(final SbtVfuTimeUnit validityTimeUnit) throws IllegalArgumentException{
            ArgUtils.assertNotNull(validityTimeUnit);
            SbtVfuProfile.writeValidityTimeUnit(tmp,validityTimeUnit);
            return this;
        }

        /**
         * ArgUtils.assertInRange checks the value against the class constants, so 0 to 8191
         * inclusive is accepted.
         */
        public Builder setValidityValue(final int vfuValidityValue) throws IllegalArgumentException{
            ArgUtils.assertInRange(vfuValidityValue,VALIDITY_VALUE_MIN,VALIDITY_VALUE_MAX);
            SbtVfuProfile.writeValidityValue(tmp,vfuValidityValue);
            return this;
        }
    }

    /**
     * The Builder uses this both to seed and to finish. A null in is rejected inside apply, while
     * a null out fails on the call itself.
     */
    public static void copyFrom(final SbtVfuProfile out, final SbtVfuProfile in){
        out.apply(in);
    }

    public static void writeEnabled(final SbtVfuProfile profile, final boolean enabled){
        profile.enabled = enabled;
    }

    public static void writeValidityTimeUnit(final SbtVfuProfile profile, final SbtVfuTimeUnit validityTimeUnit){
        profile.validityTimeUnit =validityTimeUnit;
    }

    public static void writeValidityValue(final SbtVfuProfile profile, final int validityValue){
        profile.validityValue = validityValue;
    }
}
