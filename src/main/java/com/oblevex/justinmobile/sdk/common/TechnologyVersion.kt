package com.oblevex.justinmobile.sdk.common

/** Generation of the lock's BLE technology. */
enum class TechnologyVersion { V1, V2 }
