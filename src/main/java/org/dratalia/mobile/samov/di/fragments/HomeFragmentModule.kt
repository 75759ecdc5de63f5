package org.dratalia.mobile.samov.di.fragments

import dagger.Module

/**
 * The fragments' own bindings: they need none beyond the component's.
 */
@Module
class HomeFragmentModule
