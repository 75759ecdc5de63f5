package com.google.android.material.chip;

import android.widget.CompoundButton;

import es.seldatro.android.asistencia.ui.timetable.TimetableFragment;

/**
 * Outlined checked-change listener (a lambda group keyed by kind) placed under this package by the
 * app's build; not part of Material. Kind 3: the dates switch of TimetableFragment.
 */
public final class SwitchFechasCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final Object target;
    private final int kind;

    public SwitchFechasCheckedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 3) {
            TimetableFragment.onSwitchFechasChanged((TimetableFragment) target, button, isChecked);
        }
    }
}
