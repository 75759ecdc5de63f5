/*
 * Immutable holder for four device description strings: hostname, image, kernel version and
 * hardware model. Instances come only from the nested Builder, because the constructor is private.
 * The Builder starts every field as an empty string, and each setter checks its argument with
 * ArgUtils.assertNotNull before storing it. Setters return the same builder, so calls can be
 * chained before build.
 */
package com.valmerel.io.gwcfg.core.model.system;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Device info.
 */
public class GwCfgSysDeviceInfo extends AbstractSimplePojo {

    private final String hostname;
    private final String image;
    private final String kernelVersion;
    private final String hwModel;

    /**
     * Reachable only from Builder.build, which passes the builder's current values in field order.
     */
    private GwCfgSysDeviceInfo(final String hostname, final String image, final String kernelVersion,
            final String hwModel) {

        this.hostname = hostname;
        this.image = image;
        this.kernelVersion = kernelVersion;
        this.hwModel = hwModel;
    }

    public String getHostname() {
        return hostname;
    }

    public String getHwModel() {
        return hwModel;
    }

    public String getImage() {
        return image;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }

    /**
     * Builder of new instances of {@link GwCfgSysDeviceInfo}.
     */
    public static class Builder {

        /**
         * Empty-string defaults mean a field whose setter is never called is built as "" and not
         * as null.
         */
        private String hostname = "";
        private String image = "";
        private String kernelVersion = "";
        private String hwModel = "";

        /**
         * Building does not reset the builder, so a second call gives a new instance with the same
         * values plus any later setter changes.
         */
        public GwCfgSysDeviceInfo build() {
            return new GwCfgSysDeviceInfo(this.hostname, this.image, this.kernelVersion, this.hwModel);
        }

        public Builder setHostname(final String hostname) throws IllegalArgumentException {
            ArgUtils.assertNotNull(hostname);
            this.hostname = hostname;
            return this;
        }

        public Builder setHwModel(final String hwModel) throws IllegalArgumentException {
            ArgUtils.assertNotNull(hwModel);
            this.hwModel = hwModel;
            return this;
        }

        public Builder setImage(final String image) throws IllegalArgumentException {
            ArgUtils.assertNotNull(image);
            this.image = image;
            return this;
        }

        public Builder setKernelVersion(final String kernelVersion) throws IllegalArgumentException {
            ArgUtils.assertNotNull(kernelVersion);
            this.kernelVersion = kernelVersion;
            return this;
        }
    }
}
