/*
 * Combines a DST start date rule, a DST end date rule and a DST offset in minutes. Builder
 * collects the values in a working instance, and build() copies them into a new object. build()
 * refuses when either date rule is missing. SbtTzConfig.DEFAULT builds one of these.
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTzDstRule
extends AbstractSimplePojo {

    /**
     * Null until set; build() refuses to produce an instance while either date rule is null.
     */
    public SbtTzDstDateRule dstStartDateRule = null;
    public SbtTzDstDateRule dstEndDateRule = null;
    /**
     * Stays 0 when setDstOffsetMinutes is never called.
     */
    public int dstOffsetMinutes = 0;

    private SbtTzDstRule() {
        super();
    }

    /**
     * This is a shallow copy: the date rule references are shared between source and target, not
     * duplicated.
     */
    private void apply(SbtTzDstRule source) {
        dstStartDateRule = source.dstStartDateRule;
        dstEndDateRule = source.dstEndDateRule;
        dstOffsetMinutes = source.dstOffsetMinutes;
    }

    private static void copyFrom(SbtTzDstRule instance,
            SbtTzDstRule source) {
        instance.apply(source);
    }

    public SbtTzDstDateRule getDstEndDateRule() {
        return dstEndDateRule;
    }

    public int getDstOffsetMinutes() {
        return dstOffsetMinutes;
    }

    public SbtTzDstDateRule getDstStartDateRule() {
        return dstStartDateRule;
    }

    public static class Builder {

        private final SbtTzDstRule tmp
                = new SbtTzDstRule();

        public Builder() {
            super();
        }

        public Builder(SbtTzDstRule source)
        throws IllegalArgumentException {
            super();
            ArgUtils.assertNotNull(source);
            SbtTzDstRule.copyFrom(tmp, source);
        }

        public SbtTzDstRule build()
        throws IllegalStateException {
            // Both checks run before any copy, so an incomplete builder throws
            // IllegalStateException and produces nothing. The offset is not checked and falls back
            // to 0.
            if (tmp.dstStartDateRule == null) {
                throw new IllegalStateException(
                        "'dstStartDateRule' not set");
            }
            if (tmp.dstEndDateRule == null) {
                throw new IllegalStateException(
                        "'dstEndDateRule' not set");
            }
            SbtTzDstRule instance
                    = new SbtTzDstRule();
            SbtTzDstRule.copyFrom(instance, tmp);
            return instance;
        }

        public Builder setDstEndDateRule(SbtTzDstDateRule dstEndDateRule)
        throws IllegalArgumentException {
            ArgUtils.assertNotNull(dstEndDateRule);
            tmp.dstEndDateRule = dstEndDateRule;
            return this;
        }

        public Builder setDstOffsetMinutes(int dstOffsetMinutes)
        throws IllegalArgumentException {
            // Limited to the unsigned 8-bit range; SbtTzConfig.DEFAULT passes 60.
            ArgUtils.assertUInt8(dstOffsetMinutes);
            tmp.dstOffsetMinutes = dstOffsetMinutes;
            return this;
        }

        public Builder setDstStartDateRule(SbtTzDstDateRule dstStartDateRule)
        throws IllegalArgumentException {
            ArgUtils.assertNotNull(dstStartDateRule);
            tmp.dstStartDateRule = dstStartDateRule;
            return this;
        }

    }

}
