/*
 * A dialog key listener that forwards each key event, along with the stored dialog, to a static
 * handleKey. The handler belongs to EtLoader for mode 0 and to Loader for any other mode.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import net.cyritro.libuniversiaet.utils.EtLoader;
import net.cyritro.utils.views.Loader;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final int mode;
    public final Dialog source;

    public DialogKeyListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.source = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                return EtLoader.handleKey((EtLoader) this.source, dialogInterface, keyCode, keyEvent);
            // Any nonzero mode casts the dialog to Loader, and the cast fails if the dialog is not
            // one.
            default:
                return Loader.handleKey((Loader) this.source, dialogInterface, keyCode, keyEvent);
        }
    }

}
