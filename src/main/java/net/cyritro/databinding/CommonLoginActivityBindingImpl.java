/*
 * Binds the login screen layout by collecting 38 id-tagged views plus the root into one array,
 * then passing each one, cast to its widget type, to the superclass fields. The static table
 * decides which array slot each view id fills. The public constructor builds the array through
 * mapBindings, and the private constructor hands it out. With no variables or observed fields, the
 * dirty flag only moves between 0x1, set by invalidateAll, and 0, set by executeBindings, so
 * hasPendingBindings is true only between those two calls.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class CommonLoginActivityBindingImpl extends CommonLoginActivityBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; a view whose id is not listed
     * here is not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root view; for example R.id.toolbar
        // lands in bindings[1], which the private constructor casts to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivUnivLogo, 2);
        sViewsWithIds.put(R.id.rlLoginPannel, 3);
        sViewsWithIds.put(R.id.tvSaludoTitulo, 4);
        sViewsWithIds.put(R.id.rlResetUser, 5);
        sViewsWithIds.put(R.id.txtResetUser, 6);
        sViewsWithIds.put(R.id.imgResetUser, 7);
        sViewsWithIds.put(R.id.llFingerPannel, 8);
        sViewsWithIds.put(R.id.tvFingerInfo, 9);
        sViewsWithIds.put(R.id.llFingerFailed, 10);
        sViewsWithIds.put(R.id.ivFingerWarning, 11);
        sViewsWithIds.put(R.id.tvFingerErr, 12);
        sViewsWithIds.put(R.id.llCredentialsPannel, 13);
        sViewsWithIds.put(R.id.tvUser, 14);
        sViewsWithIds.put(R.id.ivMoreInfoUser, 15);
        sViewsWithIds.put(R.id.containerUser, 16);
        sViewsWithIds.put(R.id.txtInputEdtUser, 17);
        sViewsWithIds.put(R.id.tvPass, 18);
        sViewsWithIds.put(R.id.containerPass, 19);
        sViewsWithIds.put(R.id.txtInputEdPass, 20);
        sViewsWithIds.put(R.id.viewErrPwdBorder, 21);
        sViewsWithIds.put(R.id.llUserNotRegistered, 22);
        sViewsWithIds.put(R.id.ivAlert, 23);
        sViewsWithIds.put(R.id.tvLoginErrorWarning, 24);
        sViewsWithIds.put(R.id.loginBtn, 25);
        sViewsWithIds.put(R.id.txtLoginCannotAccess, 26);
        sViewsWithIds.put(R.id.llFingerButton, 27);
        sViewsWithIds.put(R.id.rlFingerButton, 28);
        sViewsWithIds.put(R.id.btnLoginFinger, 29);
        sViewsWithIds.put(R.id.cvFinger, 30);
        sViewsWithIds.put(R.id.tvFingerText, 31);
        sViewsWithIds.put(R.id.llCredentialsButton, 32);
        sViewsWithIds.put(R.id.rlKeyboardButton, 33);
        sViewsWithIds.put(R.id.btnLoginKeyboard, 34);
        sViewsWithIds.put(R.id.cvKeyboard, 35);
        sViewsWithIds.put(R.id.tvKeyboardText, 36);
        sViewsWithIds.put(R.id.lyAutoLoginAnimation, 37);
        sViewsWithIds.put(R.id.imgAutoLoader, 38);
    }

    public CommonLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 39 is the 38 mapped ids in slots 1 to 38 plus slot 0 for the root, so every
        // index the private constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private CommonLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters, not slot order; for
        // example rlContent receives bindings[0], the root. If a view in the layout has another
        // type, its cast throws ClassCastException here.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[25]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[21]
            );
        // Slot 0 is the root, so this clears the root view's plain tag; the keyed tag set on the
        // next line is stored separately and is not affected.
        this.rlContent.setTag(null);
        // Storing this binding under the library's dataBinding key lets the library look it up
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the new binding pending, so hasPendingBindings reports true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
