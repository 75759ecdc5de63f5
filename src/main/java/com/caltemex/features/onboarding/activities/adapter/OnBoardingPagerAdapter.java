/*
 * Turns an array of onboarding page ids into pager pages by looking up, for each id, a title
 * string, a description string and an image drawable whose resource names end in that id. It then
 * serves one fragment per item that was built. The items are built once in the constructor and the
 * map is not changed afterwards, so getCount and getItem always work on the same list. Ids whose
 * resources fail to load are dropped, so the page count can be smaller than the id array.
 */
package com.caltemex.features.onboarding.activities.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caltemex.features.onboarding.OnBoardingItem;
import com.caltemex.features.onboarding.fragments.mvvm.view.OnBoardingFragment;
import com.caltemex.utils.logs.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.cyritro.libuniversiacore.ResourceUtils;

public class OnBoardingPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final HashMap<Integer, OnBoardingItem> itemsById;
    private final Integer[] pageIds;

    public OnBoardingPagerAdapter(Context context, FragmentManager fm, Integer[] pageIds) {
        super(fm);
        this.context = context;
        this.pageIds = pageIds;
        this.itemsById = buildItems(pageIds);
    }

    @Override
    public Fragment getItem(int position) {
        // position indexes the built items in pageIds order, so position 0 shows the first item built.
        return OnBoardingFragment.newInstance(new ArrayList<>(itemsById.values()).get(position));
    }

    @Override
    public int getCount() {
        return itemsById.size();
    }

    private HashMap<Integer, OnBoardingItem> buildItems(Integer[] pageIds) {
        // A LinkedHashMap keeps pages in pageIds order; because it is keyed by id, a repeated id
        // replaces its earlier item but keeps the first position, so it yields only one page.
        HashMap<Integer, OnBoardingItem> itemsById = new LinkedHashMap<>();
        ResourceUtils<Object> resourceUtils = new ResourceUtils<>();
        for (int i = 0; i < pageIds.length; i++){
            // For id 6 the lookups use ON_BOARDING_TITLE_6, ON_BOARDING_DESCRIPTION_6 and
            // on_boarding_image_6.
            String titleIdName = "ON_BOARDING_TITLE_" + pageIds[i];
            String descriptionIdName = "ON_BOARDING_DESCRIPTION_" + pageIds[i];
            String imageIdName = "on_boarding_image_" + pageIds[i];
            try {
                OnBoardingItem itemObj = new OnBoardingItem(
                        (String) resourceUtils.getResourceByIdName(context, titleIdName, String.class),
                        (String) resourceUtils.getResourceByIdName(context, descriptionIdName, String.class),
                        (Drawable) resourceUtils.getResourceByIdName(context, imageIdName, Drawable.class));
                itemsById.put(pageIds[i], itemObj);
            }catch (Exception e){
                // Any lookup or cast failure skips only this id: a toast and a log entry report
                // it, and the loop goes on with the next id.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                AppLog.e("createItemsFromRes", "createItemsFromRes: "+e.getMessage());
            }
        }
        return itemsById;
    }
}
