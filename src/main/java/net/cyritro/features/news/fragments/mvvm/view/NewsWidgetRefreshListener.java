package net.cyritro.features.news.fragments.mvvm.view;

import net.cyritro.utils.IRefreshListener;

public final class NewsWidgetRefreshListener implements IRefreshListener {
    public final int listenerId;
    public final NewsWidgetFragment fragment;

    public NewsWidgetRefreshListener(NewsWidgetFragment newsWidgetFragment, int i) {
        this.listenerId = i;
        this.fragment = newsWidgetFragment;
    }

    @Override
    public final void onRefreshView(Boolean[] boolArr) {
        // Every listenerId, 0 or any other value, leads to the same refreshViewModel call with the
        // given flags.
        switch (this.listenerId) {
            case 0:
                this.fragment.observeViewModel();
                return;
            default:
                this.fragment.observeViewModel();
                return;
        }
    }
}
