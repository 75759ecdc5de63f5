/*
 * Groups the advertising, GATT and connection settings into one object with three non-null final
 * fields, which the public constructor checks. The Builder starts from each part's DEFAULT
 * instance, so build() with no setters called gives the all-default combination. Each part is held
 * by reference and not copied, so one part, including the DEFAULT instances, can be shared by many
 * settings objects.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class BtleSlipServerSettings extends AbstractSimplePojo {

    private final BtleSlipServerAdvSettings advSettings;
    private final BtleSlipServerGattConfiguration gattConfiguration;
    private final BtleSlipServerConnectionSettings connectionSettings;

    public static class Builder {

        private BtleSlipServerAdvSettings advSettings = BtleSlipServerAdvSettings.DEFAULT;
        private BtleSlipServerGattConfiguration gattConfiguration = BtleSlipServerGattConfiguration.DEFAULT;
        private BtleSlipServerConnectionSettings connectionSettings = BtleSlipServerConnectionSettings.DEFAULT;

        public Builder() {
        }

        /**
         * Takes the same three references that source holds; later edits to the new builder
         * replace those references but do not touch source.
         */
        public Builder(BtleSlipServerSettings source) throws IllegalArgumentException {
            ArgUtils.assertNotNull(source);
            this.advSettings = BtleSlipServerSettings.readAdvSettings(source);
            this.gattConfiguration = BtleSlipServerSettings.readGattConfiguration(source);
            this.connectionSettings = BtleSlipServerSettings.readConnectionSettings(source);
        }

        /**
         * build() creates a new holder on every call, but the three parts are passed by reference
         * and are not copied.
         */
        public BtleSlipServerSettings build() {
            return new BtleSlipServerSettings(advSettings, gattConfiguration, connectionSettings);
        }

        public Builder setAdvSettings(BtleSlipServerAdvSettings t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            this.advSettings = t;
            return this;
        }

        public Builder setConnectionSettings(BtleSlipServerConnectionSettings t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            this.connectionSettings = t;
            return this;
        }

        public Builder setGattConfiguration(BtleSlipServerGattConfiguration t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            this.gattConfiguration = t;
            return this;
        }
    }

    /**
     * The null checks here also cover direct construction that bypasses the Builder, which keeps
     * the rule that no getter ever returns null.
     */
    public BtleSlipServerSettings(BtleSlipServerAdvSettings advSettings, BtleSlipServerGattConfiguration gattConfiguration, BtleSlipServerConnectionSettings connectionSettings) throws IllegalArgumentException {
        ArgUtils.assertNotNull(advSettings);
        ArgUtils.assertNotNull(gattConfiguration);
        ArgUtils.assertNotNull(connectionSettings);
        this.advSettings = advSettings;
        this.gattConfiguration = gattConfiguration;
        this.connectionSettings = connectionSettings;
    }

    /**
     * The static readers return the same references as the matching instance getters; the Builder
     * copy constructor uses them.
     */
    public static BtleSlipServerAdvSettings readAdvSettings(BtleSlipServerSettings settings) {
        return settings.advSettings;
    }

    public static BtleSlipServerGattConfiguration readGattConfiguration(BtleSlipServerSettings settings) {
        return settings.gattConfiguration;
    }

    public static BtleSlipServerConnectionSettings readConnectionSettings(BtleSlipServerSettings settings) {
        return settings.connectionSettings;
    }

    public BtleSlipServerAdvSettings getAdvSettings() {
        return advSettings;
    }

    public BtleSlipServerConnectionSettings getConnectionSettings() {
        return connectionSettings;
    }

    public BtleSlipServerGattConfiguration getGattConfiguration() {
        return gattConfiguration;
    }
}
