/*
 * Map key annotation for provide methods: its class value, unwrapped, becomes the key itself, so
 * the maps are typed Map<Class<? extends ViewModel>, ...>.
 */
package net.cyritro.dynsymposium.di.scopes;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface SymViewModelKey {
    Class<? extends ViewModel> value();
}
