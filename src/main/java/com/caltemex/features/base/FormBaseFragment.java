/*
 * Gives form fragments a shared toolbar setup: the toolbar becomes the activity's action bar with
 * a title and a tinted back arrow, its title colour follows dark mode, and a navigation tap goes
 * back.
 */
package com.caltemex.features.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.caltemex.R;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public abstract class FormBaseFragment extends BaseFragment {

    protected void initFormToolbar(Toolbar toolbar, String title){

        // Must run first, because getSupportActionBar returns the action bar of the toolbar set
        // here.
        getCompatActivity().setSupportActionBar(toolbar);

        ActionBar actionBar = getCompatActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getActivity().getTheme());
            assert upArrow != null;
            // Tints AppCompat's back arrow with the text-and-icon colour using SRC_ATOP. The
            // assert above has an effect only when assertions are enabled.
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getCompatActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getCompatActivity().getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        if(Global.isDarkModeEnabled(getActivity())){
            toolbar.setTitleTextColor(Color.WHITE);
        }else{
            toolbar.setTitleTextColor(Color.BLACK);
        }

        toolbar.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The tap is forwarded to the activity's onBackPressed, so the activity's own back
                // handling decides what happens.
                getActivity().onBackPressed();
            }
        });
    }

}
