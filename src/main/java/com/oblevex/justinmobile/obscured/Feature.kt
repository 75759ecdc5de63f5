package com.oblevex.justinmobile.obscured

/** The SDK's opening technologies, each enabled or not in BackendRunningState. */
enum class Feature { BLE, HCE }
