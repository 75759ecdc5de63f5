/*
 * Dagger map key annotation for provider methods. Its Class value becomes the map key, limited to
 * ViewModel subclasses.
 */
package net.cyritro.dynsurveys.di.scopes;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface SurveysViewModelKey {
    Class<? extends ViewModel> value();
}
