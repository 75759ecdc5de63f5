/*
 * Data-binding mapper for this package that maps no layouts of its own and lists two dependency
 * mappers for the framework to consult. Its lookup table starts empty, so both getDataBinder
 * overloads return null. They throw only if a positive id is stored for the requested layout while
 * the view, or the first view, has no tag. Id-to-name and tag-to-layout translation is delegated
 * to BrLookup and LayoutIdLookup.
 */
package net.cyritro.libuniversiaconnect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unmapped layoutId skips the tag
        // check.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks come first so that views[0] is read only when at least one
        // view exists.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
                && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.cyritro.libuniversiacore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) BrLookup.keys.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag missing from LayoutIdLookup both yield 0.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutIdLookup.keys.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }
}
