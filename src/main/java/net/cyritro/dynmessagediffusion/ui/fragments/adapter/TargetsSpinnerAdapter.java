/*
 * Lists targets in a spinner using the platform's simple item and dropdown layouts. ArrayAdapter
 * shows each Target's toString() text, so the visible label depends on Target's toString.
 */
package net.cyritro.dynmessagediffusion.ui.fragments.adapter;

import android.app.Activity;

import android.widget.ArrayAdapter;

import java.util.List;

import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;

/**
 * The kinds of targets, by title, in the selection spinner.
 */
public class TargetsSpinnerAdapter extends ArrayAdapter<NotificationTargetsResponse.Target> {

    public TargetsSpinnerAdapter(Activity activity, List<NotificationTargetsResponse.Target> targets) {
        super(activity, android.R.layout.simple_spinner_item, targets);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
