/*
 * Dagger subcomponent in FragmentScope that installs FragmentModule and declares no provision or
 * injection methods.
 */
package net.cyritro.di.subcomponents;

import dagger.Subcomponent;

import net.cyritro.di.modules.FragmentModule;
import net.cyritro.di.scopes.FragmentScope;

@FragmentScope
@Subcomponent (
    modules = {
        FragmentModule.class
    }
)
public interface FragmentComponent {
}
