/*
 * A page fragment that places an optional content fragment inside a clickable container with an
 * optional background and reports clicks with its string id. Carrousel uses that id to reject
 * duplicate pages and gives every page the same click listener. The id, content and background
 * live in plain fields set by the constructor and setters.
 */
package com.talnedex.carrousel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class CarrouselViewFragment extends Fragment implements View.OnClickListener {

    public String carruselId;
    public Fragment content;
    public Drawable background;
    public CarrouselFragmentOnClick listener;
    public ViewGroup rootView;

    public interface CarrouselFragmentOnClick {
        void onItemClick(String id);
    }

    /**
     * The fragment framework needs a public no-argument constructor. An instance created this way
     * has null id and content.
     */
    public CarrouselViewFragment() {
    }

    public CarrouselViewFragment(String id, Fragment content) {
        this.carruselId = id;
        this.content = content;
    }

    public static CarrouselViewFragment newInstance(String id, Fragment content) {
        return new CarrouselViewFragment(id, content);
    }

    public void setClickListener(CarrouselFragmentOnClick listener) {
        this.listener = listener;
    }

    public CarrouselViewFragment setBackgroundDrawable(Drawable drawable) {
        this.background = drawable;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = (ViewGroup) inflater.inflate(R.layout.carrusel_fragment_layout, container, false);
        if (this.content != null) {
            // The content is placed with the child fragment manager and pushed onto its back
            // stack. This happens again on every view creation, such as when the adapter rebuilds
            // the page.
            getChildFragmentManager().beginTransaction().replace(R.id.flContainer, this.content).addToBackStack(null).commit();
        }
        RelativeLayout relativeLayout = rootView.findViewById(R.id.rlGlobalCarrusel);
        relativeLayout.setOnClickListener(this);
        // Resource 0 clears any background the layout defined, so a page without a drawable shows
        // none.
        if (background == null) {
            relativeLayout.setBackgroundResource(0);
        } else {
            relativeLayout.setBackground(background);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(carruselId);
        }
    }

    public String getCarruselId() {
        return carruselId;
    }

    public Fragment getContent() {
        return content;
    }

    public CarrouselFragmentOnClick getListener() {
        return listener;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public Drawable getBackground() {
        return background;
    }
}
