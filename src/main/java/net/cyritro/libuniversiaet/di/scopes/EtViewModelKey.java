/*
 * Dagger map key for annotating binding methods, keying each entry by a ViewModel subclass, with
 * runtime retention.
 */
package net.cyritro.libuniversiaet.di.scopes;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@MapKey
@Retention(RetentionPolicy.RUNTIME)
public @interface EtViewModelKey {
    /**
     * The ViewModel class that becomes this entry's map key.
     */
    Class<? extends ViewModel> value();
}
