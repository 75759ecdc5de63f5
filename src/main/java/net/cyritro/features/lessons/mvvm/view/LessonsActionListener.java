/*
 * Routes a click on a lessons list entry back to its LessonsFragment, toggling either the subjects
 * list or the teacher subjects list for the response this listener was built with.
 */
package net.cyritro.features.lessons.mvvm.view;

import android.view.View;

import net.cyritro.network.responses.LessonsInfoResponse;

/**
 * Click listener para la lista de docencia
 */
public final class LessonsActionListener implements View.OnClickListener {

    /**
     * Selects the toggle: 0 calls toggleSubjectsList, any other value calls
     * toggleTeacherSubjectsList.
     */
    public final int action;
    public final LessonsFragment fragment;
    public final LessonsInfoResponse response;

    public LessonsActionListener(LessonsFragment fragment, LessonsInfoResponse response, int action) {
        this.action = action;
        this.fragment = fragment;
        this.response = response;
    }

    @Override public void onClick(View v) {
        switch (action) {
            case 0:
                fragment.toggleSubjectsList(response);
                break;
            default:
                fragment.toggleTeacherSubjectsList(response);
                break;
        }
    }
}
