package net.cyritro.features.news.fragments.mvvm.view;

import net.cyritro.utils.IRefreshListener;

public final class NewsWidgetRefreshListener implements IRefreshListener {
    public final int listenerId;
    public final NewsWidgetFragment fragment;

    public NewsWidgetRefreshListener(NewsWidgetFragment fragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshView(Boolean[] shouldRefresh) {
        // Every listenerId, 0 or any other value, leads to the same observeViewModel call; the
        // flags are not used.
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
