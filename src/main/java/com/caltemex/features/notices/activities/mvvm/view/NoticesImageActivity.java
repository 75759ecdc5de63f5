/*
 * Lets the user pick a notice photo from the gallery or take one with the camera, previews it
 * rotated by its EXIF orientation, and hands the chosen file path back to the caller as the
 * activity result. A path passed in the starting intent is read in onCreate but previewed only
 * once the options menu exists, because previewImage needs saveMenuItem. A gallery pick is
 * resolved to a filesystem path through the media store, or else written to private storage, and
 * then copied asynchronously under a generated name. A camera capture is written to a file from
 * ImageUtils, then re-oriented and re-encoded into a new file on a background thread.
 * imageCapturedPath is the shared state that these routes update and that the save menu item
 * returns.
 */
package com.caltemex.features.notices.activities.mvvm.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;

import com.caltemex.R;
import com.caltemex.databinding.ActivityNoticesImageBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.images.ImageUtils;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.FileUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PermissionUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class NoticesImageActivity extends BaseActivity {
    /**
     * Key used both to receive an initial path in the starting intent and to return the chosen
     * path in the result intent.
     */
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String TAG = "NoticesImageActivity";
    /**
     * Serves as the request code for both the READ_EXTERNAL_STORAGE permission request and the
     * gallery pick, so onRequestPermissionsResult and onActivityResult both branch on it.
     */
    public static final int GALLERY_PICK_REQUEST_CODE = 120;
    /**
     * Only for the capture result; the camera permission request uses the literal 100 instead.
     */
    public static final int CAMERA_CAPTURE_REQUEST_CODE = 130;
    private ActivityNoticesImageBinding binding;
    private String imagePath;
    private MenuItem saveMenuItem;
    /**
     * openCamera points this at the new capture file, and previewImage repoints it at whatever
     * path was last previewed.
     */
    private File capturedFile;
    /**
     * Set only when copyImageToAppStorage finishes a copy; deleteFixedFinalTempImage removes just
     * this file, so a camera capture that was never copied is not deleted by it.
     */
    private Path tempImagePath;
    /**
     * The path returned on save. openCamera sets it, fixImageOrientation replaces it after a good
     * re-encode, and onFileCopied sets it once a gallery copy completes; before that it keeps its
     * earlier value, which may be null.
     */
    private String imageCapturedPath;

    public String getImageCapturedPath() {
        return imageCapturedPath;
    }

    public void setImageCapturedPath(String imageCapturedPath) {
        this.imageCapturedPath = imageCapturedPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notices_image);
        initActivity();
        trackScreenView();
        setupToolbar();
        setupClickListeners();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notice_image, menu);
        // saveMenuItem must be assigned before loadAndPreviewImage runs, since previewImage calls
        // saveMenuItem.setVisible and would throw a NullPointerException on a null item.
        saveMenuItem = menu.findItem(R.id.menu_save_image);
        Drawable unwrappedDrawable = saveMenuItem.getIcon();
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.appCrueColorTextAndIcons));
        // The initial preview is run here, not in onCreate, for that reason.
        loadAndPreviewImage();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_save_image) {
            // Returns the current imageCapturedPath with RESULT_OK and closes; with no image
            // chosen this value can be null.
            setResultAndFinish(imageCapturedPath, true);
        }
        return super.onOptionsItemSelected(item);
    }

    private void initActivity() {

        Bundle extras = getIntent().getExtras();
        // Without the extra, imagePath stays null and loadAndPreviewImage does nothing.
        if (extras != null && extras.containsKey(EXTRA_IMAGE_PATH)) {
            imagePath = extras.getString(EXTRA_IMAGE_PATH);
        }
    }

    private void loadAndPreviewImage() {
        if (!StringUtils.isEmptyOrNull(imagePath)) {
            try {
                // Decodes the whole file through the content resolver from a file Uri; if it can't
                // be read, the IOException branch hides the picture view.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(imagePath)));
                if (bitmap != null) {
                    previewImage(bitmap, imagePath);
                    setSelectedImageVisible(true);
                } else {
                    binding.ivNoticePicture.setVisibility(View.GONE);
                }
            } catch (IOException e) {
                e.printStackTrace();
                binding.ivNoticePicture.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports RESULT_OK even for an empty path; the remove button passes "" without finishing, so
     * the caller gets an empty path unless a later save replaces the result.
     */
    private void setResultAndFinish(String imagePath, boolean finish) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        setResult(Activity.RESULT_OK, returnIntent);
        if (finish) {
            finish();
        }
    }

    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "complaintsSystemImage");
        logAnalytics(bundle, "openScreen");
    }

    @Override
    public void logAnalytics(Bundle bundle, String... values) {
        // Only the first vararg is used, as the event name; a call with no name is dropped.
        if (bundle != null && values != null && values.length > 0) {
            Analytics.getInstance(this).logEvent(values[0], bundle, "Produccion");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.tbNoticesImage);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            String title = getResources().getString(R.string.NOTICES_BUTTON_ADD_PHOTO);
            actionBar.setTitle(title);
            setTitle(title);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert drawable != null;
            // Tints the back arrow with the same color as the save icon so the toolbar icons
            // match.
            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        if (Global.isDarkModeEnabled(NoticesImageActivity.this)) {
            binding.tbNoticesImage.setTitleTextColor(Color.WHITE);
        } else {
            binding.tbNoticesImage.setTitleTextColor(Color.BLACK);
        }
        binding.tbNoticesImage.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBackPressed();
            }
        });
    }

    public void openOrRequestGalley() {
        // The gallery needs only read permission; the request reuses GALLERY_PICK_REQUEST_CODE so
        // a grant leads straight to openGallery.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_PICK_REQUEST_CODE);
        } else {
            openGallery();
        }
    }

    public void openGallery() {
        Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pictureActionIntent, GALLERY_PICK_REQUEST_CODE);
    }

    public void openOrRequestCamera() {
        // Both camera and write permission must be granted; if either one is missing, both are
        // requested together under code 100.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and no file is created.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            capturedFile = ImageUtils.createImageFile();
            // The path is recorded before launch because the camera app writes into the given URI
            // and returns no path; fixImageOrientation reads it later.
            setImageCapturedPath(capturedFile.getAbsolutePath());
            Uri photoURI = FileProvider.getUriForFile(this, "net.cyritro.ucomillas.fileprovider", capturedFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, CAMERA_CAPTURE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppLog.d(TAG, "onRequestPermissionsResult: ");
        if (requestCode == 100) {
            // On denial a snackbar pointing to the app settings is shown instead of asking again.
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                openCamera();
            } else {
                NavigationManager.showSettingsSnackBar(binding.rlNoticeImgContainer, NoticesImageActivity.this, getResources().getString(R.string.SNACKBAR_CAMERA_PERMISSION), getResources().getString(R.string.ACCESSIBILITY_SETTINGS));
            }
        } else if (requestCode == GALLERY_PICK_REQUEST_CODE) {
            if (PermissionUtils.checkPermissionsResult(grantResults)) openGallery();
            else NavigationManager.showSettingsSnackBar(binding.rlNoticeImgContainer, NoticesImageActivity.this, getResources().getString(R.string.SNACKBAR_READ_PERMISSION), getResources().getString(R.string.ACCESSIBILITY_SETTINGS));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result with no data, as on cancel, is ignored; resultCode is not checked in
        // either branch, so the camera branch runs for any result.
        if (requestCode == GALLERY_PICK_REQUEST_CODE && data != null) {
            handleGalleryResult(data.getData());
        } else if (requestCode == CAMERA_CAPTURE_REQUEST_CODE) {
            startCameraCaptureProcessing();
        }
    }

    private void startCameraCaptureProcessing() {
        // The loader stays up until one of the callbacks or the catch block hides it.
        showLoader(true);
        // Decoding, rotating and re-encoding a full-size capture happen off the main thread.
        new Thread(this::processCapturedImageAsync).start();

    }

    private void processCapturedImageAsync() {
        try {
            fixImageOrientation(new NoticesImageActivity.OrientationCallback() {
                @Override
                public void onOrientationFixed(Bitmap bitmap) {
                    // fixImageOrientation calls back on the worker thread, so the preview is
                    // posted to the UI thread.
                    runOnUiThread(() -> showFixedPreview(bitmap));
                }

                private void showFixedPreview(Bitmap bitmap) {
                    previewImage(bitmap, getImageCapturedPath());
                    showLoader(false);
                }

                @Override
                public void onOrientationError() {
                    runOnUiThread(this::logOrientationError);
                }

                private void logOrientationError() {
                    AppLog.e(TAG, "onImageOrientationError ");
                    showLoader(false);
                }
            });
        } catch (Exception e) {
            // The toast is posted to the UI thread; the log and loader call that follow run on the
            // worker thread.
            runOnUiThread(() -> showErrorToast(e));
            AppLog.e(TAG, "processCameraCapture: " + e.getMessage());
            showLoader(false);
        }
    }

    private void showErrorToast(Exception e) {
        // Shows the exception message in a long custom toast after a fixed prefix.
        NavigationManager.showCustomToast(this, "2131952045 " + e.getMessage(), Toast.LENGTH_LONG);
    }

    private void handleGalleryResult(Uri contentUri) {
        try {
            if (contentUri != null) {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentUri);
                // getRealPathFromUri returns "" on any failure, which sends the bitmap to
                // saveAndCopyImage instead; the lookup is queried twice when it succeeds.
                if (!StringUtils.isEmptyOrNull(getRealPathFromUri(contentUri))) {
                    previewAndCopyImage(bitmap, getRealPathFromUri(contentUri));
                } else saveAndCopyImage(bitmap);
            }
        } catch (IOException e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    private void saveAndCopyImage(Bitmap bitmap) {
        AppLog.d(TAG, "saveAndCopyImage: ");
        if (bitmap == null) {
            AppLog.e(TAG, "Bitmap image is null");
            return;
        }

        // Written as WEBP at quality 50 under one fixed name, so each such pick overwrites the
        // last; the name is returned even if writing failed.
        String saveToInternalStorage = saveBitmapToInternalStorage(bitmap);

        // openFileOutput writes into getFilesDir, so joining that directory with the returned name
        // gives the full path.
        String pathImage = getFilesDir().getAbsolutePath() + File.separator + saveToInternalStorage;
        // 2. Previsualizar la imagen
        boolean showImageOk = previewImage(bitmap, pathImage);
        if (showImageOk) {
            copyImageToAppStorage(pathImage);
        } else {
            AppLog.e(TAG, "onActivityResult: No se pudo recuperar la imagen");
        }
    }

    private void copyImageToAppStorage(String pathImage) {
        // The copy gets a name from generateImageFileName; the path fields change only when
        // onFileCopied runs, after execute returns.
        FileUtils.FileCopyAsync fileCopyAsync = new FileUtils.FileCopyAsync(this, pathImage, generateImageFileName(), new FileUtils.FileCopyAsync.FileCopyAsyncListener() {
            @Override
            public void onFileCopied(File file) {
                try {
                    tempImagePath = file.toPath();
                    setImageCapturedPath(file.getPath());
                } catch (Throwable e) {
                    AppLog.e(TAG, "onFileCopied: " + e.getMessage());
                }

            }

            @Override
            public void onError(String error) {
                throw new UnsupportedOperationException();
            }
        });
        fileCopyAsync.execute();
    }

    private void previewAndCopyImage(Bitmap bitmap, String pathImage) {

        // Null input is logged and dropped, leaving the preview and result untouched.
        if (bitmap == null || pathImage == null) {
            AppLog.e(TAG, "onActivityResult: No se pudo recuperar la imagen");
            return;
        }

        boolean showImageOk = previewImage(bitmap, pathImage);
        if (showImageOk) {
            copyImageToAppStorage(pathImage);
        } else {
            AppLog.e(TAG, "onActivityResult: No se pudo recuperar la imagen");
        }
    }

    /**
     * Failures are logged, not thrown; callers detect them by comparing the file length with the
     * byte count, as fixImageOrientation does.
     */
    private void writeBytesToFile(File file, byte[] bytes) {

        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            out.flush();
            AppLog.i(TAG, "PruebaFotoSize1: " + file.length());
        } catch (Exception e) {
            AppLog.e(TAG, "writeBitmapMemoryDataIntoFile: " + e.getMessage());
        }

    }

    private String saveBitmapToInternalStorage(Bitmap bitmap) {
        FileOutputStream fos;

        try {
            // Private mode makes the file readable only by this app and replaces any earlier file
            // of the same name.
            fos = openFileOutput("NoticeImage.png", Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.WEBP, 50, fos);
            fos.close();
        } catch (Exception e) {
            AppLog.e(TAG, "saveToInternalStorage: " + e.getMessage());
        }
        return "NoticeImage.png";
    }

    public void deleteFixedFinalTempImage() {
        // tempImagePath is not cleared afterwards, so a second call just finds the file already
        // gone.
        AppLog.d(TAG, "deleteFixedFinalTempImage");
        try {
            if (tempImagePath != null) {
                if (Files.deleteIfExists(tempImagePath)) {
                    AppLog.d(TAG, "Deleted successfully");
                }
            }
        } catch (IOException e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    private void fixImageOrientation(NoticesImageActivity.OrientationCallback orientationCallback) {
        // With no callback nothing is done, not even decoding.
        if (orientationCallback == null) return;
        ExifInterface exif = null;
        try {
            // If EXIF can't be read, orientation 0 (ORIENTATION_UNDEFINED) is passed on to
            // rotateBitmap.
            exif = new ExifInterface(getImageCapturedPath());
        } catch (IOException e) {
            AppLog.e(TAG, "fixImageOrientation: " + e.getMessage());
        }
        int imageOrientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decodes the capture at full resolution; a failed decode gives a null bitmap here.
        Bitmap originalImage = BitmapFactory.decodeFile(getImageCapturedPath(), options);
        Bitmap fixedBitmap = BitmapsUtils.rotateBitmap(originalImage, imageOrientation);
        File fileImageCaptured = new File(getImageCapturedPath());
        File directory = new File(fileImageCaptured.getParent());
        // A null result from rotateBitmap is reported through onOrientationError.
        if (fixedBitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Encoded to memory first so the length of the written file can be checked against the
            // exact byte count.
            fixedBitmap.compress(Bitmap.CompressFormat.WEBP, 50, out);
            byte[] bytesImage = out.toByteArray();

            // The new file goes into the capture's own directory with a generated name.
            File destination = new File(directory, generateImageFileName());
            writeBytesToFile(destination, bytesImage);
            // A length mismatch means the write failed or was cut short, because writeBytesToFile
            // swallows errors; imageCapturedPath still points at the original capture then.
            if (destination.length() != bytesImage.length) {
                // The new file was not written, so the original capture is kept and previewed.
                orientationCallback.onOrientationFixed(originalImage);
                return;
            }
            try {
                // The path is switched before the original is deleted, so if deletion fails the
                // result still names the new file and the old one stays on disk.
                setImageCapturedPath(destination.getPath());
                Files.deleteIfExists(fileImageCaptured.toPath());
            } catch (Throwable e) {
                AppLog.e(TAG, "fixImageOrientation: " + e.getMessage());
            }
            // previewImage then reads EXIF from the new file; Bitmap.compress writes no EXIF, so
            // the tag falls back to normal and the rotation is not applied a second time.
            orientationCallback.onOrientationFixed(fixedBitmap);
        } else {
            orientationCallback.onOrientationError();
        }
    }

    private String generateImageFileName() {
        // Combines the user id, the package name and the current milliseconds, so two calls in the
        // same millisecond for the same user give the same name.
        return "JPEG_notice.uid." + UserInfoDataModel.getInstance().getUserInfo().getId() + "_" + getPackageName() + "_" + System.currentTimeMillis() + ".jpg";
    }

    private String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            assert cursor != null;
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read; an empty cursor makes getString throw, and the catch
            // returns "".
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            AppLog.e(TAG, "getRealPathFromURI: " + e.getMessage());
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    public boolean previewImage(Bitmap imageBitmap, String pathImageBitmap) {
        try {
            if (imageBitmap != null && pathImageBitmap != null) {
                // A missing tag falls back to ORIENTATION_NORMAL, which maps to a rotation of 0.
                int orientation = new ExifInterface(pathImageBitmap).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                int rotate = getRotationDegrees(orientation);
                Matrix matrix = new Matrix();
                // For example, ORIENTATION_ROTATE_90 gives preRotate(90), and createBitmap then
                // returns a bitmap with width and height swapped, say 4000x3000 becoming
                // 3000x4000.
                if (orientation != ExifInterface.ORIENTATION_UNDEFINED)
                    matrix.preRotate(rotate);
                imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                binding.ivNoticePicture.setImageBitmap(imageBitmap);
                setSelectedImageVisible(true);
                // The save item appears only once an image has been previewed.
                saveMenuItem.setVisible(true);
                capturedFile = null;
                // capturedFile now tracks the previewed path, which for gallery picks is the
                // source file, not the later copy.
                capturedFile = new File(pathImageBitmap);
                return true;
            } else {
                AppLog.e(TAG, "previewImage:  la imagen es nula!!!!");
                return false;
            }
        } catch (IOException e) {
            AppLog.e(TAG, "previewImage:  Error!!: No se pudo obtener la imagen" + e.getMessage());
            return false;
        }

    }

    private void setupClickListeners() {
        binding.llNoticeGalleryItem.setOnClickListener(safeClickListener);
        binding.llNoticeCameraItem.setOnClickListener(safeClickListener);
        binding.ivRemoveNoticeImg.setOnClickListener(safeClickListener);
    }

    private void setSelectedImageVisible(boolean value) {
        if (value) {
            binding.fmNoticeSelectedImage.setVisibility(View.VISIBLE);
            binding.rlBottomBarNoticeImg.setVisibility(View.GONE);
        } else {
            binding.fmNoticeSelectedImage.setVisibility(View.GONE);
            binding.rlBottomBarNoticeImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the three plain rotations map to degrees; mirrored, transposed and unknown values all
     * give 0.
     */
    private int getRotationDegrees(int orientation) {
        int rotate = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotate = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotate = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotate = 270;
        }
        return rotate;
    }

    private final OnSafeClickListener safeClickListener = new OnSafeClickListener() {

        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.llNoticeGalleryItem:
                    openOrRequestGalley();
                    hideBottomSheet();
                    break;
                case R.id.llNoticeCameraItem:
                    openOrRequestCamera();
                    hideBottomSheet();
                    break;
                case R.id.ivRemoveNoticeImg:
                    // Removing hides save, shows the bottom bar again, deletes the copied file and
                    // sets an empty-path result, but keeps the activity open.
                    saveMenuItem.setVisible(false);
                    setSelectedImageVisible(false);
                    deleteFixedFinalTempImage();
                    setResultAndFinish("", false);
                    break;
                case R.id.tbNoticesImage:
                    onBackPressed();
                    break;
            }
        }

        private void hideBottomSheet() {
            // Nothing in this class makes the sheet visible again.
            binding.llBottomSheetNoticeImg.setVisibility(View.GONE);
        }
    };

    /**
     * Result callback for fixImageOrientation; it is invoked on whichever thread called that
     * method, here the worker thread.
     */
    private interface OrientationCallback {
        void onOrientationFixed(Bitmap bitmap);

        void onOrientationError();
    }
}
