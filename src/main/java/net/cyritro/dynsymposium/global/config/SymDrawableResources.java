package net.cyritro.dynsymposium.global.config;

import net.cyritro.dynsymposium.R;

/**
 * The drawables the symposium screens take from the app's style: the curved layer and shadow of
 * the headers, and the sign-up button's backgrounds.
 */
public class SymDrawableResources {

    public int getCurvedViewLayer() {
        return R.drawable.sym_curved_view_layer;
    }

    public int getOverShadowGradient() {
        return R.drawable.sym_over_shadow_gradient;
    }

    public int getBgFlBtn() {
        return R.drawable.sym_bg_fl_btn;
    }

    public int getBtnSelector() {
        return R.drawable.sym_btn_selector;
    }
}
