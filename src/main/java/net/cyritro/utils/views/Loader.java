package net.cyritro.utils.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import net.cyritro.R;

/**
 * Modal progress dialog shown while a screen waits for the server.
 */
public class Loader extends Dialog {

    public Loader(Context context) {
        super(context);
        setContentView(R.layout.progress_bar);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
