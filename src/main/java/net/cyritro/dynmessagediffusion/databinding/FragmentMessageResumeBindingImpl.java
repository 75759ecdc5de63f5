/*
 * Binds the message resume layout, rooted at a ScrollView, to twelve views found by id. A single
 * mapBindings pass fills thirteen slots: slot 0 is the root and slots 1 to 12 are the ids below.
 * The constructor casts each slot to its widget type and passes them in the order of the parent's
 * parameters. With no variables or observed fields, the dirty flag only says whether a rebind is
 * pending.
 */
package net.cyritro.dynmessagediffusion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynmessagediffusion.R;

public class FragmentMessageResumeBindingImpl extends FragmentMessageResumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the view lands in. A new id needs the next free slot and a count
        // above 13 in the mapBindings call.
        sViewsWithIds.put(R.id.lyMorePanel, 1);
        sViewsWithIds.put(R.id.tvSelectSubjectsTitle, 2);
        sViewsWithIds.put(R.id.tvSelectTargets, 3);
        sViewsWithIds.put(R.id.vSeparator, 4);
        sViewsWithIds.put(R.id.lyMessageTitle, 5);
        sViewsWithIds.put(R.id.tvMessageTitle, 6);
        sViewsWithIds.put(R.id.lyDescription, 7);
        sViewsWithIds.put(R.id.tvMessageBody, 8);
        sViewsWithIds.put(R.id.rlMoreContent, 9);
        sViewsWithIds.put(R.id.rlShowMessage, 10);
        sViewsWithIds.put(R.id.tvShowMessage, 11);
        sViewsWithIds.put(R.id.ivArrow, 12);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * -1 marks everything dirty until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageResumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentMessageResumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order 12, 7, 5, 1, 9, 10, 8, 6, 2, 3, 11, 4, so the parent's
        // parameter order follows its fields and not the slot numbers. A slot cast to the wrong
        // widget type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[4]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind at once, so hasPendingBindings reports true until that bind has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
