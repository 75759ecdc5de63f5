/*
 * Shows an HTML text page with a header image under a collapsing toolbar. newInstance packs title,
 * keyName, destinyType and id into arguments, and onCreate copies them into fields. onCreateView
 * inflates the binding and sets up the toolbar, then 300 ms later observes the loading and error
 * LiveData and requests content from the view model. The JSON string that comes back is parsed
 * with Gson into contentResponse and bound to the text and image views. Missing keys, errors or a
 * failed parse show the no-connection panel, whose refresh callback, onRefreshView, runs the
 * request again.
 */
package com.caltemex.features.simpletext.fragments.mvvm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentSimpleTextBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.simpletext.activities.SimpleTextActivity;
import com.caltemex.features.simpletext.fragments.mvvm.viewmodel.SimpleTextViewModel;
import com.caltemex.network.responses.SimpleTextItemResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.texts.HtmlParser;

import java.util.Objects;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.TextUtils;

public class SimpleTextFragment extends BaseFragment implements IRefreshListener {

    public final static String TAG = "SimpleTextFragment";
    private FragmentSimpleTextBinding binding;
    private SimpleTextViewModel viewModel;
    private String title, keyName, destinyType;
    /**
     * Set only by handleContentResponse, right before bindContent and loadHeaderImage read it.
     */
    private SimpleTextItemResponse contentResponse;
    /**
     * Stays 0 when there are no arguments; it is sent with keyName and destinyType in the content
     * request.
     */
    private int id;

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static SimpleTextFragment newInstance(BaseItem baseItem) {
        SimpleTextFragment fragment = new SimpleTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", baseItem.getName());
        bundle.putString("destinyType", baseItem.getDestinyType());
        bundle.putString("keyName", baseItem.getKeyName());
        bundle.putInt("id", baseItem.getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            keyName = getArguments().getString("keyName");
            destinyType = getArguments().getString("destinyType");
            id = getArguments().getInt("id");
        }
        // Runs in onCreate, so the event is logged each time the fragment is created, including on
        // recreation.
        logScreenOpened();
    }

    /**
     * Log an analytics event when the simple text screen is opened
     */
    private void logScreenOpened() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "simpleText");
        logAnalytics(bundle, "openScreen");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Get the ViewModel from the application's factory
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(SimpleTextViewModel.class);
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_text, container, false);

        // Setup all UI for fragment
        setupViews();

        // Observe viewModel & load data source
        new Handler().postDelayed(this::observeViewModel, 300);
        return binding.getRoot();
    }

    /* ---------- VIEW MODEL OBSERVER ---------- */
    private void observeViewModel() {
        // observeViewModel runs 300 ms after onCreateView, so the view may already be gone by
        // then; without this check getViewLifecycleOwner would throw.
        if (getView() == null) {
            return;
        }
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not receive duplicate callbacks.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoader4);
        viewModel.getError().observe(getViewLifecycleOwner(), this::showError);
        loadContentInfo();
    }

    /**
     * Show the loader view in fragment.
     *
     * @param showLoading Boolean
     */
    private void showLoader4(Boolean showLoading) {
        // Null values are skipped, and so is the call when the fragment is no longer attached to
        // an activity.
        if (showLoading != null && getSimpleTextActivity() != null) {
            getSimpleTextActivity().showLoader(showLoading);
        }
    }

    /**
     * Handle for an error data from simpleTextViewModel
     *
     * @param errorCode Integer
     */
    private void showError(Integer errorCode) {
        if (errorCode != null && getSimpleTextActivity() != null) {
            // The error code's value is not used: any non-null code shows the panel, with this
            // fragment as the listener that onRefreshView answers.
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, SimpleTextFragment.this);
        }
    }

    /**
     * Observe content info LiveData
     */
    private void loadContentInfo() {
        // Cancel if activity is null
        if (getSimpleTextActivity() == null) {
            // Nothing is requested while detached, because the observe calls below need the
            // fragment's view lifecycle.
            return;
        }

        // Request content info only if the required data is valid
        if (TextUtils.validateString(keyName) && TextUtils.validateString(destinyType)) {
            // Each call, including calls from onRefreshView, observes the LiveData that
            // getContentInfo returns for this key, type and id.
            viewModel
                    .getContentInfo(keyName, destinyType, id)
                    .observe(getViewLifecycleOwner(), this::handleContentResponse);
        } else {
            // If keyName or destinyType fails TextUtils.validateString, no request is made and the
            // panel is shown straight away.
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, SimpleTextFragment.this);
            AppLog.e(TAG, "observeContentInfoViewModel: Can't execute simpleTextViewModel, some data is empty or null");
        }
    }

    /**
     * Handle for a successful response from simpleTextViewModel
     *
     * @param json String JSON (SimpleTextItemResponse)
     */
    private void handleContentResponse(String json) {
        // A null emission is ignored and leaves the current content on screen.
        if (json != null) {
            try {
                // The panel is hidden before parsing; if the parse or bindContent throws, the
                // catch block makes it visible again.
                binding.rlNotFoundLayout.setVisibility(View.GONE);
                // Gson can return null instead of throwing; requireNonNull turns that into an
                // exception so the catch handles it rather than bindContent reading a null
                // response.
                contentResponse = Objects.requireNonNull(new Gson().fromJson(json, SimpleTextItemResponse.class));
                bindContent();
            } catch (Exception ex) {
                AppLog.e(TAG, "observeContentInfoViewModel: " + ex.getMessage());
                binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
                binding.rlNotFoundLayout.toggleNoConnectionPanel(true, SimpleTextFragment.this);
            }
        }
    }

    /**
     * Setup all UI for fragment
     */
    private void setupViews() {
        // Only the toolbar depends on the arguments; the content views are filled later by
        // bindContent.
        configureToolbar();
    }

    /**
     * Bind content info by response
     */
    private void bindContent() {
        // Load image
        loadHeaderImage();

        // Setup simple text w/HTML parser
        HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams("Simple Text", -1, title,
                contentResponse.getText());
        // HtmlParser turns the response text into a styled CharSequence, with the fragment's title
        // passed along in the parameters.
        CharSequence finalText = HtmlParser.setTextViewHTML(textViewParams, getSimpleTextActivity(), true);
        binding.simpleTextText.setText(finalText);
        // Without LinkMovementMethod the links in the parsed text would show but not respond to
        // taps.
        binding.simpleTextText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Load header image from Glide utility
     */
    private void loadHeaderImage() {
        // Only called from bindContent, so contentResponse is already set and the image URL comes
        // from the parsed response.
        BitmapsUtils.GlideLoadImage(getSimpleTextActivity().getApplicationContext(),
                contentResponse.getHeaderImage(),
                null,
                binding.simpleTextImgHeader,
                null, null, true,
                true, null);
    }

    /**
     * Config header and toolbar for fragment
     */
    private void configureToolbar() {
        binding.simpleTextCollapsingToolbar.setExpandedTitleColor(Color.WHITE);
        binding.simpleTextCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        // title.toUpperCase needs a non-null title, so the fragment must be created through
        // newInstance before its view is built.
        CollapsingToolbarConfigurator.setupToolbar(getCompatActivity(),
                binding.simpleTextCollapsingToolbar,
                binding.simpleTextAppBar,
                binding.tbToolbar,
                binding.imgCurvedTopSimpleText,
                title.toUpperCase(),
                80f,
                R.font.opensans_bold,
                R.font.opensans_extrabold,
                null,
                true,
                CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE);

        // Set back icon color
        Drawable backIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getSimpleTextActivity().getTheme());
        assert backIcon != null;
        // SRC_ATOP keeps the arrow's shape and alpha and paints it white.
        backIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
        getSimpleTextActivity().getSupportActionBar().setHomeAsUpIndicator(backIcon);

        if (!Global.isDarkModeEnabled(getCompatActivity())) {
            binding.simpleTextCollapsingToolbar.setExpandedTitleColor(Color.WHITE);
            binding.simpleTextCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getSimpleTextActivity() != null) {
            // Cancels the pending content request so that no response arrives after the fragment
            // has left its activity.
            viewModel.getBaseRepository().cancelContentInfoCall();
        }
    }

    /* ----- RETURN ACTIVITY -----*/

    /**
     * Return simple text activity instance
     *
     * @return SimpleTextActivity
     */
    private SimpleTextActivity getSimpleTextActivity() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        return (SimpleTextActivity) getActivity();
    }

    @Override
    public void onRefreshView(Boolean... booleans) {
        // Called back by the no-connection panel; the booleans are ignored and the content request
        // is simply rerun.
        loadContentInfo();
    }
}
