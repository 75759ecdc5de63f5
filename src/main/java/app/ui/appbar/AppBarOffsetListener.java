/*
 * Keeps a target object and an operation code, and on each offset change passes the target, the
 * layout and the offset to the static handler of the screen class that the code selects.
 */
package app.ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.features.challenges.fragments.mvvm.view.ChallengeActiveDetailFragment;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity;

// Forwards app bar offset changes to the screen selected by the operation code.
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int operation;
    public final Object target;

    public AppBarOffsetListener(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Codes 0, 1 and 2 pick the challenge fragment, the events activity and the news activity,
        // and any other value picks the news video activity. The target must be an instance of the
        // picked class, or the cast throws ClassCastException when the callback runs.
        switch (operation) {
            case 0:
                ChallengeActiveDetailFragment.handleAppBarOffsetChanged((ChallengeActiveDetailFragment) target, appBarLayout, verticalOffset);
                return;
            case 1:
                EventsDetailActivity.handleAppBarOffsetChanged((EventsDetailActivity) target, appBarLayout, verticalOffset);
                return;
            case 2:
                NewsDetailActivity.handleAppBarOffsetChanged((NewsDetailActivity) target, appBarLayout, verticalOffset);
                return;
            default:
                NewsVideoDetailActivity.handleAppBarOffsetChanged((NewsVideoDetailActivity) target, appBarLayout, verticalOffset);
                return;
        }
    }
}
