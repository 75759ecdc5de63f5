/*
 * Concrete binding for the public-info layout: it locates each view once, hands them to the
 * parent's constructor, and runs a bind cycle that only clears a dirty flag. The static table maps
 * view ids to slots in an array that mapBindings fills by walking the tree, and the private
 * constructor casts slot by slot into the parent's fields. invalidateAll marks the binding dirty
 * and requests a rebind, executeBindings clears the mark, and hasPendingBindings reports it, all
 * while holding the instance's lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class Appstyle1PublicinfoFragmentBindingImpl extends Appstyle1PublicinfoFragmentBinding {

    /**
     * No included layouts are listed, so mapBindings resolves views from the id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an index in the bindings array. Index 0 is not in the table and holds
        // the root, so the mapped indices run from 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbPublicToolbar, 1);
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.flPublicTbBack, 3);
        sViewsWithIds.put(R.id.ivPublicTbBack, 4);
        sViewsWithIds.put(R.id.lyLogoUni, 5);
        sViewsWithIds.put(R.id.publicUniversityLogo, 6);
        sViewsWithIds.put(R.id.publicVideoBtn, 7);
        sViewsWithIds.put(R.id.publicSettingsBtn, 8);
        sViewsWithIds.put(R.id.nestedScroll, 9);
        sViewsWithIds.put(R.id.txtWelcomePublicInfo, 10);
        sViewsWithIds.put(R.id.txtTitlePublicInfo, 11);
        sViewsWithIds.put(R.id.txtSubPublicInfo, 12);
        sViewsWithIds.put(R.id.rvPublicItems, 13);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 14);
        sViewsWithIds.put(R.id.rlPublicVersionContainer, 15);
        sViewsWithIds.put(R.id.appcrueLogo, 16);
        sViewsWithIds.put(R.id.txtPublicVersion, 17);
        sViewsWithIds.put(R.id.flBtonLogin, 18);
        sViewsWithIds.put(R.id.accessBtn, 19);
    }

    public Appstyle1PublicinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is one root slot plus the 19 mapped ids. A smaller size would leave the high
        // indices without room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private Appstyle1PublicinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in the static table. For example, R.id.accessBtn was put at
        // 19, so bindings[19] becomes accessBtn, and slot 0 becomes clPublicinfoContainer.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the root container's tag once the views have been mapped.
        this.clPublicinfoContainer.setTag(null);
        // Stores this binding on the root under the data-binding key, so a later lookup on the
        // same view finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers run after super returns, so the all-ones default is already in place
        // here. This call replaces it with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit this class sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag and updates no view.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is ever treated as needing a rebind, consistent with the zero field
        // count passed to the parent.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
