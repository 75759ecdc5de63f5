/*
 * Forwards refresh requests and tab setup from the tab mediator to the nav text fragment, which
 * does the actual work.
 */
package net.cyritro.features.navtext.fragments.mvvm.view;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import net.cyritro.utils.IRefreshListener;

public final class NavTextTabsListener implements IRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final NavTextFragment fragment;

    public NavTextTabsListener(NavTextFragment navTextFragment) {
        this.fragment = navTextFragment;
    }

    @Override
    public final void onRefreshView(Boolean[] shouldRefresh) {
        this.fragment.observeContentInfoViewModel();
    }

    /**
     * The mediator calls this once per tab, with its zero-based position.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        this.fragment.onConfigureTab(tab, position);
    }
}
