/*
 * Implements the biocheck binding: no variables, but it owns and keeps in step the binding of an
 * included layout. mapBindings fills a four-slot array, and the private constructor casts those
 * slots into fields. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to noDataFound after this binding's own flags are handled. A full change in the
 * included binding arrives through onFieldChange and sets flag 0x1 so that a rebind is scheduled.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.cyritro.R;

public class OnboardtuiBiocheckFragmentBindingImpl extends OnboardtuiBiocheckFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for four binding slots, matching the count later passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside slot 0, the root, and its binding is placed in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"info_not_found_layout"},
        new int[] {1},
        new int[] {R.layout.info_not_found_layout});
    sViewsWithIds = new SparseIntArray();
    // IDs map to the slots after the include: the WebView to 2 and the button to 3.
    sViewsWithIds.put(R.id.wvBioCheck, 2);
    sViewsWithIds.put(R.id.btnNext, 3);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public OnboardtuiBiocheckFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OnboardtuiBiocheckFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: the button comes from 3, the include from 1 and the
    // WebView from 2.
    super(bindingComponent, root
        , (Button) bindings[3]
        , (InfoNotFoundLayoutBinding) bindings[1]
        , (WebView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks noDataFound as contained in this binding, so its rebind requests go through this one.
    setContainedBinding(this.noDataFound);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag with no source. 0x1 stays clear until the included binding reports a
        // change.
        mDirtyFlags = 0x2L;
    }
    // The included binding is reset too, so both redraw on the next pass.
    noDataFound.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts as pending here.
    if (noDataFound.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both follow one lifecycle.
    noDataFound.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is noDataFound, the only observed field. Any other id returns false and
    // schedules nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeNoDataFound((InfoNotFoundLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoDataFound(InfoNotFoundLayoutBinding NoDataFound, int fieldId) {
    // 0 is the id reported when every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              // For example, after executeBindings the flags are 0. A full change in noDataFound
              // makes them 0x1, and returning true asks for a rebind.
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The included binding is flushed after this binding's flags are cleared, so its views are
    // current when this call returns.
    executeBindingsOn(noDataFound);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): noDataFound
      flag 1 (0x2L): null
    flag mapping end*/
}
