package com.oblevex.justinmobile.sdk.hce

/** The basic HCE callbacks, for JustinHce. */
interface IJustinHceResultCallbacks : IJustinHceResultBaseCallbacks
