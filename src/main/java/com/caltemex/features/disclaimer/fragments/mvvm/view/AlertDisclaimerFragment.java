/*
 * Shows a full-screen, non-cancelable dialog with a title, HTML content with clickable links and
 * an optional second titled block, all filled from setters called before it is shown. In ACCEPT
 * mode it offers accept and cancel buttons that forward to a DisclaimerOnClickListener. In INFO
 * mode it offers only a close button, which dismisses the dialog. The accept button is enabled
 * once the content is seen to fit on layout or the scroll view reaches its end. Texts and mode
 * survive recreation through the saved-state bundle, and the listener is found again from the
 * parent fragment or activity.
 */
package com.caltemex.features.disclaimer.fragments.mvvm.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.caltemex.R;
import com.caltemex.databinding.AlertDisclaimerAppBinding;
import com.caltemex.features.base.BaseDialogFragment;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.texts.HtmlParser;

import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class AlertDisclaimerFragment extends BaseDialogFragment {

    public static final String TAG = "AlertDisclaimerFragment";

    private static final String KEY_TITLE_TOP = "disclaimer_title_top";
    private static final String KEY_MAIN_TITLE = "disclaimer_main_title";
    private static final String KEY_TITLE_BOTTOM = "disclaimer_title_bottom";
    private static final String KEY_CONTENT = "disclaimer_content";
    private static final String KEY_CONTENT_BOTTOM = "disclaimer_content_bottom";
    private static final String KEY_ACCEPT_TEXT = "disclaimer_accept_text";
    private static final String KEY_CANCEL_TEXT = "disclaimer_cancel_text";
    private static final String KEY_MODE = "disclaimer_mode";

    private AlertDisclaimerAppBinding binding;

    /**
     * Optional texts default to empty so that the emptiness checks in onCreateView hide their
     * views when no setter ran. mainTitle, content and the button texts stay null until set.
     */
    private String titleTop = "";
    private String mainTitle;
    private String titleBottom = "";
    private String content;
    private String contentBottom = "";
    private String acceptTextButton;
    private String cancelTextButton;

    /**
     * Stays ACCEPT unless setMode runs before the view is created, because the mode is read only
     * in onCreateView.
     */
    private DisclaimerMode mode = DisclaimerMode.ACCEPT;

    private DisclaimerOnClickListener disclaimerListener;

    public AlertDisclaimerFragment() {
        //Empty constructor
    }

    public void setMode(DisclaimerMode mode) {
        this.mode = mode;
    }

    /**
     * The listener is held only in memory and never written to the bundle; after recreation
     * onCreate looks it up again.
     */
    public void setDisclaimerListener(DisclaimerOnClickListener disclaimerListener) {
        this.disclaimerListener = disclaimerListener;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setTitleTop(String titleTop) {
        this.titleTop = titleTop;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitleBottom(String titleBottom) {
        this.titleBottom = titleBottom;
    }

    public void setContentBottom(String contentBottom) {
        this.contentBottom = contentBottom;
    }

    public enum DisclaimerMode {
        ACCEPT,
        INFO
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // theme takes effect here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
        if (savedInstanceState != null) {
            // These defaults match the field initialisers, so a missing optional text comes back
            // as empty and its view is hidden again.
            titleTop = savedInstanceState.getString(KEY_TITLE_TOP, "");
            mainTitle = savedInstanceState.getString(KEY_MAIN_TITLE);
            titleBottom = savedInstanceState.getString(KEY_TITLE_BOTTOM, "");
            content = savedInstanceState.getString(KEY_CONTENT);
            contentBottom = savedInstanceState.getString(KEY_CONTENT_BOTTOM, "");
            acceptTextButton = savedInstanceState.getString(KEY_ACCEPT_TEXT);
            cancelTextButton = savedInstanceState.getString(KEY_CANCEL_TEXT);
            // A null mode from the bundle keeps the current value, which is ACCEPT by default.
            DisclaimerMode savedMode = (DisclaimerMode) savedInstanceState.getSerializable(KEY_MODE);
            if (savedMode != null) {
                mode = savedMode;
            }
            // This lookup runs only on restore; a fresh instance relies on setDisclaimerListener.
            // When both implement the interface, the parent fragment wins over the activity.
            if (disclaimerListener == null) {
                if (getParentFragment() instanceof DisclaimerOnClickListener) {
                    disclaimerListener = (DisclaimerOnClickListener) getParentFragment();
                } else if (getActivity() instanceof DisclaimerOnClickListener) {
                    disclaimerListener = (DisclaimerOnClickListener) getActivity();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE_TOP, titleTop);
        outState.putString(KEY_MAIN_TITLE, mainTitle);
        outState.putString(KEY_TITLE_BOTTOM, titleBottom);
        outState.putString(KEY_CONTENT, content);
        outState.putString(KEY_CONTENT_BOTTOM, contentBottom);
        outState.putString(KEY_ACCEPT_TEXT, acceptTextButton);
        outState.putString(KEY_CANCEL_TEXT, cancelTextButton);
        // The enum is stored as a Serializable and cast back in onCreate.
        outState.putSerializable(KEY_MODE, mode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown embedded instead of as a dialog. The window
        // is stretched here because the dialog exists by onStart.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.alert_disclaimer_app, container, false);

        // Back presses and outside taps do not close the dialog, so only code reacting to the
        // buttons, or btnClose in INFO mode, closes it.
        setCancelable(false);

        // All three buttons share one listener that dispatches on the view id.
        binding.btnDiscAccept.setOnClickListener(safeClickListener);
        binding.btnDiscNegate.setOnClickListener(safeClickListener);
        binding.btnClose.setOnClickListener(safeClickListener);

        // Runs on every layout pass, so content short enough to fit gets the accept button enabled
        // without any scrolling.
        binding.scrollLogDisc.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                enableAcceptIfScrolledToEnd());

        //NOTE: Este evento no se recoge en versiones de android inferiores a la 23.
        binding.scrollLogDisc.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Measures how far the bottom of the last child lies below the visible bottom
                // edge. For example, bottom 1500, height 800 and scrollY 700 give 0, which enables
                // accept; only exactly 0 counts.
                View view = binding.scrollLogDisc.getChildAt(binding.scrollLogDisc.getChildCount() - 1);
                int diff = view.getBottom() - (binding.scrollLogDisc.getHeight() + binding.scrollLogDisc.getScrollY());

                AppLog.i(this.getClass().getSimpleName(), "DIFF. " + diff);

                if (diff == 0) {
                    binding.btnDiscAccept.setEnabled(true);
                }
            }
        });

        binding.disclaimerTitle.setText(mainTitle);

        // An empty or null titleTop hides the top title.
        if (!StringUtils.isEmptyOrNull(titleTop)) {
            binding.disclaimerTitleTop.setText(titleTop);
        } else {
            binding.disclaimerTitleTop.setVisibility(View.GONE);
        }

        HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams("Disclaimer TAG", -1, mainTitle, content);
        binding.disclaimerContent.setText(HtmlParser.setTextViewHTML(textViewParams, getActivity(), false));
        // The content is rendered as HTML, and LinkMovementMethod makes its links clickable.
        binding.disclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnDiscAccept.setText(acceptTextButton);
        binding.btnDiscNegate.setText(cancelTextButton);

        // INFO also hides both titles. setText below can still fill them, but they stay GONE.
        if (this.mode == DisclaimerMode.ACCEPT) {
            binding.frameButtons.setVisibility(View.VISIBLE);
            binding.frameClose.setVisibility(View.GONE);
        } else if (this.mode == DisclaimerMode.INFO) {
            binding.frameButtons.setVisibility(View.GONE);
            binding.frameClose.setVisibility(View.VISIBLE);
            binding.disclaimerTitleTop.setVisibility(View.GONE);
            binding.disclaimerTitleBottom.setVisibility(View.GONE);
        }
        // The bottom block needs both titles non-empty; otherwise the whole block is hidden, even
        // if contentBottom is set. Its parser params reuse titleTop, not titleBottom.
        if (!StringUtils.isEmptyOrNull(titleBottom) && !StringUtils.isEmptyOrNull(titleTop)) {
            binding.disclaimerTitleTop.setText(titleTop);
            binding.disclaimerTitleBottom.setText(titleBottom);
            HtmlParser.TextViewParams textViewBottomParams = new HtmlParser.TextViewParams("Disclaimer TAG", -1, titleTop, contentBottom);
            binding.disclaimerContentBottom.setText(HtmlParser.setTextViewHTML(textViewBottomParams, getActivity(), false));
            binding.disclaimerContentBottom.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.rlDisclaimerBottom.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Enable the accept button if the content fits without scrolling
     */
    private void enableAcceptIfScrolledToEnd() {
        // Takes the scroll view's measured height minus its first child's height. For example, 800
        // - 600 = 200 enables accept, while 800 - 1200 = -400 leaves it to the scroll listener.
        // This code only ever enables the button and never disables it.
        if (binding.scrollLogDisc.getMeasuredHeight() - binding.scrollLogDisc.getChildAt(0).getHeight() >= 0) {
            binding.btnDiscAccept.setEnabled(true);
        }
    }

    /**
     * Listener for all onclickevents
     */
    private OnSafeClickListener safeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Accept and negate only notify the listener, if there is one, and do not dismiss the
            // dialog here. btnClose dismisses with state loss allowed, so it still works after
            // state has been saved.
            switch (v.getId()) {
                case R.id.btnDiscAccept:
                    if (disclaimerListener != null) {
                        disclaimerListener.onAcceptDisclaimer();
                    }
                    break;
                case R.id.btnDiscNegate:
                    if (disclaimerListener != null) {
                        disclaimerListener.onCancelDisclaimer();
                    }
                    break;
                case R.id.btnClose:
                    dismissAllowingStateLoss();
                default:
                    break;
            }
        }
    };

    public void setAcceptTextButton(String acceptTextButton) {
        this.acceptTextButton = acceptTextButton;
    }

    public void setCancelTextButton(String cancelTextButton) {
        this.cancelTextButton = cancelTextButton;
    }

    /**
     * Callbacks for the two ACCEPT-mode buttons; the INFO close button reports to neither.
     */
    public interface DisclaimerOnClickListener {
        void onAcceptDisclaimer();

        void onCancelDisclaimer();
    }
}
