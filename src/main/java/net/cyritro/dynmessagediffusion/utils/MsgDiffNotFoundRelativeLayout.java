/*
 * Subclass of NotFoundRelativeLayout that adds no behaviour. Its constructor takes a context and
 * attributes so the view can be inflated from XML.
 */
package net.cyritro.dynmessagediffusion.utils;

import android.content.Context;
import android.util.AttributeSet;

import net.cyritro.utils.views.NotFoundRelativeLayout;

/**
 * The module's not-found / no-connection panel.
 */
public class MsgDiffNotFoundRelativeLayout extends NotFoundRelativeLayout {

    public MsgDiffNotFoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
