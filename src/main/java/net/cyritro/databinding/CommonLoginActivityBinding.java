/*
 * Holds final references to the login layout's views and offers static inflate and bind helpers
 * for R.layout.common_login_activity. The references are set once in the constructor from
 * arguments in a fixed order. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding and
 * cast the result to this type. No local fields are observed, so the superclass gets a count of
 * zero and nothing here triggers a rebind on its own.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class CommonLoginActivityBinding extends ViewDataBinding {
  /**
   * Fields are public, final and non-null, so callers reach views directly without findViewById
   * and cannot reassign them.
   */
  @NonNull
  public final AppCompatImageView btnLoginFinger;

  @NonNull
  public final AppCompatImageView btnLoginKeyboard;

  @NonNull
  public final TextInputLayout containerPass;

  @NonNull
  public final TextInputLayout containerUser;

  @NonNull
  public final CardView cvFinger;

  @NonNull
  public final CardView cvKeyboard;

  /**
   * Lottie animation view; playback is driven through its own methods such as playAnimation rather
   * than as a plain image.
   */
  @NonNull
  public final LottieAnimationView imgAutoLoader;

  @NonNull
  public final AppCompatImageView imgResetUser;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivFingerWarning;

  @NonNull
  public final ImageView ivMoreInfoUser;

  @NonNull
  public final ImageView ivUnivLogo;

  @NonNull
  public final LinearLayout llCredentialsButton;

  @NonNull
  public final LinearLayout llCredentialsPannel;

  @NonNull
  public final LinearLayout llFingerButton;

  @NonNull
  public final LinearLayout llFingerFailed;

  @NonNull
  public final LinearLayout llFingerPannel;

  @NonNull
  public final RelativeLayout llUserNotRegistered;

  @NonNull
  public final CustomButtonPrimary loginBtn;

  @NonNull
  public final RelativeLayout lyAutoLoginAnimation;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFingerButton;

  @NonNull
  public final RelativeLayout rlKeyboardButton;

  @NonNull
  public final RelativeLayout rlLoginPannel;

  @NonNull
  public final RelativeLayout rlResetUser;

  /**
   * The androidx appcompat Toolbar, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFingerErr;

  @NonNull
  public final TextView tvFingerInfo;

  @NonNull
  public final TextView tvFingerText;

  @NonNull
  public final TextView tvKeyboardText;

  @NonNull
  public final TextView tvLoginErrorWarning;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvSaludoTitulo;

  @NonNull
  public final TextView tvUser;

  /**
   * Material TextInputEditText; its text is read through getText like any EditText.
   */
  @NonNull
  public final TextInputEditText txtInputEdPass;

  @NonNull
  public final TextInputEditText txtInputEdtUser;

  @NonNull
  public final AppCompatTextView txtLoginCannotAccess;

  @NonNull
  public final AppCompatTextView txtResetUser;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View viewErrPwdBorder;

  /**
   * Arguments are assigned by position, and views of the same type can be swapped without a
   * compile error, for example txtInputEdPass and txtInputEdtUser or any two TextView arguments,
   * so a caller must keep this exact order.
   */
  public CommonLoginActivityBinding(Object _bindingComponent, View _root,
      AppCompatImageView btnLoginFinger,
      AppCompatImageView btnLoginKeyboard, TextInputLayout containerPass,
      TextInputLayout containerUser, CardView cvFinger, CardView cvKeyboard,
      LottieAnimationView imgAutoLoader, AppCompatImageView imgResetUser, ImageView ivAlert,
      ImageView ivFingerWarning, ImageView ivMoreInfoUser, ImageView ivUnivLogo,
      LinearLayout llCredentialsButton, LinearLayout llCredentialsPannel,
      LinearLayout llFingerButton, LinearLayout llFingerFailed, LinearLayout llFingerPannel,
      RelativeLayout llUserNotRegistered, CustomButtonPrimary loginBtn,
      RelativeLayout lyAutoLoginAnimation, RelativeLayout rlContent,
      RelativeLayout rlFingerButton, RelativeLayout rlKeyboardButton,
      RelativeLayout rlLoginPannel, RelativeLayout rlResetUser, Toolbar toolbar,
      TextView tvFingerErr, TextView tvFingerInfo, TextView tvFingerText, TextView tvKeyboardText,
      TextView tvLoginErrorWarning, TextView tvPass, TextView tvSaludoTitulo, TextView tvUser,
      TextInputEditText txtInputEdPass, TextInputEditText txtInputEdtUser,
      AppCompatTextView txtLoginCannotAccess, AppCompatTextView txtResetUser, View viewErrPwdBorder) {
    // Zero local fields, so no observable object in this layout triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.btnLoginFinger = btnLoginFinger;
    this.btnLoginKeyboard = btnLoginKeyboard;
    this.containerPass = containerPass;
    this.containerUser = containerUser;
    this.cvFinger = cvFinger;
    this.cvKeyboard = cvKeyboard;
    this.imgAutoLoader = imgAutoLoader;
    this.imgResetUser = imgResetUser;
    this.ivAlert = ivAlert;
    this.ivFingerWarning = ivFingerWarning;
    this.ivMoreInfoUser = ivMoreInfoUser;
    this.ivUnivLogo = ivUnivLogo;
    this.llCredentialsButton = llCredentialsButton;
    this.llCredentialsPannel = llCredentialsPannel;
    this.llFingerButton = llFingerButton;
    this.llFingerFailed = llFingerFailed;
    this.llFingerPannel = llFingerPannel;
    this.llUserNotRegistered = llUserNotRegistered;
    this.loginBtn = loginBtn;
    this.lyAutoLoginAnimation = lyAutoLoginAnimation;
    this.rlContent = rlContent;
    this.rlFingerButton = rlFingerButton;
    this.rlKeyboardButton = rlKeyboardButton;
    this.rlLoginPannel = rlLoginPannel;
    this.rlResetUser = rlResetUser;
    this.toolbar = toolbar;
    this.tvFingerErr = tvFingerErr;
    this.tvFingerInfo = tvFingerInfo;
    this.tvFingerText = tvFingerText;
    this.tvKeyboardText = tvKeyboardText;
    this.tvLoginErrorWarning = tvLoginErrorWarning;
    this.tvPass = tvPass;
    this.tvSaludoTitulo = tvSaludoTitulo;
    this.tvUser = tvUser;
    this.txtInputEdPass = txtInputEdPass;
    this.txtInputEdtUser = txtInputEdtUser;
    this.txtLoginCannotAccess = txtLoginCannotAccess;
    this.txtResetUser = txtResetUser;
    this.viewErrPwdBorder = viewErrPwdBorder;
  }

  public static CommonLoginActivityBinding bind(@NonNull View view) {
    // Binds an already inflated login view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for the view under this layout id; the cast assumes the view came from
    // common_login_activity.
    return (CommonLoginActivityBinding)ViewDataBinding.bind(component, view, R.layout.common_login_activity);
  }

  @Deprecated
  @NonNull
  public static CommonLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, which may be null.
    return (CommonLoginActivityBinding)inflateInternal(inflater, R.layout.common_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached until the caller places it, for
    // example with setContentView.
    return (CommonLoginActivityBinding)inflateInternal(inflater, R.layout.common_login_activity, null, false, component);
  }
}
