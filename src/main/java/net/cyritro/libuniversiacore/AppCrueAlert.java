/*
 * Shows a non-cancelable alert with an optional icon, title, description and up to three buttons,
 * hiding each view whose value is null. Values arrive through the long constructor or the setters,
 * are written to the saved-state bundle, and are read back in onCreate when the system recreates
 * the dialog through the no-argument constructor. onCreateView binds the views, clears the window
 * background and calls setupViews, which reads the fields only at that moment. Every visible
 * button shares one click listener that dismisses the dialog and then calls the matching callback
 * method.
 */
package net.cyritro.libuniversiacore;

import net.cyritro.features.base.BaseDialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import java.util.Objects;

public class AppCrueAlert extends BaseDialogFragment {

    public static String TAG = AppCrueAlert.class.getSimpleName();

    /**
     * One of these methods is called per click, chosen by the clicked button's id, after dismissal
     * has been requested.
     */
    public interface AppCrueAlertListener {
        void onAccept();
        void onCancel();
        void onCustomButtonClicked();
    }

    /**
     * Boxed so that null can mean not given; each is checked before use, and the color ids are
     * resolved with ContextCompat.getColor.
     */
    private Integer mColorBtnRes;
    private Integer mColorTextsRes;
    @StyleRes
    private Integer mStyleTitleRes;
    @StyleRes
    private Integer mStyleDescRes;
    @StyleRes
    private Integer mStyleBtnRes;

    private String mTextTitle;
    private String mTextDesc;
    @DrawableRes
    private Integer mIconRes;
    private String mBtnTextOk;
    private String mBtnTextCancel;
    private String mBtnTextCustom;
    private AppCrueAlertListener mAlertClickCallback;

    private Button btnOk;
    private Button btnCancel;
    private Button btnCustom;
    private TextView txtTitle, txtDescription;
    private ImageView iconView;

    /**
     * Any argument may be null: a null text or icon hides its view, and a null style or color
     * leaves the layout's own styling.
     */
    public AppCrueAlert(Integer colorBtnRes,
                        Integer colorTextsRes,
                        @StyleRes Integer styleTitleRes,
                        @StyleRes Integer styleDescRes,
                        @StyleRes Integer styleBtnRes,
                        @DrawableRes Integer iconRes,
                        String textTitle,
                        String textDesc,
                        String btnOkText,
                        String btnCancelText,
                        String btnCustomText,
                        AppCrueAlertListener alertClickCallback) {

        this.mColorBtnRes = colorBtnRes;
        this.mColorTextsRes = colorTextsRes;
        this.mStyleDescRes = styleDescRes;
        this.mStyleTitleRes = styleTitleRes;
        this.mStyleBtnRes = styleBtnRes;

        this.mTextTitle = textTitle;
        this.mTextDesc = textDesc;
        this.mBtnTextOk = btnOkText;
        this.mIconRes = iconRes;
        this.mBtnTextCancel = btnCancelText;
        this.mBtnTextCustom = btnCustomText;
        this.mAlertClickCallback = alertClickCallback;
    }

    /**
     * Used when the system recreates the fragment; the fields then stay null until onCreate reads
     * the saved bundle.
     */
    public AppCrueAlert() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on recreation, so a freshly built dialog keeps the values
        // given to the constructor and setters.
        if (savedInstanceState != null) {
            mColorBtnRes = (Integer) savedInstanceState.getSerializable("colorBtnRes");
            mColorTextsRes = (Integer) savedInstanceState.getSerializable("colorTextsRes");
            mStyleTitleRes = (Integer) savedInstanceState.getSerializable("styleTitleRes");
            mStyleDescRes = (Integer) savedInstanceState.getSerializable("styleDescRes");
            mStyleBtnRes = (Integer) savedInstanceState.getSerializable("styleBtnRes");
            mIconRes = (Integer) savedInstanceState.getSerializable("iconRes");
            mTextTitle = savedInstanceState.getString("textTitle");
            mTextDesc = savedInstanceState.getString("textDesc");
            mBtnTextOk = savedInstanceState.getString("btnTextOk");
            mBtnTextCancel = savedInstanceState.getString("btnTextCancel");
            mBtnTextCustom = savedInstanceState.getString("btnTextCustom");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate; putSerializable keeps a null Integer null, so an
        // absent style or icon stays absent after recreation.
        outState.putSerializable("colorBtnRes", mColorBtnRes);
        outState.putSerializable("colorTextsRes", mColorTextsRes);
        outState.putSerializable("styleTitleRes", mStyleTitleRes);
        outState.putSerializable("styleDescRes", mStyleDescRes);
        outState.putSerializable("styleBtnRes", mStyleBtnRes);
        outState.putSerializable("iconRes", mIconRes);
        outState.putString("textTitle", mTextTitle);
        outState.putString("textDesc", mTextDesc);
        outState.putString("btnTextOk", mBtnTextOk);
        outState.putString("btnTextCancel", mBtnTextCancel);
        outState.putString("btnTextCustom", mBtnTextCustom);
    }

    private void setupViews() {
        // Back presses and outside touches do not close the dialog, so closing it is left to the
        // buttons or to calling code.
        setCancelable(false);
        if(mStyleTitleRes != null)
            TextViewCompat.setTextAppearance(txtTitle, mStyleTitleRes);
        if(mStyleDescRes != null)
            TextViewCompat.setTextAppearance(txtDescription, mStyleDescRes);

        // A button is shown only when its label is non-null. The text appearance is applied before
        // the color, so a given color overrides the appearance's text color; for example, with
        // both set, the button text uses mColorBtnRes.
        if(mBtnTextOk != null){
            if(mBtnTextOk != null) btnOk.setText(mBtnTextOk);
            if(mStyleBtnRes != null) TextViewCompat.setTextAppearance(btnOk, mStyleBtnRes);
            if(mColorBtnRes != null) btnOk.setTextColor(ContextCompat.getColor(getContext(), mColorBtnRes));
            btnOk.setOnClickListener(mOnSafeClickListener);
        }else{
            btnOk.setVisibility(View.GONE);
        }

        if(mBtnTextCancel != null){
            if(mBtnTextCancel != null) btnCancel.setText(mBtnTextCancel);
            if(mStyleBtnRes != null) TextViewCompat.setTextAppearance(btnCancel, mStyleBtnRes);
            if(mColorBtnRes != null) btnCancel.setTextColor(ContextCompat.getColor(getContext(), mColorBtnRes));
            btnCancel.setOnClickListener(mOnSafeClickListener);
        }else{
            btnCancel.setVisibility(View.GONE);
        }

        if(mBtnTextCustom != null){
            if(mBtnTextCustom != null) btnCustom.setText(mBtnTextCustom);
            if(mStyleBtnRes != null) TextViewCompat.setTextAppearance(btnCustom, mStyleBtnRes);
            if(mColorBtnRes != null) btnCustom.setTextColor(ContextCompat.getColor(getContext(), mColorBtnRes));
            btnCustom.setOnClickListener(mOnSafeClickListener);
        }else{
            btnCustom.setVisibility(View.GONE);
        }

        // Title, description and icon follow the same rule: set when non-null, otherwise GONE so
        // they take no space.
        if(mTextTitle != null){
            txtTitle.setText(mTextTitle);
        }else{
            txtTitle.setVisibility(View.GONE);
        }

        if(mTextDesc != null){
            txtDescription.setText(mTextDesc);
        }else{
            txtDescription.setVisibility(View.GONE);
        }

        if(mIconRes != null){
            iconView.setImageResource(mIconRes);
        }else{
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses before notifying, so the callback runs with dismissal already requested; a null
     * callback means clicks only close the dialog.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if(v.getId()==R.id.btnCancel){
                dismissAllowingStateLoss();
                if(mAlertClickCallback != null) mAlertClickCallback.onCancel();
            }else if(v.getId()==R.id.btnCustom){
                dismissAllowingStateLoss();
                if(mAlertClickCallback != null) mAlertClickCallback.onCustomButtonClicked();
            }else if(v.getId()==R.id.btnOk){
                dismissAllowingStateLoss();
                if(mAlertClickCallback != null) mAlertClickCallback.onAccept();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.alert_appcrue, container, false);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnCustom = view.findViewById(R.id.btnCustom);
        btnOk = view.findViewById(R.id.btnOk);
        txtDescription = view.findViewById(R.id.txtDesc);
        txtTitle = view.findViewById(R.id.txtTitle);
        iconView = view.findViewById(R.id.ivAlertIcon);
        // A transparent window background lets the layout's own shape show; requireNonNull throws
        // if the dialog has no window.
        Window window = getDialog().getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must follow the findViewById calls, because setupViews dereferences every bound view.
        setupViews();
        return view;
    }

    /**
     * Setters change only the fields, so they affect the display only when called before
     * onCreateView; the values are also saved in onSaveInstanceState.
     */
    public void setBtnTextCancel(String btnTextCancel) {
        this.mBtnTextCancel = btnTextCancel;
    }

    public void setBtnTextCustom(String btnTextCustom) {
        this.mBtnTextCustom = btnTextCustom;
    }

    public void setBtnTextOk(String btnTextOk) {
        this.mBtnTextOk = btnTextOk;
    }

    public void setTextDesc(String textDesc) {
        this.mTextDesc = textDesc;
    }

    public void setTextTitle(String textTitle) {
        this.mTextTitle = textTitle;
    }
}
