/*
 * Shows the list of form entries for one menu item and opens the chosen entry in a detail screen.
 * newInstance stores the item's name, key, destiny type and id as arguments, and onCreate reads
 * them back. onCreateView inflates the layout and, after a short delay, hooks the loading and
 * error observers and asks the view model for the content. The JSON string that comes back is
 * parsed into a FormItemResponse that either feeds the adapter or shows an empty panel. Codes 401
 * and 409 go to the host FormActivity; other codes show a retry panel that calls back into
 * onRefreshView.
 */
package com.caltemex.features.form.fragments.general.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentFormBinding;
import com.caltemex.features.base.FormBaseFragment;
import com.caltemex.features.form.activities.FormActivity;
import com.caltemex.features.form.fragments.custom.view.FormCustomFragment;
import com.caltemex.features.form.fragments.detail.mvvm.view.FormDetailFragment;
import com.caltemex.features.form.fragments.general.FormItemsAdapter;
import com.caltemex.features.form.fragments.general.IFormItemClickListener;
import com.caltemex.features.form.fragments.general.mvvm.viewmodel.FormFragmentViewModel;
import com.caltemex.global.models.Content;
import com.caltemex.network.responses.FormItemResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.global.Analytics;

import java.util.Objects;

import net.cyritro.libuniversiacore.BaseItem;

public class FormFragment extends FormBaseFragment implements IFormItemClickListener, IRefreshListener {

    public static final String TAG = "FormFragment";

    private FragmentFormBinding binding;
    private FormFragmentViewModel viewModel;

    private String title;
    private String keyName;
    private String destinyType;
    private int itemId;
    private FormItemResponse formItemResponse;


    /**
     * These bundle keys must match the ones read in onCreate; a missing key leaves the field null,
     * or 0 for the id.
     */
    public static FormFragment newInstance(BaseItem item) {
        FormFragment fragment = new FormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getName());
        bundle.putString("destinyType", item.getDestinyType());
        bundle.putString("keyName", item.getKeyName());
        bundle.putInt("id", item.getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(FormFragmentViewModel.class);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            keyName = getArguments().getString("keyName");
            destinyType = getArguments().getString("destinyType");
            itemId = getArguments().getInt("id");
        }

        logScreenOpened();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form, container, false);
        setupToolbar();

        // Observers and the first load start 300 ms after the view is created. The delayed task
        // calls getViewLifecycleOwner, so it does nothing if the view is gone when it runs.
        new Handler().postDelayed(() -> { if (getView() != null) observeViewModel(); }, 300);

        return binding.getRoot();
    }

    private void logScreenOpened() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "formsList");
        Analytics.getInstance(getActivity()).logEvent("openScreen", bundle, "Produccion");
    }
    private void setupRecyclerView() {
        // The list starts invisible and fades to full opacity over 500 ms each time new content is
        // shown.
        binding.rvFormItems.setAlpha(0);
        binding.rvFormItems.setAdapter(null);
        binding.rvFormItems.setAdapter(new FormItemsAdapter(formItemResponse, this));
        binding.rvFormItems.setLayoutManager(new LinearLayoutManager(getFormActivity()));
        binding.rvFormItems.animate().alpha(1).setDuration(500).setListener(null);
    }

    private void setupToolbar() {
        initFormToolbar(binding.tbToolbar, title);
        setupTitle();
    }

    private void setupTitle() {
        binding.txtFormTitle.setText(title);
    }

    private void observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoader2);
        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);
        loadContent();
    }

    private void showLoader2(Boolean show) {
        // Skips null values and updates that arrive after the fragment has lost its activity.
        if (show != null && getFormActivity() != null) {
            getFormActivity().showLoader(show);
        }
    }

    /**
     * Treats the error value as a status code. 401 asks the activity to launch its logout event,
     * and 409 its restart event. Any other code, such as 500, shows the no-connection panel with
     * this fragment as its refresh listener, so a retry runs onRefreshView and loads again.
     */
    private void handleError(Integer code) {
        if (code != null) {
            if (code == 401) {
                getFormActivity().launchLogoutEvent(true);
            } else if (code == 409) {
                getFormActivity().launchRestartEvent();
            } else {
                binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
            }
        }
    }

    private void loadContent() {
        // Used for the first load and for every refresh: it observes the LiveData returned by
        // getContentInfo for this item's key, destiny type and id, and handleContent runs on each
        // value it emits.
        viewModel.getContentInfo(keyName, destinyType, itemId).observe(getViewLifecycleOwner(), this::handleContent);
    }

    private void handleContent(String content) {
        if (content != null && getFormActivity() != null) {
            // Throws if the JSON parses to null. The size check below treats a null getContent()
            // as empty, and the adapter also accepts null.
            formItemResponse = Objects.requireNonNull(new Gson().fromJson(content, FormItemResponse.class));
            // An empty or null content list shows the no-data panel and leaves the list view as it
            // was.
            if (formItemResponse.getContent() != null && formItemResponse.getContent().size() > 0) {
                binding.rlNotFoundLayout.setVisibility(View.GONE);
                setupRecyclerView();
            } else {
                binding.rlNotFoundLayout.toggleNoDataPanel(true);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getFormActivity() != null) {
            viewModel.getBaseRepository().cancelContentInfoCall();
        }
    }

    @Override
    public void onClickFormItem(Content content) {

        // Entries with valid fields open the custom form screen, and all others open the plain
        // detail screen.
        FormBaseFragment formItemDetailFragment = content.hasValidFields() ?
                new FormCustomFragment(content) :
                new FormDetailFragment(content);

        // The detail screen is added on top of the list instead of replacing it, and the back
        // stack entry lets Back remove it. commitAllowingStateLoss lets the commit go through even
        // after the activity's state has been saved.
        getFormActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.slide_from_right, R.animator.slide_to_left, R.animator.slide_from_left, R.animator.slide_to_right)
                .add(R.id.formContainer, formItemDetailFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private FormActivity getFormActivity() {
        return (FormActivity) getActivity();
    }

    @Override
    public void onRefreshView(Boolean... ignore) {
        loadContent();
    }
}
