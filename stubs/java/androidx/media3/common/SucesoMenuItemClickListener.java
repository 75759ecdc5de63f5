package androidx.media3.common;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import es.seldatro.android.asistencia.ui.timetable.TimetableFragment;

/**
 * Outlined menu listener (a lambda group keyed by kind) placed under this package by the app's build;
 * not part of media3. Kind 3: the options popup of a suceso in TimetableFragment.
 */
public final class SucesoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final Object target;
    private final int position;
    private final int kind;

    public SucesoMenuItemClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return kind == 3 && TimetableFragment.onPopupMenuItemClick((TimetableFragment) target, position, item);
    }
}
