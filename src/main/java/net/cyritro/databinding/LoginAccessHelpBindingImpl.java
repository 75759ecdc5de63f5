/*
 * Wraps the access-help screen's view tree. The constructor walks the root once with mapBindings
 * into a nine-slot array and passes the header views and the item container to the superclass. It
 * keeps the three included help-item bindings as children. Slot 0 is the root, slot 1 the
 * container, slots 2–4 the included items and slots 5–8 the views found by id. One dirty flag
 * marks pending work, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the three children, so the screen and its items refresh together.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginAccessHelpBindingImpl extends LoginAccessHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 must equal the slot count passed to mapBindings in the constructor, so every
        // slot index used below has room.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the container view, holds three copies of login_help_item, and their bindings go
        // into slots 2, 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"login_help_item", "login_help_item", "login_help_item"},
            new int[] {2, 3, 4},
            new int[] {net.cyritro.R.layout.login_help_item,
                net.cyritro.R.layout.login_help_item, 
                net.cyritro.R.layout.login_help_item});
        // Views without binding tags are found by resource id and put in the slot given here, for
        // example imgCloseLoginHelp in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.rlLoginHelpHeader, 5);
        sViewsWithIds.put(net.cyritro.R.id.txtTitleLoginHelp, 6);
        sViewsWithIds.put(net.cyritro.R.id.imgLoginHelp, 7);
        sViewsWithIds.put(net.cyritro.R.id.imgCloseLoginHelp, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final net.cyritro.databinding.LoginHelpItemBinding loginHelpItem1;
    @Nullable
    private final net.cyritro.databinding.LoginHelpItemBinding loginHelpItem2;
    @Nullable
    private final net.cyritro.databinding.LoginHelpItemBinding loginHelpItem3;

    public LoginAccessHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping has to finish before any field is assigned, so it runs as an argument to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginAccessHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots 8, 7, 1, 5 and 6 in the order the superclass constructor takes
        // them, not in slot order.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag that the mapping step read, which frees the container's tag for other
        // uses.
        this.llHelpItems.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginHelpItem1 = (net.cyritro.databinding.LoginHelpItemBinding) bindings[2];
        // Makes this binding the child's container, so a rebind request from the child is passed
        // up to this binding.
        setContainedBinding(this.loginHelpItem1);
        this.loginHelpItem2 = (net.cyritro.databinding.LoginHelpItemBinding) bindings[3];
        setContainedBinding(this.loginHelpItem2);
        this.loginHelpItem3 = (net.cyritro.databinding.LoginHelpItemBinding) bindings[4];
        setContainedBinding(this.loginHelpItem3);
        // register this binding on its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are marked dirty along with this binding, and requestRebind comes last,
        // after all flags are set.
        loginHelpItem1.invalidateAll();
        loginHelpItem2.invalidateAll();
        loginHelpItem3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if any child still has work, even when this binding's own flag is clear.
        if (loginHelpItem1.hasPendingBindings()) {
            return true;
        }
        if (loginHelpItem2.hasPendingBindings()) {
            return true;
        }
        if (loginHelpItem3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variables: it accepts any id, stores nothing and returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included items follow the same lifecycle as the screen.
        loginHelpItem1.setLifecycleOwner(lifecycleOwner);
        loginHelpItem2.setLifecycleOwner(lifecycleOwner);
        loginHelpItem3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The own flag is cleared first, and then each child runs its own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginHelpItem1);
        executeBindingsOn(loginHelpItem2);
        executeBindingsOn(loginHelpItem3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
