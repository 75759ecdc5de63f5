/*
 * Holds typed references to the views of one fragment layout and tracks whether a rebind is owed;
 * it evaluates no expressions. The public constructor walks the inflated tree once with
 * mapBindings, collecting views into a 13-slot array. Slot 0 of that array is the root, and slots
 * 1 to 12 come from the id table. The private constructor hands those views to the superclass.
 * From then on, rebinding depends only on mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.FixedTextInputEditText;

public class ChallengesUniqueAnswerFragmentBindingImpl extends ChallengesUniqueAnswerFragmentBinding  {

    /**
     * Null, so mapBindings resolves no nested layout bindings for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here and holds
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.tvChallengeUniqueQuestion, 3);
        sViewsWithIds.put(R.id.clChallengeQuestionPicture, 4);
        sViewsWithIds.put(R.id.challengeAnswerPicture, 5);
        sViewsWithIds.put(R.id.txtInputUserParent, 6);
        sViewsWithIds.put(R.id.challengeLayout, 7);
        sViewsWithIds.put(R.id.txtChallengeAnswer, 8);
        sViewsWithIds.put(R.id.cvTxtAnswerSended, 9);
        sViewsWithIds.put(R.id.txtAnswerSended, 10);
        sViewsWithIds.put(R.id.flBtonChallenge, 11);
        sViewsWithIds.put(R.id.challengeTakePart, 12);
    }

    public ChallengesUniqueAnswerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, the root plus the twelve ids above; any id index at or past 13
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChallengesUniqueAnswerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass field expects, so changing a view's class
        // in the layout shows up here as a ClassCastException.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (TextInputLayout) bindings[7]
            , (Button) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (CardView) bindings[9]
            , (FrameLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (FixedTextInputEditText) bindings[8]
            , (FrameLayout) bindings[6]
            );
        // Clears the root container's plain tag once its views have been collected.
        this.formListContainer.setTag(null);
        // Stores this binding under the data binding key, so a later lookup from the root view
        // finds this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty at creation so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because this single bit is the binding's whole dirty
                // state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed; reading under the same lock as the
            // writers keeps the check consistent with executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is inspected: the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is reported as unhandled, so none of them marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
