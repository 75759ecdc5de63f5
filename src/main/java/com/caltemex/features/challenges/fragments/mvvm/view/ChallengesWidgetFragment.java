/*
 * Shows a horizontal strip of challenges fetched from the challenges repository when the view is
 * created and again on each refresh, with every result going to one shared listener. That listener
 * chooses what to do: show the list, hide the whole widget, raise a logout or restart event on 401
 * or 409, or show an error panel whose retry restarts the pagination. A challenge passed in the
 * arguments changes the title, and it hides the widget when the response holds exactly one
 * challenge. onCreateView must run before any fetch because it sets the repository and binding
 * that fetching uses; tapping an item logs analytics and opens the detail screen.
 */
package com.caltemex.features.challenges.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltemex.R;
import com.caltemex.databinding.ChallengesWidgetLayoutBinding;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import com.caltemex.features.challenges.activities.mvvm.view.ChallengesActivity;
import com.caltemex.features.challenges.fragments.adapter.ChallengesWidgetAdapter;
import com.caltemex.features.challenges.fragments.listener.IChallengesClickListener;
import com.caltemex.features.challenges.fragments.mvvm.repository.ChallengesRepository;
import com.caltemex.global.models.Challenge;
import com.caltemex.network.responses.ChallengesResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import javax.inject.Singleton;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;

@Singleton
public class ChallengesWidgetFragment extends BaseFragment implements IChallengesClickListener, IRefreshListener {

	public static final String TAG = "ChallengesWidget";
	/**
	 * Passed with 1 to the single pagination controller below; that controller is reused for every
	 * fetch, and retries pass it through withRestart(true).
	 */
	public static final int MAX_CHALLENGES_IN_WIDGET = 9;

	private ChallengesRepository repository;
	private ChallengesWidgetLayoutBinding binding;
	/**
	 * May be seeded from the arguments, but every listener callback overwrites it, including with
	 * null.
	 */
	private ChallengesResponse response;
	/**
	 * Read only from the arguments; when set, the title switches to the "others" text and the "see
	 * all" link is hidden.
	 */
	private Challenge challenge;
	private final PaginationController controller = new PaginationController(1, MAX_CHALLENGES_IN_WIDGET);
	/**
	 * Shared by the first fetch, refreshes and retries; results that arrive after the fragment has
	 * lost its activity are dropped.
	 */
	private final ChallengesRepository.ChallengesListener listener = new ChallengesRepository.ChallengesListener() {
		@Override
		public void onChallengesReceived(ChallengesResponse response) {
			if (getCompatActivity() != null)
				handleResponse(response);
		}

		@Override
		public void onChallengesCacheRead(ChallengesResponse response) {
			if (getCompatActivity() != null)
				handleResponse(response);
		}

		@Override
		public void onChallengesError(int errorCode, String exception) {
			if (getCompatActivity() == null) return;
			// Both session codes hand off to the activity and return before any view is touched,
			// so the loader stays as it was.
			if (errorCode == 401) {
				AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT!! ");
				((BaseActivity) getCompatActivity()).launchLogoutEvent(true);
				return;
			} else if (errorCode == 409){
				AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT!! ");
				((BaseActivity) getCompatActivity()).launchRestartEvent();
				return;
			}
			// A non-null message shows the error panel with a retry action and hides the list; a
			// null message hides the panel and leaves the list visible.
			if (exception != null) {
				binding.fmNotFoundLoader.imgLoader.setVisibility(View.INVISIBLE);
				binding.fmNotFoundLoader.rlNotFoundWidgetLayout.setVisibility(View.VISIBLE);
				binding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(1 == 1, args -> this.retryFetch(args));
				binding.rvChallenges.setVisibility(View.GONE);
			} else {
				binding.fmNotFoundLoader.rlNotFoundWidgetLayout.setVisibility(View.INVISIBLE);
				binding.rvChallenges.setVisibility(View.VISIBLE);
			}
			binding.fmNotFoundLoader.imgLoader.setVisibility(View.INVISIBLE);
		}

		private void retryFetch(Boolean[] args) {
			// Restarting the controller makes a retry fetch from the start again instead of
			// continuing from the previous position.
			repository.getChallenges(controller.withRestart(true), listener);
		}

		private void handleResponse(ChallengesResponse response) {
			ChallengesWidgetFragment.this.response = response;
			// Example: with no challenge argument and a valid response, the list is shown; with a
			// challenge argument and three results, it is shown under the "others" title; with a
			// challenge argument and one result, the widget is hidden.
			if (response != null && response.hasValidChallenges() && (challenge == null || response.getChallenges().size() != 1)) {
				if (getCompatActivity() != null) {
					binding.rlWidgetChallenges.setVisibility(View.VISIBLE);
					bindTitles();
					showChallengesList();
					binding.fmNotFoundLoader.rlNotFoundWidgetLayout.setVisibility(View.INVISIBLE);
					binding.rvChallenges.setVisibility(View.VISIBLE);
				}
			} else {
				// Also reached for a null response or one without valid challenges.
				binding.rlWidgetChallenges.setVisibility(View.GONE);
			}
			// The loader is hidden whichever branch ran.
			binding.fmNotFoundLoader.imgLoader.setVisibility(View.INVISIBLE);
		}

		private void showChallengesList() {
			binding.rlWidgetChallenges.setVisibility(View.VISIBLE);
			binding.fmNotFoundLoader.imgLoader.setVisibility(View.GONE);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getCompatActivity(), LinearLayoutManager.HORIZONTAL, false);
			linearLayoutManager.setInitialPrefetchItemCount(2);
			binding.rvChallenges.setLayoutManager(linearLayoutManager);
			// A new adapter is built for each response, holding the current response and
			// challenge, with this fragment handling item clicks.
			binding.rvChallenges.setAdapter(new ChallengesWidgetAdapter(getCompatActivity(), response, challenge, ChallengesWidgetFragment.this));

			if (binding.rvChallenges.getAdapter() != null)
				binding.rvChallenges.getAdapter().notifyDataSetChanged();
		}

		private void bindTitles() {
			// The fallback branch, where a challenge is set and the size is at most one, hides the
			// widget.
			if (challenge != null && response.getChallenges().size() > 1) {
				binding.txtWidgetSeeAllChallenges.setVisibility(View.GONE);
				binding.txtWidgetTitleChallenges.setText(getCompatActivity().getResources().getString(R.string.CHALLENGE_TAKE_PART_OTHERS_TITLE));
			} else {
				if (challenge == null) {
					binding.txtWidgetTitleChallenges.setText(getCompatActivity().getResources().getString(R.string.CHALLENGES));
					binding.txtWidgetSeeAllChallenges.setContentDescription(getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) + " " +
							getString(R.string.CHALLENGES));
					binding.txtWidgetSeeAllChallenges.setOnClickListener(new OnSafeClickListener() {
						@Override
						public void onSafeClick(View v) {
							Bundle bundle = new Bundle();
							// The challenges screen receives a BaseItem keyed "challenges" under
							// "mBaseInfoItem".
							bundle.putParcelable("mBaseInfoItem", new BaseItem(null, null, "challenges"));
							NavigationManager.navigateToActivity(getCompatActivity(), ChallengesActivity.class, bundle, true);
						}
					});
				} else
					binding.rlWidgetChallenges.setVisibility(View.GONE);
			}
		}
	};

	public static ChallengesWidgetFragment newInstance() {
		return new ChallengesWidgetFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Sets up the repository and binding, which observeChallengesData needs, so fetching can
		// start only after this.
		repository = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository.class);
		binding = DataBindingUtil.inflate(inflater, R.layout.challenges_widget_layout, container, false);
		binding.fmNotFoundLoader.rlNotFoundWidgetLayout.setVisibility(View.INVISIBLE);
		// Arguments are read before the fetch in onViewCreated, so the challenge is known when the
		// first response arrives.
		parseArguments();

		return binding.getRoot();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		observeChallengesData();
	}

	private void parseArguments() {
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			if (bundle.containsKey("ChallengesResponse"))
				response = bundle.getParcelable("ChallengesResponse");
			if (bundle.containsKey("Challenge"))
				challenge = bundle.getParcelable("Challenge");
		} else AppLog.w(TAG, "parseArguments: NO WIDGET ARGUMENTS");
	}

	public void observeChallengesData() {
		binding.fmNotFoundLoader.imgLoader.setVisibility(View.VISIBLE);
		// The loader shown here is hidden again by every listener path except the 401 and 409
		// hand-offs.
		repository.getChallenges(controller, listener);
	}

	private void trackChallengeWatch(Challenge challenge) {
		Bundle bundle = new Bundle();
		bundle.putString("screenName", "challengesDetailActive");
		bundle.putString("identifier", String.valueOf(challenge.getId()));
		bundle.putString("name", challenge.getTitle());
		bundle.putString("type", String.valueOf(challenge.getAnswerType()));
		bundle.putString("access", "widget");
		logAnalytics(bundle, "watchChallenge");
	}

	@Override
	public void onClickChallenge(Challenge challenge) {
		trackChallengeWatch(challenge);
		// When already inside a detail screen, that screen is finished so the new detail replaces
		// it instead of stacking on top.
		if (getCompatActivity() instanceof ChallengeDetailActivity) getCompatActivity().finish();
		Bundle bundle = new Bundle();
		bundle.putParcelable("CHALLENGES_DETAIL_KEY", challenge);
		bundle.putString("CHALLENGE_ORIGIN", "challengesWidget");
		NavigationManager.navigateToActivity(getCompatActivity(), ChallengeDetailActivity.class, bundle, true);
	}

	@Override
	public void onRefreshView(Boolean... completed) {
		// A refresh reuses the controller as it stands; only the error retry restarts it.
		observeChallengesData();
	}
}
