/*
 * Lets the user answer a photo challenge by picking an image from the gallery or taking one with
 * the camera, previewing it upright according to its EXIF orientation, and posting it through the
 * challenges repository. Camera and gallery permissions follow a two-step flow: the first time, an
 * explanatory alert is shown and recorded in encrypted preferences, and later calls request the
 * permissions directly. The storagePermissionPending flag is shared between the openOrRequest
 * methods and the alert callback so the alert knows which permissions to request. Intents are
 * started on the hosting ChallengeDetailActivity, so their results arrive there, not here.
 * previewImage then enables the send button, and a successful post locks the screen and posts a
 * ParticipateEvent.
 */
package com.caltemex.features.challenges.fragments.mvvm.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentChallengePhotoAnswerBinding;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import com.caltemex.features.challenges.fragments.mvvm.ParticipateEvent;
import com.caltemex.features.challenges.fragments.mvvm.repository.ChallengesRepository;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.network.requests.ChallengeAnswerRequest;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.images.ImageUtils;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.Permissions;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueBus;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

@Singleton
public class ChallengesPhotoAnswerFragment extends ChallengesBaseAnswerFragment {

    /**
     * Log tag used by previewImage's error logs; the size log there uses getTag() instead.
     */
    public static final String TAG = "ChallPhotoAnswerFrag";
    private FragmentChallengePhotoAnswerBinding binding;
    /**
     * Set to the new capture file in openCamera, then replaced by a File for whatever path
     * previewImage receives.
     */
    private File imageFile;
    private ChallengesRepository repository;
    /**
     * Path sent as the answer's file data in submitAnswer. It is set in openCamera, and the public
     * setter lets callers outside the fragment replace it.
     */
    private String imageCapturedPath;
    /**
     * True only while a storage explanation alert is pending. It tells showPermissionAlert which
     * preference key to save and which permissions to request on accept.
     */
    private boolean storagePermissionPending = false;

    public String getImageCapturedPath() {
        return imageCapturedPath;
    }

    public void setImageCapturedPath(String imageCapturedPath) {
        this.imageCapturedPath = imageCapturedPath;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initToolbar and setupViews, which both read views from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_challenge_photo_answer, container, false);
        repository = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository.class);
        initToolbar(binding.tbToolbar);
        setupViews();
        logOpenScreen();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // On detach, cancels outstanding challenge requests on the repository, but only if an
        // activity is still returned.
        if (getChallengeActivity() != null) {
            repository.cancelChallenges();
        }
    }

    private void setupViews() {
        // An app-wide config flag shows or hides the dark overlay over the header image.
        boolean isChallengeDarkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
        binding.overlayHeaderView.setVisibility(isChallengeDarkImage ? View.VISIBLE : View.GONE);

        // Only the first attachment is shown, and only when its URL is non-empty; otherwise the
        // question picture container keeps its layout visibility.
        if(mCurrentChallenge.hasAttachments() && !StringUtils.isEmptyOrNull(mCurrentChallenge.getAttachments().get(0).getUrl())){
            binding.clChallengeQuestionPicture.setVisibility(View.VISIBLE);
            BitmapsUtils.GlideLoadImage(getChallengeActivity().getApplicationContext(), mCurrentChallenge.getAttachments().get(0).getUrl(), R.drawable.not_found_drawable, binding.challengePicture, null, null, true, true, null);
        }
        binding.tvChallengePhotoQuestion.setText(mCurrentChallenge.getQuestion());
        // All four buttons share one listener, which dispatches on the view id.
        binding.btnOpenCamera.setOnClickListener(safeClickListener);
        binding.btnOpenGallery.setOnClickListener(safeClickListener);
        binding.imgRemove.setOnClickListener(safeClickListener);
        binding.challengeTakePart.setOnClickListener(safeClickListener);
    }

    public void openOrRequestGalley() {
        // If READ_EXTERNAL_STORAGE is missing, the explanation alert is shown only if it has never
        // been shown before. After that the system request with code 120 is made directly. With
        // the permission already granted, the gallery opens at once.
        if (ActivityCompat.checkSelfPermission(getChallengeActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!AppCrueCryptedPrefs.getInstance().isDialogShown(Permissions.READ_EXTERNAL_STORAGE_KEY)) {
                storagePermissionPending = true;
                showPermissionAlert(getString(R.string.LABEL_REQUEST_READ_STORAGE));
            } else
                ActivityCompat.requestPermissions(getChallengeActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 120);
        } else
            openGallery();
    }

    private void showPermissionAlert(String messageText) {
        // Builds the permission alert. Accepting requests storage if the flag is set, or CAMERA
        // plus WRITE_EXTERNAL_STORAGE with code 100 otherwise. Cancel and the custom button do
        // nothing, so no request is made.
        AlertManager.getInstance(getChallengeActivity())
                .getCustomAlert(AlertManager.AlertType.PERMISSION, new AppCrueAlert.AppCrueAlertListener() {
                    @Override
                    public void onAccept() {
                        if (storagePermissionPending) {
                            ActivityCompat.requestPermissions(getChallengeActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 120);
                            // Clearing the flag after use means a later camera alert will not
                            // request storage by mistake.
                            storagePermissionPending = false;
                        } else
                            ActivityCompat.requestPermissions(getChallengeActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onCustomButtonClicked() {
                    }
                })
                .setDescText(messageText)
                .create().build()
                .showAllowingStateLoss(getCompatActivity().getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);

        // Runs right after the alert is shown, not on accept, so the dialog counts as shown even
        // if the user cancels. The key is chosen while the flag still holds the value set by the
        // caller, before onAccept can clear it.
        AppCrueCryptedPrefs.getInstance().savePermissionDialogShown(storagePermissionPending ? Permissions.READ_EXTERNAL_STORAGE_KEY : Permissions.CAMERA_KEY);
    }

    /**
     * Intent con la galería del dispositivo.
     */
    public void openGallery() {
        // Picks from external images. The result goes to the activity with code 120, the same
        // number used for the storage permission request.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getChallengeActivity().startActivityForResult(intent, 120);
    }

    /**
     * Opens the camera or requests camera permissions
     */
    public void openOrRequestCamera() {
        // The camera opens only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; if either
        // is missing, both are requested.
        if (ActivityCompat.checkSelfPermission(getChallengeActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getChallengeActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openCamera();

        } else {
            if (!AppCrueCryptedPrefs.getInstance().isDialogShown(Permissions.CAMERA_KEY)) {
                // The flag is reset so that both the alert's accept and the saved preference key
                // refer to the camera, not storage.
                storagePermissionPending = false;
                showPermissionAlert(getString(R.string.LABEL_REQUEST_CAMERA));
            } else
                ActivityCompat.requestPermissions(getChallengeActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    /**
     * Intent con la cámara del dispositivo.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getChallengeActivity().getPackageManager()) != null) {
            // Creates the target file first, and stores its path for submitAnswer. A FileProvider
            // content URI is passed as EXTRA_OUTPUT so the camera app writes the full image there.
            // The result returns to the activity with code 130. When no camera app resolves the
            // intent, nothing happens.
            imageFile = ImageUtils.createImageFile();
            setImageCapturedPath(imageFile.getAbsolutePath());
            Uri photoURI = FileProvider.getUriForFile(getChallengeActivity(), "net.cyritro.ucomillas.fileprovider", imageFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            getChallengeActivity().startActivityForResult(takePictureIntent, 130);
        }
    }


    /**
     * Returns false for a null bitmap or path, or when the EXIF data cannot be read, in which case
     * a toast is also shown. Otherwise it draws a rotated copy into the preview, hides the
     * question picture, shows the preview frame, enables the send button and returns true. For
     * example, a 4000x3000 bitmap tagged ORIENTATION_ROTATE_90 is rotated 90 degrees and displayed
     * as 3000x4000.
     */
    public boolean previewImage(Bitmap bitmap, String imagePath) {

        Bitmap imageBitmap;
        Matrix matrix = new Matrix();
        int rotationDegrees;
        int exifOrientation;
        try {

            if (bitmap == null || imagePath == null) {
                AppLog.e(TAG, "previewImage:  la imagen es nula!!!!");
                return false;
            }
            ExifInterface exif = new ExifInterface(imagePath);

            // A file with no orientation tag reads as ORIENTATION_NORMAL, which maps to 0 degrees.
            exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            rotationDegrees = getRotationDegrees(exifOrientation);

            // UNDEFINED skips rotation. Any other value outside the three rotate cases gives 0, so
            // preRotate(0) leaves the matrix unchanged.
            if (exifOrientation != ExifInterface.ORIENTATION_UNDEFINED)
                matrix.preRotate(rotationDegrees);
            // The final true enables filtering, which smooths the image when the matrix rotates
            // it.
            imageBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            binding.challengeAnswerPicture.setImageBitmap(imageBitmap);
            binding.clChallengeQuestionPicture.setVisibility(View.GONE);
            binding.fmPreviewSelectedImage.setVisibility(View.VISIBLE);
            binding.challengeTakePart.setEnabled(true);
            imageFile = null;
            // imageFile now points at the previewed path; imageCapturedPath is not changed here.
            imageFile = new File(imagePath);
            AppLog.i(getTag(), "PruebaFotoSize2: " + imageFile.length());
            return true;
        } catch (IOException e) {
            AppLog.e(TAG, "previewImage:  Error!!: No se pudo obtener la imagen" + e.getMessage());
            NavigationManager.showCustomToast(getChallengeActivity(), "Se produjo un error al recuperar la imagen -> " + e.getMessage(), Toast.LENGTH_LONG);
            return false;
        }
    }

    /**
     * Maps only the three pure-rotation EXIF values; mirrored or transposed orientations fall
     * through to 0 and are shown unflipped.
     */
    private static int getRotationDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
            return 90;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
            return 180;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
            return 270;
        return 0;
    }


    //region SEND ANSWER
    private final OnSafeClickListener safeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.challengeTakePart:
                    // The loader is shown before posting. Here it is hidden only in the success
                    // callback; the error path is left to manageAnswerError.
                    getChallengeActivity().showLoader(true);
                    submitAnswer();
                    break;
                case R.id.imgRemove:
                    // Removing the photo hides the size alert and preview, disables sending, and
                    // asks the activity to delete its temp image.
                    binding.tvAlertPhotoSize.setVisibility(View.GONE);
                    binding.challengeTakePart.setEnabled(false);
                    binding.fmPreviewSelectedImage.setVisibility(View.GONE);
                    getChallengeActivity().deleteFixedFinalTempImage();
                    break;
                case R.id.btnOpenCamera:
                    openOrRequestCamera();
                    break;
                case R.id.btnOpenGallery:
                    openOrRequestGalley();
                    break;
            }
        }
    };

    private void submitAnswer() {
        // The answer carries only a photo bean, typed as JPEG, whose file data is the stored path
        // string. That path is null if neither openCamera nor the setter has run.
        ChallengeAnswerRequest.ChallengeResponseAttributes answerAttributes = new ChallengeAnswerRequest.ChallengeResponseAttributes();
        ChallengeAnswerRequest.ChallengeResponseAttributes.ChallengePhoto photoBean = new ChallengeAnswerRequest.ChallengeResponseAttributes.ChallengePhoto();
        photoBean.setContentType("image/jpeg");
        photoBean.setFileData(imageCapturedPath);

        answerAttributes.setPhoto(photoBean);

        // The post is queued through runOnUiThread on the activity.
        getCompatActivity().runOnUiThread(() -> postAnswer(answerAttributes));
    }

    private void postAnswer(ChallengeAnswerRequest.ChallengeResponseAttributes answerAttributes) {
        repository.postChallengeAnswer(mCurrentChallenge.getId(), answerAttributes, new ChallengesRepository.ChallengesAnswerListener() {
            @Override
            public void onAnswerReceived(Integer errorType) {
                // Both callbacks do nothing once the fragment has lost its activity, so a late
                // response cannot touch a detached UI.
                if (getChallengeActivity() != null) {
                    getChallengeActivity().showLoader(false);
                    // Cached challenges are cleared after a successful answer, before the UI
                    // update and the temp image deletion.
                    AppCrueApplication.getAppInstance().getDBManager().clearChallenges();
                    successAnswer();
                    getChallengeActivity().deleteFixedFinalTempImage();
                }
            }

            @Override
            public void onAnswerError(Integer errorType) {
                if (getChallengeActivity() != null)
                    manageAnswerError(errorType);
            }
        });
    }

    /**
     * Marks the challenge as answered (setPocket(true)), hides the remove button, and turns the
     * send button into a disabled success label. It then posts a ParticipateEvent on the shared
     * bus.
     */
    public void successAnswer() {
        logAnswerSent();
        mCurrentChallenge.setPocket(true);
        binding.imgRemove.setVisibility(View.GONE);
        binding.challengeTakePart.setBackgroundTintList(getChallengeActivity().getColorStateList(R.color.success_color));
        binding.challengeTakePart.setEnabled(false);
        binding.challengeTakePart.setText(getResources().getString(R.string.CHALLENGE_LABEL_ANSWER_SENDED));
        AppCrueBus.postBaseEvent(new ParticipateEvent(ParticipateEvent.EventType.CHALLENGE, true));

    }
    //endregion
    // region ANALYTICS
    private void logOpenScreen() {
        // Logs an openScreen event tagged with the challenge's answer type.
        Bundle eventParameters = new Bundle();
        eventParameters.putString("screenName", "challengeAnswerDetail");
        eventParameters.putString("type", mCurrentChallenge.getAnswerType());
        logAnalytics(eventParameters, "openScreen");
    }

    private void logAnswerSent() {
        Bundle eventParameters = new Bundle();
        // Logs the sent answer with the challenge id, title and answer type.
        eventParameters.putString("identifier", String.valueOf(mCurrentChallenge.getId()));
        eventParameters.putString("name", mCurrentChallenge.getTitle());
        eventParameters.putString("type", mCurrentChallenge.getAnswerType());
        logAnalytics(eventParameters, "funnel_reto_respuesta_enviada");
    }
    // endregion
    private ChallengeDetailActivity getChallengeActivity() {
        // Assumes the host is a ChallengeDetailActivity; this returns null once the fragment is
        // detached.
        return (ChallengeDetailActivity) getActivity();
    }

}
