/*
 * Module type with no members of its own; the fragment string factories each hold an instance of
 * it.
 */
package net.cyritro.di.modules;

@dagger.Module
public class FragmentModule {
}
