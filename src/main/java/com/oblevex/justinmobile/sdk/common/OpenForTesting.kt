package com.oblevex.justinmobile.sdk.common

/** Marks the classes that tests may subclass. */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
