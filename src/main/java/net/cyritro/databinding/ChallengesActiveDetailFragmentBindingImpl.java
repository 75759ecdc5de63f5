/*
 * Holds direct references to every view with an id in the active-challenge detail layout, and
 * supplies the rebind bookkeeping the data binding library calls into. The public constructor has
 * mapBindings walk the inflated tree once and fill a 44-slot array, placing each view at the slot
 * given by sViewsWithIds and the outer RelativeLayout at slot 0, which no id maps to. The private
 * constructor then casts those slots to their widget types and hands them to the superclass. No
 * variables or observable fields are bound here, so the dirty flag only records whether a rebind
 * is pending, and executeBindings does nothing beyond clearing it.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class ChallengesActiveDetailFragmentBindingImpl extends ChallengesActiveDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included bound layouts, so mapBindings has no nested
        // bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example,
        // R.id.tbChallengeDetailToolbar maps to 8, so the toolbar is read from bindings[8] below.
        // Slots 1 to 43 are all taken and slot 0 is left for the root, which is why the array size
        // is 44.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerActiveChallenge, 1);
        sViewsWithIds.put(R.id.appbarChallenge, 2);
        sViewsWithIds.put(R.id.collapsingChallenge, 3);
        sViewsWithIds.put(R.id.rlChallengeHeader, 4);
        sViewsWithIds.put(R.id.ivChallengeHeader, 5);
        sViewsWithIds.put(R.id.overlayHeaderView, 6);
        sViewsWithIds.put(R.id.imgCurvedTopChallenge, 7);
        sViewsWithIds.put(R.id.tbChallengeDetailToolbar, 8);
        sViewsWithIds.put(R.id.fabShareUnique, 9);
        sViewsWithIds.put(R.id.scrViewChallengeDetail, 10);
        sViewsWithIds.put(R.id.rlChallengeGlobalContent, 11);
        sViewsWithIds.put(R.id.lyChallengeTittle, 12);
        sViewsWithIds.put(R.id.tvChallengeTitle, 13);
        sViewsWithIds.put(R.id.tvChallengeSubTitle, 14);
        sViewsWithIds.put(R.id.tvChallengeExpireDateAndCategory, 15);
        sViewsWithIds.put(R.id.lyChallengeDesc, 16);
        sViewsWithIds.put(R.id.tvChallengeDescTitle, 17);
        sViewsWithIds.put(R.id.tvChallengeDescText, 18);
        sViewsWithIds.put(R.id.rlImagePrize, 19);
        sViewsWithIds.put(R.id.llChallengeImage, 20);
        sViewsWithIds.put(R.id.clChallengeImage, 21);
        sViewsWithIds.put(R.id.imgChallengePicture, 22);
        sViewsWithIds.put(R.id.rvChallengeImages, 23);
        sViewsWithIds.put(R.id.tvChallengePicture, 24);
        sViewsWithIds.put(R.id.llChallengePrize, 25);
        sViewsWithIds.put(R.id.tvChallengePrizeTitle, 26);
        sViewsWithIds.put(R.id.llChallengeUniquePrize, 27);
        sViewsWithIds.put(R.id.imgChallengePrizeCont, 28);
        sViewsWithIds.put(R.id.imgChallengePrize, 29);
        sViewsWithIds.put(R.id.tvChallengePrizeTitleText, 30);
        sViewsWithIds.put(R.id.tvChallengePrizeText, 31);
        sViewsWithIds.put(R.id.llChallengePrizes, 32);
        sViewsWithIds.put(R.id.rvChallengePrizes, 33);
        sViewsWithIds.put(R.id.vSeparatorConditions, 34);
        sViewsWithIds.put(R.id.lyChallengeConditionsContent, 35);
        sViewsWithIds.put(R.id.tvChallengeConditionsTitle, 36);
        sViewsWithIds.put(R.id.tvChallengeConditions, 37);
        sViewsWithIds.put(R.id.llRelatedChallenges, 38);
        sViewsWithIds.put(R.id.vSeparatorOtras, 39);
        sViewsWithIds.put(R.id.fmRelatedChallenges, 40);
        sViewsWithIds.put(R.id.flBtonChallenge, 41);
        sViewsWithIds.put(R.id.challengeTakePart, 42);
        sViewsWithIds.put(R.id.llPrizeDetail, 43);
    }
    /**
     * Starts with every bit set so the binding counts as pending from the start; the constructor's
     * invalidateAll then narrows it to the single bit 0x1 that this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChallengesActiveDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 44 must stay at least one more than the highest slot in sViewsWithIds (43 for
        // llPrizeDetail), or that view would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ChallengesActiveDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // must match the widget type of the view at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[39]
            );
        // Clears the tag that mapBindings read to place this layout at slot 0, so the view no
        // longer carries that marker.
        this.rlGlobalChallengeLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, which is how the
        // library later finds the existing binding for this view instead of creating a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so every view field is set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is read and written only under this lock, because the clear in
                // executeBindings runs later, from the rebind that requestRebind schedules.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
        // reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because this binding holds no variables to
        // update.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate or push to views, so clearing the flags is all it takes
            // to mark the requested rebind as done.
            mDirtyFlags = 0;
        }
    }
}
