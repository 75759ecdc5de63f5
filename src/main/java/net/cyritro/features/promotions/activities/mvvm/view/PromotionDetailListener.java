/*
 * Lets one object act as both scroll listener and share-ready listener for
 * PromotionDetailActivity. Each callback goes to a static handler on the activity. The scroll view
 * and all four coordinates are passed through unchanged, so the handler can compare the old and
 * new scroll positions itself.
 */
package net.cyritro.features.promotions.activities.mvvm.view;

import androidx.core.widget.NestedScrollView;

import net.cyritro.utils.sharing.ShareUtils;

public final class PromotionDetailListener implements NestedScrollView.OnScrollChangeListener, ShareUtils.ShareReadyListener {
    public final PromotionDetailActivity activity;

    public PromotionDetailListener(PromotionDetailActivity promotionDetailActivity) {
        this.activity = promotionDetailActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PromotionDetailActivity.onScrollChanged(this.activity, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public final void onReadyToShare() {
        PromotionDetailActivity.onShareReady(this.activity);
    }
}
