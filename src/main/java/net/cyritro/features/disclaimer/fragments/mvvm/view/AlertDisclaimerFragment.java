/*
 * Shows a full-screen, non-cancelable disclaimer dialog whose titles, HTML body, button text,
 * mode, type and close-button visibility are set through setters and read only when the view is
 * built, so callers must set them before the fragment creates its view. In ACCEPT mode the accept
 * button is enabled once the scrollable content either fits on screen or is scrolled to its very
 * bottom. Accept and the top close button only notify the registered listener, while the INFO-mode
 * close button dismisses the dialog itself. A screen-view analytics event is logged only for the
 * promotion-privacy type.
 */
package net.cyritro.features.disclaimer.fragments.mvvm.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.R;
import net.cyritro.databinding.AlertDisclaimerAppBinding;
import net.cyritro.features.base.BaseDialogFragment;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.texts.HtmlParser;

public class AlertDisclaimerFragment extends BaseDialogFragment {

    public static final String TAG = "AlertDisclaimerFragment";

    /**
     * Assigned in onCreateView; the click and scroll listeners read it afterwards, so they rely on
     * the view having been created.
     */
    private AlertDisclaimerAppBinding mBinding;

    /**
     * May stay null, in which case the accept and top-close buttons do nothing.
     */
    private DisclaimerOnClickListener mDisclaimerListener;

    //Disclaimer Data

    private String mTitleTop = "";
    /**
     * Unlike the top and bottom titles, main title, content and accept text start as null, so the
     * matching views get null text unless the setters are called.
     */
    private String mMainTitle;
    private String mTitleBottom = "";
    private String mContent;
    private String mContentBottom = "";
    private String mAcceptText;

    /**
     * ACCEPT shows the accept/top-close button frame; INFO shows only the close frame and hides
     * both secondary titles.
     */
    private DisclaimerMode mMode = DisclaimerMode.ACCEPT;

    private DisclaimerType mDisclaimerType = DisclaimerType.LOGIN_LEGAL;

    private boolean mCloseVisible = false;

    /**
     * Runs on every onCreateView, so a recreated view logs the screen view again.
     */
    private void setupScreenViewAnalytics() {
        if (mDisclaimerType.equals(DisclaimerType.PROMOTION_PRIVACY)) {
            logAnalyticsNew(AnalyticsPromotions.Companion.getParamsShowDisclaimer(getActivity()),
                    "screen_view");
        }
    }

    public enum DisclaimerMode {
        ACCEPT, INFO
    }

    public interface DisclaimerOnClickListener {
        void onAcceptDisclaimer();
        void onCancelDisclaimer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.alert_disclaimer_app, container, false);

        setCancelable(false);

        //Listeners
        mBinding.btnDiscAccept.setOnClickListener(mClickListener);
        mBinding.btnTopClose.setOnClickListener(mClickListener);
        mBinding.btnClose.setOnClickListener(mClickListener);

        //Listener de cambio de tamaño del scrollview para saber si se ha acabado el contenido
        mBinding.scrollLogDisc.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Measured viewport height minus content height, e.g. 800 - 600 = 200, is non-negative
            // when nothing needs scrolling, so the accept button is enabled without any scroll.
            if (mBinding.scrollLogDisc.getMeasuredHeight() - mBinding.scrollLogDisc.getChildAt(0).getHeight() >= 0)
                mBinding.btnDiscAccept.setEnabled(true);
        });

        //Listener de cambio de scroll del scrollview para saber si hemos llegado al final
        mBinding.scrollLogDisc.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = (View) mBinding.scrollLogDisc.getChildAt(mBinding.scrollLogDisc.getChildCount() - 1);
                // Distance from the last child's bottom to the viewport's bottom edge, e.g. 1500 -
                // (800 + 700) = 0 once fully scrolled; only an exact 0 enables the button.
                int diff = (view.getBottom() - (mBinding.scrollLogDisc.getHeight() + mBinding.scrollLogDisc.getScrollY()));

                AppLog.i(getClass().getSimpleName(), "DIFF. " + diff);
                if (diff == 0)
                    mBinding.btnDiscAccept.setEnabled(true);
            }
        });

        //Se inicializan los datos
        mBinding.disclaimerTitle.setText(mMainTitle);

        // The top title is hidden when empty; INFO mode below hides it regardless of its text.
        if (!StringUtils.isEmptyOrNull(mTitleTop)) {
            mBinding.disclaimerTitleTop.setText(mTitleTop);
        } else {
            mBinding.disclaimerTitleTop.setVisibility(View.GONE);
        }

        // The main title is passed along with the HTML body; the returned text gets
        // LinkMovementMethod so its links respond to taps.
        HtmlParser.TextViewParams params = new HtmlParser.TextViewParams(
                "Disclaimer TAG",
                -1,
                mMainTitle, mContent);
        mBinding.disclaimerContent.setText(HtmlParser.setTextViewHTML(params, getActivity(), false));
        mBinding.disclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.btnDiscAccept.setText(mAcceptText);

        if (mMode == DisclaimerMode.ACCEPT) {
            mBinding.frameButtons.setVisibility(View.VISIBLE);
            mBinding.frameClose.setVisibility(View.GONE);
        } else if (mMode == DisclaimerMode.INFO) {
            mBinding.frameButtons.setVisibility(View.GONE);
            mBinding.frameClose.setVisibility(View.VISIBLE);

            mBinding.disclaimerTitleTop.setVisibility(View.GONE);
            mBinding.disclaimerTitleBottom.setVisibility(View.GONE);
        }

        //Si hay info del disclaimer y título y contenido se muestran
        if (!StringUtils.isEmptyOrNull(mTitleBottom)
                && !StringUtils.isEmptyOrNull(mTitleTop)) {
            mBinding.disclaimerTitleTop.setText(mTitleTop);
            mBinding.disclaimerTitleBottom.setText(mTitleBottom);
            HtmlParser.TextViewParams params2 = new HtmlParser.TextViewParams(
                    "Disclaimer TAG",
                    -1,
                    mTitleTop, mContentBottom);
            mBinding.disclaimerContentBottom.setText(HtmlParser.setTextViewHTML(params2, getActivity(), false));
            mBinding.disclaimerContentBottom.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mBinding.rlDisclaimerBottom.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        mBinding.btnTopClose.setVisibility(mCloseVisible ? View.VISIBLE : View.INVISIBLE);

        setupScreenViewAnalytics();

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog() returns null when the fragment is not shown as a dialog, so the full-screen
        // sizing is skipped then.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * The switch covers only the three button ids, and any other view id is ignored. Only btnClose
     * dismisses here; for accept and top close the listener must dismiss the dialog.
     * dismissAllowingStateLoss does not throw if state was already saved.
     */
    private final OnSafeClickListener mClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.btnClose:
                    dismissAllowingStateLoss();
                    break;
                case R.id.btnTopClose:
                    if (mDisclaimerListener != null)
                        mDisclaimerListener.onCancelDisclaimer();
                    break;
                case R.id.btnDiscAccept:
                    if (mDisclaimerListener != null)
                        mDisclaimerListener.onAcceptDisclaimer();
                    break;
            }
        }
    };

    public void setAcceptTextButton(String text) {
        mAcceptText = text;
    }

    public void setDisclaimerListener(DisclaimerOnClickListener listener) {
        mDisclaimerListener = listener;
    }

    public void setMode(DisclaimerMode mode) {
        mMode = mode;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setTitleTop(String title) {
        mTitleTop = title;
    }

    public void setTitleBottom(String title) {
        mTitleBottom = title;
    }

    public void setContentBottom(String content) {
        mContentBottom = content;
    }

    public void setCloseVisible(boolean visible) {
        mCloseVisible = visible;
    }

    public void setMainTitle(String mainTitle) {
        mMainTitle = mainTitle;
    }

    public void setType(DisclaimerType type) {
        mDisclaimerType = type;
    }
}
