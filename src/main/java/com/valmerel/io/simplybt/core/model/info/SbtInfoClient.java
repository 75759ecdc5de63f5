/*
 * Holds a client's feature level and time zone configuration data, both optional, and is filled
 * only through the nested Builder because the constructor is private. The builder keeps a scratch
 * instance and writes into it through the static helpers. build copies the scratch fields into a
 * fresh instance, so setter calls made afterwards do not change objects already returned. A field
 * that was never set stays null, which the has methods report.
 */
package com.valmerel.io.simplybt.core.model.info;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

/**
 * The client information.
 *
 */
@SuppressWarnings("unused")
public class SbtInfoClient extends AbstractSimplePojo {

    /**
     * Null means not supplied; the builder setter rejects null, so a built instance holds null
     * here only when that setter was never called.
     */
    private SbtFeatureLevel featureLevel = null;

    private SbtTzConfigRawData tzConfigRawData = null;

    private SbtInfoClient() {
        super();
        // Builder pattern
    }

    private void apply(
            final SbtInfoClient other
    ) throws IllegalArgumentException {
        // Rejecting a null source here is how Builder(SbtInfoClient) fails with
        // IllegalArgumentException on null.
        ArgUtils.assertNotNull(other);
        // Only references are copied, so the source and the copy share the same feature level and
        // configuration objects.
        this.featureLevel = other.featureLevel;
        this.tzConfigRawData = other.tzConfigRawData;
    }

    private static void copyFrom(
            final SbtInfoClient self,
            final SbtInfoClient other
    ) {
        self.apply(other);
    }

    private static void setFeatureLevel(
            final SbtInfoClient self,
            final SbtFeatureLevel featureLevel
    ) {
        self.featureLevel = featureLevel;
    }

    private static void setTzConfigRawData(
            final SbtInfoClient self,
            final SbtTzConfigRawData tzConfigRawData
    ) {
        self.tzConfigRawData = tzConfigRawData;
    }

    public SbtFeatureLevel getFeatureLevel() {
        return this.featureLevel;
    }

    public SbtTzConfigRawData getTzConfigRawData() {
        return this.tzConfigRawData;
    }

    public boolean hasFeatureLevel() {
        return (null != this.featureLevel);
    }

    public boolean hasTzConfigRawData() {
        return (null != this.tzConfigRawData);
    }

    /**
     * The builder for {@link SbtInfoClient}.
     *
     */
    public static class Builder {

        private final SbtInfoClient tmp;

        public Builder() {
            super();

            this.tmp = new SbtInfoClient();
        }

        public Builder(
                final SbtInfoClient other
        ) throws IllegalArgumentException {
            super();

            this.tmp = new SbtInfoClient();
            SbtInfoClient.copyFrom(this.tmp, other);
        }

        public SbtInfoClient build() {
            // A new instance is made on each call, so repeated build calls return separate objects
            // and the builder stays usable.
            final SbtInfoClient retval = new SbtInfoClient();
            SbtInfoClient.copyFrom(retval, this.tmp);
            return retval;
        }

        public Builder setFeatureLevel(
                final SbtFeatureLevel featureLevel
        ) throws IllegalArgumentException {
            ArgUtils.assertNotNull(featureLevel);
            SbtInfoClient.setFeatureLevel(this.tmp, featureLevel);
            return this;
        }

        public Builder setTzConfigData(
                final SbtTzConfigRawData tzConfigRawData
        ) throws IllegalArgumentException {
            ArgUtils.assertNotNull(tzConfigRawData);
            SbtInfoClient.setTzConfigRawData(this.tmp, tzConfigRawData);
            return this;
        }
    }
}
