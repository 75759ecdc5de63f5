package net.cyritro.utils.sharing;

import android.app.Activity;
import android.os.Environment;

/**
 * Deletes, off the main thread, the temporary images that ShareUtils wrote to the app's pictures
 * directory to share them; onDone, when given, runs once they are gone.
 */
public class DeleteTempSharedFilesThread extends Thread {

    private final Activity mActivity;
    private final Runnable mOnDone;

    public DeleteTempSharedFilesThread(Activity activity, Runnable onDone) {
        mActivity = activity;
        mOnDone = onDone;
    }

    @Override
    public void run() {
        ShareUtils shareUtils = ShareUtils.getInstance(mActivity);
        java.io.File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && dir.listFiles() != null) {
            for (java.io.File child : dir.listFiles()) {
                shareUtils.deleteRecursive(child);
            }
        }
        if (mOnDone != null) {
            mOnDone.run();
        }
    }
}
