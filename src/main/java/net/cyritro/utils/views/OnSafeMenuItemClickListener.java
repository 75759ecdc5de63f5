package net.cyritro.utils.views;

import android.view.MenuItem;

import net.cyritro.libuniversiacore.DoubleClickViewController;

/**
 * Menu-item listener that ignores a second tap arriving right after the first.
 */
public abstract class OnSafeMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final DoubleClickViewController mClickController = new DoubleClickViewController();

    public abstract void onSafeClick(MenuItem item);

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (mClickController.allowClick()) {
            onSafeClick(item);
        }
        return true;
    }
}
