/*
 * Dagger map key annotation, retained at runtime, that keys a method's map contribution by a
 * subclass of BaseDataModel.
 */
package net.cyritro.di.scopes;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.cyritro.global.datamodels.BaseDataModel;

@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataModelKey {
    Class<? extends BaseDataModel> value();
}
