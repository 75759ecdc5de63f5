package com.oblevex.justinmobile.sdk.common

/**
 * The parameters that define the unlocking mode and technology version to use.
 */
class UnlockingParams(val unlockingMode: UnlockingMode, val technologyVersion: TechnologyVersion) {
    /**
     * Builder for creating [UnlockingParams] objects.
     */
    data class Builder(private var unlockingMode: UnlockingMode = UnlockingMode.STANDARD_MODE, private var technologyVersion: TechnologyVersion = TechnologyVersion.V1) {
        /**
         * Sets the unlocking mode to use.
         */
        fun unlockingMode(unlockingMode: UnlockingMode) = apply { this.unlockingMode = unlockingMode }

        /**
         * Sets the technology version to use.
         */
        fun technologyVersion(technologyVersion: TechnologyVersion) = apply { this.technologyVersion = technologyVersion }

        /**
         * Creates an [UnlockingParams] object with the set parameters.
         */
        fun build() = UnlockingParams(unlockingMode, technologyVersion)
    }
}
