/*
 * Concrete binding for the image-and-text tutorial layout. Its public constructor calls
 * mapBindings, which fills a six-slot array with the RelativeLayout root at 0 and the header,
 * image, text, button frame and button at 1 to 5. The private constructor casts each slot into the
 * matching superclass field. There are no variables, so invalidateAll and executeBindings only set
 * and clear a dirty flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public class TutorialImageAndTextBindingImpl extends TutorialImageAndTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order given here, and the private constructor's casts depend on
        // them: for example, the header is 1 and the button is 5.
        sViewsWithIds.put(R.id.rlImgAndTextHeader, 1);
        sViewsWithIds.put(R.id.ivTutorialImgAndText, 2);
        sViewsWithIds.put(R.id.tvTutorialImgAndText, 3);
        sViewsWithIds.put(R.id.flBtnTutorialImgAndText, 4);
        sViewsWithIds.put(R.id.btnTutorialImgAndText, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TutorialImageAndTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus five mapped ids; adding an id above requires raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TutorialImageAndTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters are ordered by field name, not by slot, which is why the
        // indices read 5, 4, 2, 1, 3.
        super(bindingComponent, root
            , (CustomButtonPrimary) bindings[5]
            , (FrameLayout) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AspectRatioRelativeLayoutDimen) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain view tag is cleared, and the binding is stored under the dataBinding
        // key on the next line instead.
        this.mboundView0.setTag(null);
        // tags the root view with this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This marks the binding dirty and requests a rebind, so a first binding pass is
        // scheduled.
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
        // Any id returns true with nothing stored, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
