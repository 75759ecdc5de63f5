/*
 * Concrete binding for lessons_fragment. It maps the inflated tree into a 20-slot array and casts
 * each slot to the typed field the base class expects. A dirty flag drives rebind passes, and
 * because the layout has no variables or observed fields, a pass only clears that flag and runs
 * the included item_lessons_full_text binding. invalidateAll, hasPendingBindings and
 * executeBindings each handle that child binding as well as this one's flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class LessonsFragmentBindingImpl extends LessonsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, matching the count given to mapBindings: slot 0 is the root, slot 1 the
        // view holding the include, slot 2 the include's binding, and slots 3 to 19 the views
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Tells mapBindings that the view in slot 1 contains an item_lessons_full_text include
        // whose binding goes into slot 2, which the private constructor then casts to
        // ItemLessonsFullTextBinding.
        sIncludes.setIncludes(1, new String[] {"item_lessons_full_text"}, new int[] {2}, new int[] {R.layout.item_lessons_full_text});
        // Maps each view id to a slot. For example, R.id.frameWidgets maps to 13, so bindings[13]
        // is cast to FrameLayout and passed as the first view to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlNotFoundLayout, 3);
        sViewsWithIds.put(R.id.nestedScroolViewLessons, 4);
        sViewsWithIds.put(R.id.mySubjectsGlobal, 5);
        sViewsWithIds.put(R.id.llSubjects, 6);
        sViewsWithIds.put(R.id.ivArrowSub, 7);
        sViewsWithIds.put(R.id.separatorSubjects, 8);
        sViewsWithIds.put(R.id.rvLessonsSubjects, 9);
        sViewsWithIds.put(R.id.llSubjectsTeacher, 10);
        sViewsWithIds.put(R.id.ivArrowTeacher, 11);
        sViewsWithIds.put(R.id.separatorSubTeacher, 12);
        sViewsWithIds.put(R.id.frameWidgets, 13);
        sViewsWithIds.put(R.id.llViewPagerWidgets, 14);
        sViewsWithIds.put(R.id.widgetsViewpager, 15);
        sViewsWithIds.put(R.id.viewPagerCountDots, 16);
        sViewsWithIds.put(R.id.rlPagerViewModeChange, 17);
        sViewsWithIds.put(R.id.ivCarouselGrid, 18);
        sViewsWithIds.put(R.id.rvGridLessons, 19);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set at creation. Any nonzero value means a pass is pending, and the
     * constructor's invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LessonsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LessonsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (net.cyritro.databinding.ItemLessonsFullTextBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]);
        // Slot 0 is the root RelativeLayout. Its plain tag is cleared, and setRootTag then stores
        // this binding on root so DataBindingUtil can find it from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the included layout is bound as
        // well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, so invalidateAll and
        // executeBindings never interleave on it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so its own bindings rerun when this binding's pass calls
        // executeBindingsOn.
        itemLessonsFullText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever the included binding has some, even if this binding's flag
        // is clear.
        if (itemLessonsFullText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag before the work, so an invalidateAll that arrives during the pass
            // leaves it set and asks for another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(itemLessonsFullText);
    }
}
