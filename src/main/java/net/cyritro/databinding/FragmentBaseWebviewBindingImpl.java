/*
 * Concrete binding for fragment_base_webview that maps the inflated tree into a five-slot array,
 * hands four views to the parent and keeps the root RelativeLayout privately. The toolbar, title,
 * WebView and loader are found by id at slots 1 to 4, and the root sits at slot 0. A synchronized
 * dirty-flag word is set on construction or by invalidateAll, and cleared by executeBindings. No
 * data is bound, so those are its only changes.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public class FragmentBaseWebviewBindingImpl extends FragmentBaseWebviewBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        @Nullable
        private static final SparseIntArray sViewsWithIds;

        static {
        // Slots 1 to 4 for the id-mapped views; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.tvWebViewTbTitle, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.imgLoaderWebView, 4);
        }

        // views
        @NonNull
        private final RelativeLayout rootLayout;

        /**
         * -1 sets every bit, so work is pending until the first executeBindings.
         */
        private long mDirtyFlags = -1L;

        public FragmentBaseWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four id-mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }

        private FragmentBaseWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow sViewsWithIds, so slot 4 becomes imgLoaderWebView, slot 1 tbToolbar, slot 2
        // tvWebViewTbTitle and slot 3 webView; changing either side alone breaks the mapping.
        super(bindingComponent, root, (LottieAnimationView) bindings[4], (Toolbar) bindings[1],
            (TextView) bindings[2], (WebView) bindings[3]);

                this.rootLayout = (RelativeLayout) bindings[0];
                // Clears the root's plain tag, which mapBindings read to place it at slot 0.
                this.rootLayout.setTag(null);
                // Lets a later bind or DataBindingUtil.getBinding on this root find this instance.
                root.setTag(androidx.databinding.library.R.id.dataBinding, this);
                invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
            // Schedules a pass after releasing the lock; the flag is already set, so the pass sees
            // it.
            requestRebind();
        }

        // Nothing is bound here, so executing the bindings only clears the dirty flags.
        @Override
        protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
            }
        }

        // No observed fields, so no change is ever handled.
        @Override
        protected boolean onFieldChange(int localFieldId, Object objIn, int bindingType) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Reports success for any variable id and stores nothing.
            return true;
        }
}
