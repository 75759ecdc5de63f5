/*
 * Concrete binding for one marks_subject layout: one walk of the hierarchy fills a 6-slot array,
 * with the CardView root in slot 0 and five text views in slots 1 to 5. The casts hand each view
 * to the parent's fields. No variables or expressions exist, so invalidateAll and executeBindings
 * only set and clear a dirty flag that hasPendingBindings reads.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class MarksSubjectBindingImpl extends MarksSubjectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root, so the five text view ids take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.markNote, 1);
    sViewsWithIds.put(R.id.markName, 2);
    sViewsWithIds.put(R.id.markConv, 3);
    sViewsWithIds.put(R.id.markCalification, 4);
    sViewsWithIds.put(R.id.markType, 5);
  }

  public MarksSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 6 is the highest slot, 5, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MarksSubjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Follows the parent constructor's parameter order: markCalification comes from slot 4 and
    // markNote from slot 1.
    super(bindingComponent, root
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (CardView) bindings[0]
        );
    // subjectContainer is the root, so this clears the root's plain tag; the keyed tag set next is
    // stored separately.
    this.subjectContainer.setTag(null);
    // Keys this binding on the root view so lookups on it find this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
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
    // Any variable id is reported as set, while nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    // Nothing is bound to views, so the pass only resets the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits set until the constructor's invalidateAll lowers it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
