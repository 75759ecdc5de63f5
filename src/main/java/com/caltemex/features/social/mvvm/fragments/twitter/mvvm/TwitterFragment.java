/*
 * Shows a Twitter user's timeline for one SocialNetwork entry, layered over the social list.
 * onCreate reads the network and the parent title from arguments. onViewCreated shows the loader,
 * wires swipe-to-refresh, and builds a TweetTimelineListAdapter for the user whose screen name is
 * the network's socialId. A data set observer toggles a no-data layout, and a scroll listener
 * enables swipe-to-refresh only at the top of the list. The action bar shows the network name on
 * resume and the parent title again on stop.
 */
package com.caltemex.features.social.mvvm.fragments.twitter.mvvm;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.caltemex.R;
import com.caltemex.databinding.FragmentSocialTwitterBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.social.mvvm.activities.SocialActivity;
import com.caltemex.global.models.SocialNetwork;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;

import net.cyritro.libuniversiacore.Global;

public class TwitterFragment extends BaseFragment {

    /* Binding Holder */
    static class BindingHolder {

        /**
         * Set in onCreateView, so every method that reads the binding depends on that having run
         * first.
         */
        private final FragmentSocialTwitterBinding binding;

        BindingHolder(FragmentSocialTwitterBinding fragmentTwitterBinding) {
            this.binding = fragmentTwitterBinding;
        }

        public FragmentSocialTwitterBinding getBinding() {
            return this.binding;
        }
    }

    /* Variables */
    private TwitterFragment.BindingHolder bindingHolder;
    private SocialNetwork network;
    private String title;
    /**
     * Built in loadTimeline. refresh dereferences it, so it must be called only after the view has
     * been created.
     */
    private TweetTimelineListAdapter timelineAdapter;

    /**
     * Values are kept in arguments, so a fragment recreated through the empty constructor reads
     * them back in onCreate.
     */
    public static TwitterFragment newInstance(SocialNetwork network, String title) {
        final TwitterFragment fragment = new TwitterFragment();
        Bundle args = new Bundle();
        args.putParcelable("network", network);
        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }


    public TwitterFragment() {
        // Empty Constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The network must be present, because onCreateView, onViewCreated and onResume
            // dereference it.
            this.network = getArguments().getParcelable("network");
            this.title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSocialTwitterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_twitter, container, false);
        this.bindingHolder = new TwitterFragment.BindingHolder(binding);

        if (this.getSocialActivity().getSupportActionBar() != null) {
            this.getSocialActivity().getSupportActionBar().setTitle(network.getName());
        }

        return this.bindingHolder.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.getSocialActivity() != null) {
            this.getSocialActivity().showLoader(true);
        }

        final TwitterFragment fragment = this;
        this.bindingHolder.getBinding().swipeRefresh.setOnRefreshListener(fragment::onSwipeRefresh);

        // The network's socialId is used as the Twitter screen name.
        loadTimeline(new UserTimeline.Builder().screenName(network.getSocialId()).build());
    }

    private void onSwipeRefresh() {
        // The spinner stays on until the refresh callback turns it off, which happens on both
        // success and failure.
        this.bindingHolder.getBinding().swipeRefresh.setRefreshing(true);
        this.refresh();
    }


    @Override
    public void onStop() {
        super.onStop();

        // Restores the parent title, so the social list shows its own title once this fragment is
        // gone. If this fragment comes back, onResume sets the network name again.
        if (this.getCompatActivity().getSupportActionBar() != null) {
            this.getCompatActivity().getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.getCompatActivity().getSupportActionBar() != null) {
            this.getCompatActivity().getSupportActionBar().setTitle(TwitterFragment.this.network.getName());
        }
    }

    private void loadTimeline(UserTimeline userTimeline) {
        this.timelineAdapter = null;
        // A new adapter is built on each call. Its tweet style is the dark or light variant with
        // actions, depending on dark mode.
        this.timelineAdapter = new TweetTimelineListAdapter.Builder(this.getActivity())
                .setViewStyle(Global.isDarkModeEnabled(this.getSocialActivity()) ? R.style.tw__TweetDarkWithActionsStyle : R.style.tw__TweetLightWithActionsStyle)
                .setTimeline(userTimeline)
                .setOnActionCallback(new Callback<Tweet>() {
                    @Override
                    public void success(Result<Tweet> result) {
                        // When a tweet action succeeds, the no-data layout is hidden. When one
                        // fails, the layout is shown only if the adapter holds no tweets.
                        bindingHolder.getBinding().lyNoData.setVisibility(View.GONE);
                    }

                    @Override
                    public void failure(TwitterException ex) {
                        bindingHolder.getBinding().lyNoData.setVisibility(TwitterFragment.this.timelineAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                })
                .build();

        this.bindingHolder.getBinding().tweetsList.setAdapter(this.timelineAdapter);
        // Every data set change, from a load or a refresh, shows the no-data layout when the
        // adapter is empty and hides it otherwise.
        this.timelineAdapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                if (TwitterFragment.this.timelineAdapter.isEmpty()) {
                    bindingHolder.getBinding().lyNoData.setVisibility(View.VISIBLE);
                } else {
                    bindingHolder.getBinding().lyNoData.setVisibility(View.GONE);
                }
            }
        });

        bindingHolder.getBinding().tweetsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean scrolledToTop;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // No operation.
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first position 0 with the first child's top at 0 enables refresh.
                // After scrolling so that top is at -40 px, refresh is disabled, so a pull scrolls
                // the list instead. With no children, refresh is also disabled.
                scrolledToTop = TwitterFragment.this.bindingHolder.getBinding().tweetsList.getChildCount() > 0
                        && TwitterFragment.this.bindingHolder.getBinding().tweetsList.getFirstVisiblePosition() == 0
                        && TwitterFragment.this.bindingHolder.getBinding().tweetsList.getChildAt(0).getTop() >= 0;
                TwitterFragment.this.bindingHolder.getBinding().swipeRefresh.setEnabled(this.scrolledToTop);
            }
        });

        // The loader is hidden as soon as the adapter is attached; it does not wait for any data
        // set change.
        if (this.getSocialActivity() != null) {
            this.getSocialActivity().showLoader(false);
        }
    }

    public void refresh() {
        // Both outcomes stop the spinner. A failure also prints the stack trace and, while a
        // context exists, shows the error message in a short toast.
        this.timelineAdapter.refresh(new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                TwitterFragment.this.bindingHolder.getBinding().swipeRefresh.setRefreshing(false);
            }

            @Override
            public void failure(TwitterException ex) {
                ex.printStackTrace();
                TwitterFragment.this.bindingHolder.getBinding().swipeRefresh.setRefreshing(false);
                if (TwitterFragment.this.getContext() != null) {
                    Toast.makeText(TwitterFragment.this.getContext(), ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private SocialActivity getSocialActivity() {
        // The same cast as in SocialFragment: null while detached, and ClassCastException under
        // any other activity type.
        return (SocialActivity) this.getActivity();
    }
}
