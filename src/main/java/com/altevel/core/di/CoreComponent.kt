package com.altevel.core.di

import dagger.Component

/**
 * The core's component: the modules' components depend on it.
 */
@CoreScope
@Component
interface CoreComponent
