/*
 * Adapts a list of menu items, filtered by removeUnavailableApps, to DuoOptionView rows and reuses
 * a recycled view when one is passed in. Items keyed "help" or with destiny type "form" keep their
 * slot in the list but are hidden.
 */
package com.caltemex.features.home.activities.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caltemex.features.dashboard.activities.widgets.WidgetsUtils;
import com.caltemex.utils.views.DuoOptionView;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BaseItem;

public class MenuAdapter  extends BaseAdapter {

    private final List<BaseItem> items;
    /**
     * Gets each view that getView binds, every time it is bound, so a recycled view can be added
     * more than once.
     */
    private final ArrayList<DuoOptionView> boundViews = new ArrayList<>();

    public MenuAdapter(List<BaseItem> data) {
        this.items = WidgetsUtils.removeUnavailableApps(data);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseItem item = items.get(position);
        DuoOptionView duoOptionView;

        if (convertView == null) {
            duoOptionView = new DuoOptionView(parent.getContext());
        } else {
            duoOptionView = (DuoOptionView) convertView;
        }

        if (item.getKeyName().equals("help") || item.getDestinyType().equals("form")) {
            duoOptionView.setVisibility(View.GONE);
        } else {
            duoOptionView.setVisibility(View.VISIBLE);
            duoOptionView.bind(item, null, null);
            boundViews.add(duoOptionView);
        }

        return duoOptionView;
    }
}
