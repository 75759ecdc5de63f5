/*
 * View model for the nav text screen; its only work of its own is obtaining its repository.
 */
package net.cyritro.features.navtext.fragments.mvvm.viewmodel;

import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.base.BaseViewModel;
import net.cyritro.features.navtext.fragments.mvvm.repository.NavTextRepository;

public class NavTextViewModel extends BaseViewModel {
    /**
     * The factory hands back the repository for the NavTextRepository class, kept in the inherited
     * baseRepository field.
     */
    public NavTextViewModel() {
        // Obtain instance for repository
        this.baseRepository = RepositoryFactoryEvolution.getInstance().getRepository(NavTextRepository.class);
    }
}
