/*
 * Copies the file at an absolute source path into the app's internal files directory under a new
 * name, then reports to a listener. doInBackground does the copy and stores mTempImageFile,
 * mResult and mErrorMessage; onPostExecute reads them afterwards, so those fields are the handoff
 * between the two steps, which BackgroundTaskRunnable runs in that order.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class FileCopyAsync extends BackgroundTask {

        private WeakReference<Context> mContextWeak;
        private FileCopyAsyncListener mListener;

        private File mTempImageFile;
        private String mFilePathNew;
        private String mFilePathOld;

        private String mErrorMessage;
        private boolean mResult;

        public FileCopyAsync(Context context, String oldPath, String newPath, FileCopyAsyncListener listener){
                mContextWeak = new WeakReference<>(context);
                mFilePathOld = oldPath;
                mFilePathNew = newPath;
                mListener = listener;
        }

        @Override
        public void onPreExecute() {
                // no implementation yet
        }

        @Override
        public void doInBackground() {
                File file = new File(mFilePathOld);
                // The context must still be alive here; if the weak reference has been cleared,
                // get() returns null and this line throws.
                mTempImageFile = new File(mContextWeak.get().getFilesDir().getAbsolutePath(), mFilePathNew);
                try {
                        // createNewFile returns false when the destination already exists; the
                        // copy is then skipped, yet mResult is still set true and the listener
                        // gets the existing file.
                        if(mTempImageFile.createNewFile())
                                FileUtils.copyFile(file, mTempImageFile);

                        mResult = true;
                } catch (IOException e) {
                        e.printStackTrace();
                        // Deletes the partly written destination so a failed copy leaves no file
                        // behind.
                        mTempImageFile.delete();
                        mErrorMessage = e.getMessage();
                        mResult = false;
                }
        }

        @Override
        public void onPostExecute() {
                if(mListener != null){
                        if(mResult)
                                mListener.onFileCopied(mTempImageFile);
                        else
                                mListener.onError(mErrorMessage);
                }
        }

        public interface FileCopyAsyncListener{
                void onFileCopied(File file);
                void onError(String error);
        }
}
