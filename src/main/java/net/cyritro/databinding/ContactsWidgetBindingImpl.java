/*
 * Concrete binding for contacts_widget that finds its views once and keeps a dirty-flag word for
 * rebinding. The static table maps each view id to a slot in the array that mapBindings fills. The
 * private constructor casts those slots into the base-class fields, and invalidateAll then
 * schedules a rebind. executeBindings only clears the flag and sets no view values.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ContactsWidgetBindingImpl extends ContactsWidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The root LinearLayout takes slot 0 and the ids take slots 1 to 6, so the view with id
    // cvMapContact lands in bindings[2] and is passed as the CardView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemWidgetTitleContact, 1);
    sViewsWithIds.put(R.id.cvMapContact, 2);
    sViewsWithIds.put(R.id.itemWidgetMapContact, 3);
    sViewsWithIds.put(R.id.rlLoaderWidget, 4);
    sViewsWithIds.put(R.id.llClickableMap, 5);
    sViewsWithIds.put(R.id.rlNotFoundWidgetLayout, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ContactsWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the bindings array size: the root at index 0 plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ContactsWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.cardview.widget.CardView) bindings[2]
        , (com.google.android.gms.maps.MapView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (net.cyritro.utils.views.NotFoundWidgetRelativeLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
    // later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks the single binding as dirty, so hasPendingBindings reports true until
        // executeBindings clears it.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The -1 initializer runs before the constructor body, and invalidateAll then replaces it with
   * 1.
   */
  private long mDirtyFlags = -1L;
}
