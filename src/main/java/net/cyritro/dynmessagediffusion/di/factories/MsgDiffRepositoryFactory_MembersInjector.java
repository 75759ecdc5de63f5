/*
 * Sets the factory's repository map from outside the class. The field is package-visible, which
 * lets this static method in the same package assign it directly.
 */
package net.cyritro.dynmessagediffusion.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.dynmessagediffusion.ui.activities.mvvm.repository.MessageDiffusionRepository;

public final class MsgDiffRepositoryFactory_MembersInjector {
  public static void injectMMapRepositories(MsgDiffRepositoryFactory instance, Map<Class<? extends ViewModel>, Provider<MessageDiffusionRepository>> mMapRepositories) {
    instance.mMapRepositories = mMapRepositories;
  }
}
