/*
 * Concrete binding for tesa_detail_activity. A static map assigns each of fifteen view ids a slot
 * from 1 to 15, and mapBindings fills a sixteen-slot array with those views plus the root at slot
 * 0. The constructor passes the slots to the base class in field-name order and stores the binding
 * on the root. The layout has no variables, so the dirty-flag cycle only marks a rebind as pending
 * and clears it again.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class TesaDetailActivityBindingImpl extends TesaDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are fixed here and must match the indexes read in the constructor below;
        // slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbSiteCardDetail, 1);
        sViewsWithIds.put(R.id.rlGlobalSiteCardInfo, 2);
        sViewsWithIds.put(R.id.ivSiteCardHeader, 3);
        sViewsWithIds.put(R.id.tvSiteName, 4);
        sViewsWithIds.put(R.id.rlSiteCardInfo, 5);
        sViewsWithIds.put(R.id.rlSiteCardDoorInfo, 6);
        sViewsWithIds.put(R.id.tvSiteCardUser, 7);
        sViewsWithIds.put(R.id.tvSiteCardUserName, 8);
        sViewsWithIds.put(R.id.rlSiteCardDateInfo, 9);
        sViewsWithIds.put(R.id.tvSiteCardDate, 10);
        sViewsWithIds.put(R.id.tvSiteCardDoorDate, 11);
        sViewsWithIds.put(R.id.tvSiteCardOpenMsg, 12);
        sViewsWithIds.put(R.id.tvSiteCardOpenErrorMsg, 13);
        sViewsWithIds.put(R.id.ivUnlockDoor, 14);
        sViewsWithIds.put(R.id.ivTesaAnimOpenDoor, 15);
    }

    public TesaDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size, the root plus fifteen mapped ids, so slot numbers run from 0
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TesaDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by number. For example, ivUnlockDoor has slot 14 in the map
        // and is passed third as the ImageButton, tvSiteName has slot 4 and is passed last, and
        // slot 0, the root, becomes rlTesaSiteCard.
        super(bindingComponent, root, (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[15]
            , (ImageButton) bindings[14]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the root's plain tag; the binding is stored under a separate keyed tag just
        // after.
        this.rlTesaSiteCard.setTag(null);
        // Fully qualified because the imported R here is net.cyritro.R, which is not where the
        // dataBinding tag id is declared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks every binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to one bit; any nonzero value means a rebind is
                // still pending.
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
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so a rebind just zeroes the flag, and after that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no field change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
