package net.cyritro.utils.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.texts.HtmlParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import net.cyritro.libuniversiacore.BitmapsUtils;

/**
 * Process-wide singleton. It holds only the activity passed on the most recent getInstance call.
 */
public class ShareUtils {

    public static final String TAG = "ShareUtils";

    private static ShareUtils instance;
    private Activity activity;

    public static ShareUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new ShareUtils();
        }
        // Replaced on every call, so an earlier caller's activity is no longer used once another
        // screen calls getInstance.
        instance.activity = activity;
        return instance;
    }

    private Intent buildShareIntent(ShareItem shareItem, Uri uri, Boolean... csv) {
        Intent intentBuilder;
        // Any csv argument, even a single false, switches to image-only sharing. Only an absent or
        // empty varargs array adds title and description.
        if (csv != null && csv.length > 0) {
            intentBuilder =
                    ShareCompat.IntentBuilder.from(activity)
                            .setType("image/*")
                            .setStream(uri)
                            .getIntent();
        } else {
            // The title and description are run through the HTML parser so the shared text is
            // plain. A null title or description leaves the subject or text unset.
            String shareInfo1 =
                    shareItem.getItemTitle() != null
                            ? HtmlParser.setTextViewHTML(
                                                    new HtmlParser.TextViewParams(
                                                            "notification",
                                                            shareItem.getItemId(),
                                                            shareItem.getItemTitle(),
                                                            shareItem.getItemTitle()),
                                                    activity,
                                                    false)
                                            .toString()
                                    : null;

            String shareInfo2 =
                    shareItem.getItemDesc() != null
                            ? HtmlParser.setTextViewHTML(
                                                    new HtmlParser.TextViewParams(
                                                            "notification",
                                                            shareItem.getItemId(),
                                                            shareItem.getItemDesc(),
                                                            shareItem.getItemDesc()),
                                                    activity,
                                                    false)
                                            .toString()
                                    : null;
            intentBuilder =
                    ShareCompat.IntentBuilder.from(activity)
                            .setType("*/*")
                            .setStream(uri)
                            .setSubject(shareInfo1)
                            .setText(shareInfo2)
                            .getIntent();
        }
        // Lets the receiving app read the content URI served by the FileProvider; without this
        // flag it cannot open the image.
        intentBuilder.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intentBuilder;
    }

    /**
     * * Share content with Intent ShareCompat doing this process asyncrhonously to avoid blocking app.
     *
     * @param popupTitle          title to appear in our pop-up dialog.
     * @param shareItem           share info, such as item id, title, etc.
     * @param shareImageView      our chart imageview that holds our chart image.
     * @param shareReadyListener  in order to set text from main thread.
     * @param csv : if any value is given, only the image is shared, without title or text.
     */
    public void shareContent(
            String popupTitle,
            ShareItem shareItem,
            ImageView shareImageView,
            ShareReadyListener shareReadyListener,
            Boolean... csv) {
        // Writing the bitmap to disk is moved off the calling thread. The listener is still
        // notified on the main thread.
        new Thread(
                        () ->
                                shareBitmap(
                                        shareImageView,
                                        shareItem,
                                        csv,
                                        popupTitle,
                                        shareReadyListener))
                .start();
    }

    /**
     * This method creates our image to share from the given ImageView.
     *
     * @param popupTitle          title to appear in our pop-up dialog.
     * @param shareItem           share info, such as item id, title, etc.
     * @param shareImageView      our chart imageview that holds our chart image.
     * @param shareReadyListener  in order to set text from main thread.
     * @param csv : if any value is given, only the image is shared, without title or text.
     */
    private void shareBitmap(
            ImageView shareImageView,
            ShareItem shareItem,
            Boolean[] csv,
            String popupTitle,
            ShareReadyListener shareReadyListener) {
        new Handler(Looper.getMainLooper()).post(() -> shareImageView.buildDrawingCache(true));
        // define proper name to append to image
        String sharedImageName = shareItem.getItemTitle() + ".png";
        Uri sharedImageUri =
                getLocalImageUri(
                        activity.getApplicationContext(),
                        sharedImageName,
                        shareImageView,
                        "net.example.campus.fileprovider");

        Intent shareIntent = buildShareIntent(shareItem, sharedImageUri, csv);
        activity.startActivity(Intent.createChooser(shareIntent, popupTitle));
        // Posted after the chooser is launched, so the listener runs on the main looper once the
        // intent has been sent.
        new Handler(Looper.getMainLooper()).post(shareReadyListener::onReadyToShare);
    }

    /**
     * Save a generated chart in storage so another app can use it to take the shareable
     * information.We also obtain an uri to that chart that will be used to reference the file
     * when it is shared.
     *
     * @param context           : context is required to access the storage
     * @param filename          : filename is used to store the chart to give a unique name
     * @param imageView         : imageView where the chart is.
     * @param file_provider_url : provider name
     * @return Uri where the images is stored, or null if it could not be saved
     */
    private Uri getLocalImageUri(
            Context context, String filename, ImageView imageView, String file_provider_url) {
        Uri localImageUri = null;
        FutureTask<Bitmap> drawTask =
                new FutureTask<>(() -> BitmapsUtils.createBitmapFromView(imageView, 0.0F, 0.0F));
        new Handler(Looper.getMainLooper()).post(drawTask);
        Bitmap bitmap;
        try {
            bitmap = drawTask.get();
        } catch (InterruptedException | ExecutionException e) {
            AppLog.e(TAG, "getLocalImageUri: " + e.getMessage());
            return null;
        }
        // Stored in the app-specific external pictures directory, which needs no storage
        // permission and is covered by the FileProvider paths.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename);
        try {
            // an already existing file with the same name is replaced
            if (!file.exists() || file.delete()) {
                FileOutputStream os = new FileOutputStream(file);
                // PNG is lossless, so the quality value 75 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, os);
                os.close();
            }
            localImageUri = FileProvider.getUriForFile(context, file_provider_url, file);
        } catch (IOException e) {
            AppLog.e(TAG, "getLocalImageUri: " + e.getMessage());
        }
        // Null when writing fails; the intent is then built with a null stream.
        return localImageUri;
    }

    /**
     * Deletes a file or a whole directory tree. A null argument does nothing, and failures are
     * logged per entry without stopping the walk.
     */
    public void deleteRecursive(File files) {
        if (files != null) {
            // Children go first because a directory can be deleted only once it is empty.
            if (files.isDirectory() && files.listFiles() != null)
                for (File child : files.listFiles()) deleteRecursive(child);

            try {
                Files.deleteIfExists(files.toPath());
            } catch (Throwable e) {
                AppLog.e(TAG, "deleteRecursive: " + e.getMessage());
            }
        }
    }

    /**
     * User to store share info to be shared.
     */
    public static class ShareItem {

        private final int itemId;
        private final String itemTitle;
        private final String itemDesc;

        public ShareItem(int cabinetId, String cabinetTitle, String cabinetDescription) {
            this.itemId = cabinetId;
            this.itemTitle = cabinetTitle;
            this.itemDesc = cabinetDescription;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemDesc() {
            return itemDesc;
        }
    }

    /**
     * Generic interface that allow to execute some code on the main thread when we notice.
     */
    public interface ShareReadyListener {
        void onReadyToShare();
    }
}
