package net.cyritro.utils.sharing;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

/**
 * Deletes, off the main thread, the files left for other apps by the sharing helpers: the
 * contents of dir, or of the app's external pictures directory (where ShareUtils writes) when
 * dir is null.
 */
public class DeleteTempSharedFilesThread extends Thread {

    private final Activity activity;
    private final File dir;

    public DeleteTempSharedFilesThread(Activity activity, File dir) {
        this.activity = activity;
        this.dir = dir;
    }

    @Override
    public void run() {
        File target = dir != null ? dir : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = target != null ? target.listFiles() : null;
        if (files == null) return;
        for (File file : files) {
            ShareUtils.getInstance(activity).deleteRecursive(file);
        }
    }
}
