/*
 * Drives a QR scanning screen. It first walks the user through location permission, location
 * services and camera permission. Once those pass, it binds a CameraX preview and an analysis use
 * case whose frames go to a BarcodeScannerProcessor. The chain starts in onCreateView with
 * comprobarEstadoLocalizacion and moves forward from the permission and settings launcher
 * callbacks, each of which moves on, retries or shows a dialog. Binding only starts after
 * comprobarEstadoCamara has obtained the activity-scoped CameraXViewModel and its provider has
 * arrived. When barcodes come back through onBarcodesReaded, the first one's raw value and the
 * current location go to QRActivationViewModel, and the screen navigates to the result
 * destination.
 */
package es.seldatro.android.qractivation.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;

import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.qractivation.QRActivationViewModel;
import es.seldatro.android.qractivation.R;
import es.seldatro.android.qractivation.livedata.LocationLiveData;
import es.seldatro.android.qractivation.location.LocationViewModel;
import es.seldatro.android.qractivation.location.Ubicacion;
import es.seldatro.android.qractivation.scanner.barcodescanner.BarcodeScannerProcessor;

import java.util.List;
import java.util.Map;

/**
 * Serves both as the listener for the lens-facing toggle and as the IBarcodesReader that
 * bindAnalysisUseCase passes to each new BarcodeScannerProcessor.
 */
public class CameraXLivePreviewFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, IBarcodesReader {
    private static final String TAG = "CameraXLivePreview";
    /**
     * Default for selectedModel, which is written to and read back from the instance state bundle.
     */
    private static final String BARCODE_SCANNING = "Barcode Scanning";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String STATE_SELECTED_MODEL = "selected_model";
    private static final String STATE_LENS_FACING = "lens_facing";

    /**
     * Stays null until onCameraProviderReady runs, and every bind method returns early while it is
     * null, so the rebind in onResume does nothing before camera permission is granted.
     */
    @Nullable
    private ProcessCameraProvider cameraProvider;
    @Nullable
    private Preview previewUseCase;
    @Nullable
    private ImageAnalysis analysisUseCase;
    /**
     * Replaced on each bindAnalysisUseCase call after the previous one is stopped; it is also
     * stopped in onPause and onDestroy.
     */
    @Nullable
    private VisionImageProcessor imageProcessor;
    /**
     * Set to true each time a new analysis use case is built, so that the first frame it delivers
     * tells the overlay the image size and mirroring.
     */
    private boolean needUpdateGraphicOverlayImageSourceInfo;

    private String selectedModel = BARCODE_SCANNING;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Kept in step with lensFacing: built in onCreateView and rebuilt only when onCheckedChanged
     * finds that the new lens exists.
     */
    private CameraSelector cameraSelector;

    private PreviewView previewView;
    private GraphicOverlay graphicOverlay;
    private CameraXViewModel cameraXViewModel;
    private LocationViewModel locationModel;
    /**
     * Last location update whose status was not PERMISSION_REQUIRED; obtenerLocalizacionActual
     * reads it when a code is sent.
     */
    private LocationLiveData.LocationData location;
    /**
     * True only while a system permission prompt is pending. It is set just before a launcher
     * starts and cleared in both permission result callbacks. Every dialog and request method
     * skips its work while it is true, so prompts never stack.
     */
    private boolean showingDialog;

    /**
     * The launchers are registered in field initialisers, during construction, because the
     * Activity Result API requires registration before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLocation =
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result ->
            onLocationPermissionsResult(result));

    private final ActivityResultLauncher<String> requestPermissionCamera =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), result ->
            onCameraPermissionResult(result));

    /**
     * Opens the system location settings; whatever comes back is handled by
     * onLocationSettingsResult.
     */
    private final ActivityResultLauncher<Intent> registerForEnableLocation =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onLocationSettingsResult(result);
        });

    // --------------------------------------------------------------------------------------------
    // Life Cycle
    // --------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.qr_fragment_camerax_live_preview, container, false);

        // Restores the lens after recreation; without saved state the back lens is used.
        if (savedInstanceState != null) {
            selectedModel = savedInstanceState.getString(STATE_SELECTED_MODEL, BARCODE_SCANNING);

            lensFacing = savedInstanceState.getInt(STATE_LENS_FACING, CameraSelector.LENS_FACING_BACK);
        }
        // Built here so the bind methods, which may run before any toggle, always have a selector.
        cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        previewView = rootView.findViewById(R.id.preview_view);
        graphicOverlay = rootView.findViewById(R.id.graphic_overlay);

        ToggleButton facingSwitch = rootView.findViewById(R.id.facing_switch);
        // The checked state itself is ignored: each change simply flips between the front and back
        // lens.
        facingSwitch.setOnCheckedChangeListener(this);

        // Scoped to the activity, so the LocationViewModel instance outlives this fragment's view.
        locationModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);
        // The observer is tied to the fragment view's lifecycle, not the activity's.
        locationModel
            .getLocationData()
            .observe(getViewLifecycleOwner(), (LocationLiveData.LocationData location) -> onLocationUpdate(location));

        // Starts the check chain. The camera is not checked until location permission is granted
        // and location is enabled.
        comprobarEstadoLocalizacion();
        return rootView;
    }

    // --------------------------------------------------------------------------------------------
    // Interface methods implementation
    // --------------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on every resume to restore the use cases; this does nothing until the provider
        // has been delivered.
        bindAllCameraUseCases();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggles made before the provider arrives are ignored, and lensFacing is left unchanged.
        if (cameraProvider == null) {
            return;
        }
        // For example, with lensFacing BACK the candidate is FRONT; any value other than FRONT
        // yields FRONT.
        int newLensFacing =
            lensFacing == CameraSelector.LENS_FACING_FRONT ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
        CameraSelector newCameraSelector = new CameraSelector.Builder().requireLensFacing(newLensFacing).build();
        try {
            // The new facing is committed only if the device has that lens. Otherwise, or when
            // camera info is unavailable, control falls through to the toast and the current
            // binding stays.
            if (cameraProvider.hasCamera(newCameraSelector)) {
                lensFacing = newLensFacing;
                cameraSelector = newCameraSelector;
                bindAllCameraUseCases();
                return;
            }
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
        // The toast shows the raw integer lens constant.
        Toast.makeText(
            requireContext(),
            "This device does not have lens with facing: " + newLensFacing,
            Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    public void onBarcodesReaded(List<Barcode> barcodes) {
        // The action exists only from this fragment's destination. Once a scan has navigated away,
        // frames still in flight find no such action and return here, so a second navigation is
        // not attempted.
        NavController navController = Navigation.findNavController(requireView());
        NavDestination destino = navController.getCurrentDestination();
        if (destino == null
            || destino.getAction(R.id.action_cameraXLivePreviewFragment_to_activationResultFragment) == null) {
            return;
        }
        // Only the first barcode is used; an empty list does nothing.
        if (barcodes.size() > 0) {
            Barcode barcode = barcodes.get(0);
            // Null unless a location has been acquired, so the code may be sent without a
            // location.
            Ubicacion loc = obtenerLocalizacionActual();

            // Activity-scoped through NewInstanceFactory, so the same instance remains after this
            // fragment navigates away.
            QRActivationViewModel qrActivationViewModel = new ViewModelProvider(
                requireActivity(),
                new ViewModelProvider.NewInstanceFactory()
            ).get(QRActivationViewModel.class);

            qrActivationViewModel.enviarCodigoQRLeido(barcode.getRawValue(), loc);
            navController
                .navigate(R.id.action_cameraXLivePreviewFragment_to_activationResultFragment);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves state for the restore in onCreateView.
        bundle.putString(STATE_SELECTED_MODEL, selectedModel);
        bundle.putInt(STATE_LENS_FACING, lensFacing);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops analysis work while paused; onResume rebinds, which creates a fresh processor.
        if (imageProcessor != null) {
            imageProcessor.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageProcessor != null) {
            imageProcessor.stop();
        }
    }

    // --------------------------------------------------------------------------------------------
    // On Click events
    // --------------------------------------------------------------------------------------------

    private void onCameraProviderReady(ProcessCameraProvider cameraProvider) {
        // The provider is stored before binding because every bind method checks it first.
        this.cameraProvider = cameraProvider;
        bindAllCameraUseCases();
    }

    private void onCameraBindEvent(Evento<Boolean> evento) {
        // CameraXViewModel.bindAllCameraUseCases posts this event with true, and a true content
        // triggers a rebind. The rebind still does nothing until the provider has been delivered.
        Boolean contenido = evento.getContenidoSiEventoNoProcesado();
        if (contenido) {
            bindAllCameraUseCases();
        }
    }

    private void onLocationUpdate(LocationLiveData.LocationData location) {
        // PERMISSION_REQUIRED updates are dropped so that the last usable location is kept.
        if (location.getStatus() != LocationLiveData.LocationData.Status.PERMISSION_REQUIRED)
            setLocation(location);
    }

    private void onImageAnalysis(ImageProxy imageProxy) {
        if (needUpdateGraphicOverlayImageSourceInfo) {
            // Front-lens frames are mirrored, so the overlay must flip what it draws.
            boolean isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT;
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            // At 90 or 270 degrees the frame is sideways relative to the display, so width and
            // height are swapped. For example, a 640x480 frame at 90 degrees is reported as
            // 480x640.
            if (rotationDegrees == 0 || rotationDegrees == 180) {
                graphicOverlay.setImageSourceInfo(imageProxy.getWidth(), imageProxy.getHeight(), isImageFlipped);
            } else {
                graphicOverlay.setImageSourceInfo(imageProxy.getHeight(), imageProxy.getWidth(), isImageFlipped);
            }
            // Cleared so the overlay is configured only once per analysis use case.
            needUpdateGraphicOverlayImageSourceInfo = false;
        }
        try {
            // A processing failure only shows a toast; analysis goes on with the next frame.
            imageProcessor.processImageProxy(imageProxy, graphicOverlay);
        } catch (MlKitException e) {
            e.getLocalizedMessage();
            Toast.makeText(requireContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This handler and the other refusal and help-dialog handlers below all finish the whole
     * activity, because the flow has no path that scans without both permissions.
     */
    private void onCameraHelpDismissed(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    private void onLocationHelpDismissed(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    private void onCameraRationaleAccepted(DialogInterface dialog, int which) {
        // Requests again with mostrarRacional false, so the system prompt is launched instead of
        // this rationale being shown again.
        solicitarPermisosCamara(false);
    }

    private void onCameraRationaleDeclined(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    private void onLocationRationaleAccepted(DialogInterface dialog, int which) {
        solicitarPermisosLocalizacion(false);
    }

    private void onLocationRationaleDismissed(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    private void onLocationPermissionsResult(Map<String, Boolean> result) {
        showingDialog = false;
        // Any denied entry, coarse or fine, counts as a refusal.
        if (result.containsValue(false)) {
            mostrarMensajeAyudaSinPermisoLocalizacion();
        } else {
            comprobarUbicacionEstaActiva();
        }
    }

    private void onLocationSettingsResult(ActivityResult result) {
        // The settings screen does not report a meaningful result code, so the location state is
        // checked whatever code it returns.
        if (esLocalizacionHabilitada()) {
            // Starts location updates before moving on to the camera, as
            // comprobarUbicacionEstaActiva also does.
            locationModel.iniciarLocalizacion();
            comprobarEstadoCamara();
        } else {
            comprobarEstadoLocalizacion();
        }
    }

    private void onCameraPermissionResult(Boolean result) {
        showingDialog = false;
        // A grant resumes the chain at the camera step, which then creates the camera view model.
        if (result) {
            comprobarEstadoCamara();
        } else {
            mostrarMensajeAyudaSinPermisoCamara();
        }
    }

    private void onLocationActivationDeclined(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    private void onLocationSettingsRequest(DialogInterface dialog, int which) {
        // On return from settings, onLocationSettingsResult re-checks location.
        Intent enableLocationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        registerForEnableLocation.launch(enableLocationIntent);
    }
    // --------------------------------------------------------------------------------------------
    // Dialogs
    // --------------------------------------------------------------------------------------------

    private void mostrarMensajeAyudaSinPermisoCamara() {
        // These dialog methods do not set showingDialog themselves; they are only suppressed while
        // a system permission prompt is pending.
        if (!showingDialog) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
            alertDialogBuilder
                .setTitle(R.string.qr_activation_camera_permission_title)
                .setIcon(getPermissionIcon(Manifest.permission_group.CAMERA))
                .setMessage(R.string.qr_activation_camera_permission_required)
                .setPositiveButton(R.string.buttonTextAceptar, this::onCameraHelpDismissed);
            alertDialogBuilder.show();
        }
    }

    private void mostrarMensajeAyudaSinPermisoLocalizacion() {
        if (!showingDialog) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
            alertDialogBuilder
                .setTitle(R.string.qr_activation_location_permission_title)
                .setIcon(getPermissionIcon(Manifest.permission_group.LOCATION))
                .setMessage(R.string.qr_activation_location_permission_required)
                .setPositiveButton(R.string.buttonTextAceptar, (dialog, id) -> onLocationHelpDismissed(dialog, id));
            alertDialogBuilder.show();
        }
    }

    private void mostrarMensajeRacionalSinPermisoCamara() {
        if (!showingDialog) {
            AlertDialog.Builder nuevoDialog = new AlertDialog.Builder(requireActivity());
            nuevoDialog
                .setTitle(R.string.qr_activation_camera_permission_title)
                .setIcon(getPermissionIcon(Manifest.permission_group.CAMERA))
                .setMessage(R.string.qr_activation_camera_permission_rationale)
                .setPositiveButton(R.string.buttonTextAceptar, this::onCameraRationaleAccepted)
                .setNegativeButton(R.string.buttonTextCancelar, this::onCameraRationaleDeclined);
            nuevoDialog.show();
        }
    }

    private void mostrarMensajeRacionalSinPermisoLocalizacion() {
        if (!showingDialog) {
            AlertDialog.Builder nuevoDialog = new AlertDialog.Builder(requireActivity());
            nuevoDialog
                .setTitle(R.string.qr_activation_location_permission_title)
                .setIcon(getPermissionIcon(Manifest.permission_group.LOCATION))
                .setMessage(R.string.qr_activation_location_permission_rationale)
                .setPositiveButton(R.string.buttonTextAceptar, this::onLocationRationaleAccepted)
                .setNegativeButton(R.string.buttonTextCancelar, this::onLocationRationaleDismissed);
            nuevoDialog.show();
        }
    }

    public void solicitarActivacionLocalizacion() {
        if (!showingDialog) {
            AlertDialog.Builder nuevoDialog = new AlertDialog.Builder(requireActivity());
            nuevoDialog
                .setTitle(getString(R.string.qr_activation_location_permission_title))
                .setIcon(getPermissionIcon(Manifest.permission_group.LOCATION))
                .setMessage(R.string.qr_activation_location_activation_request)
                .setPositiveButton(R.string.buttonTextAceptar, this::onLocationSettingsRequest)
                .setNegativeButton(R.string.buttonTextCancelar, this::onLocationActivationDeclined);
            nuevoDialog.show();
        }
    }

    // --------------------------------------------------------------------------------------------
    // Utils
    // --------------------------------------------------------------------------------------------

    private int getPermissionIcon(String permission) {
        // Stays 0 when the group or its resource cannot be found, and that 0 is what the dialogs
        // receive as their icon.
        int iconId = 0;
        try {
            iconId = requireActivity().getPackageManager()
                .getPermissionGroupInfo(permission, PackageManager.GET_META_DATA).icon;
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            e.getMessage();
        }
        return iconId;
    }

    private void setLocation(LocationLiveData.LocationData location) {
        if (location != null && location.getLocation() != null) {
            location.getLocation().toString();
        }
        // Stores whatever arrives, including null.
        this.location = location;
    }

    // --------------------------------------------------------------------------------------------
    // Public Interface methods
    // --------------------------------------------------------------------------------------------

    public boolean esLocalizacionHabilitada() {
        LocationManager manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean		resultado	= false;
        if (manager != null) {
            // Location counts as enabled when either the GPS or the network provider is on.
            resultado = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return resultado;
    }

    public boolean hayPermisosCamara() {
        int permissionCamera = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA);
        return permissionCamera == PackageManager.PERMISSION_GRANTED ;
    }

    public boolean hayPermisosLocalizacion() {
        int permissionCoarse = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFine = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Both permissions must be granted. A coarse-only grant counts as missing and leads to a
        // new request.
        return permissionCoarse == PackageManager.PERMISSION_GRANTED && permissionFine == PackageManager.PERMISSION_GRANTED;
    }

    public void solicitarPermisosCamara(boolean mostrarRacional) {
        if (!showingDialog) {
            // The rationale is shown only when asked for and when the system reports that one
            // should be shown. Otherwise the system prompt is launched directly.
            if (mostrarRacional && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                mostrarMensajeRacionalSinPermisoCamara();
            } else {
                showingDialog = true;
                requestPermissionCamera.launch(Manifest.permission.CAMERA);
            }
        }
    }

    public void solicitarPermisosLocalizacion(boolean mostrarRacional) {
        if (!showingDialog) {
            // If either location permission calls for a rationale, the rationale dialog is shown
            // instead of the prompt.
            if (mostrarRacional && (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION))) {
                mostrarMensajeRacionalSinPermisoLocalizacion();
            } else {
                // Both permissions are requested together; the map in onLocationPermissionsResult
                // holds one entry for each.
                String[] allPermission = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                };
                showingDialog = true;
                requestPermissionLocation.launch(allPermission);
            }
        }
    }

    private void comprobarUbicacionEstaActiva() {
        if (esLocalizacionHabilitada()) {
            locationModel.iniciarLocalizacion();
            comprobarEstadoCamara();
        } else {
            solicitarActivacionLocalizacion();
        }
    }

    private void comprobarEstadoCamara() {
        if (hayPermisosCamara()) {
            // The view model is obtained and observed at most once per fragment instance. Later
            // passes through the chain, for example after returning from settings, therefore do
            // not add more observers.
            if (cameraXViewModel == null) {
                cameraXViewModel = new ViewModelProvider(requireActivity()).get(CameraXViewModel.class);
                // The event is posted before the observer is attached; LiveData hands its current
                // value to a new observer, so the event still arrives.
                cameraXViewModel.bindAllCameraUseCases();
                // The first call to getProcessCameraProvider starts the asynchronous provider
                // lookup; the provider reaches onCameraProviderReady when it completes.
                cameraXViewModel
                    .getProcessCameraProvider()
                    .observe(getViewLifecycleOwner(), provider -> onCameraProviderReady(provider));
                cameraXViewModel
                    .getEventBindUsesObservable()
                    .observe(getViewLifecycleOwner(), evento -> onCameraBindEvent(evento));
            }
        } else {
            solicitarPermisosCamara(true);
        }
    }

    private void comprobarEstadoLocalizacion() {
        if (hayPermisosLocalizacion()) {
            // Location permission already held, so the chain moves on to checking whether location
            // is switched on.
            comprobarUbicacionEstaActiva();
        } else {
            solicitarPermisosLocalizacion(true);
        }
    }

    public Ubicacion obtenerLocalizacionActual() {
        Ubicacion resultado = null;
        // Returns null unless the last stored status is LOCATION_ACQUIRED.
        if (location != null && location.getStatus() == LocationLiveData.LocationData.Status.LOCATION_ACQUIRED) {
            resultado = new Ubicacion(location.getLocation());
        }
        return resultado;
    }

    // --------------------------------------------------------------------------------------------
    // CameraX
    // --------------------------------------------------------------------------------------------

    private void bindAllCameraUseCases() {
        if (cameraProvider != null) {
            // Everything is unbound first, so a lens switch leaves no use case attached to the old
            // camera.
            cameraProvider.unbindAll();
            bindPreviewUseCase();
            bindAnalysisUseCase();
        }
    }

    private void bindPreviewUseCase() {
        if (cameraProvider == null) {
            return;
        }
        if (previewUseCase != null) {
            cameraProvider.unbind(previewUseCase);
        }

        Preview.Builder builder = new Preview.Builder();
        previewUseCase = builder.build();
        // The surface provider is set before binding so the preview has a surface to render into.
        previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());
        // Bound to the fragment's own lifecycle, so CameraX stops and restarts the camera with the
        // fragment.
        cameraProvider.bindToLifecycle(/* lifecycleOwner= */this, cameraSelector, previewUseCase);
    }

    private void bindAnalysisUseCase() {
        if (cameraProvider == null) {
            return;
        }
        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase);
        }
        if (imageProcessor != null) {
            imageProcessor.stop();
        }

        try {
            // Each processor receives this fragment as its reader. If creation fails, analysis
            // stays unbound while the preview keeps running.
            imageProcessor = new BarcodeScannerProcessor(this);
        } catch (Exception e) {
            Toast.makeText(
                requireContext(),
                "Can not create image processor: " + e.getLocalizedMessage(),
                Toast.LENGTH_LONG)
                .show();
            return;
        }

        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        analysisUseCase = builder.build();

        needUpdateGraphicOverlayImageSourceInfo = true;

        // Frames reach onImageAnalysis on the main executor, the same thread that touches the
        // overlay and the views.
        analysisUseCase.setAnalyzer(
            // The analyzer runs on the main thread.
            ContextCompat.getMainExecutor(requireContext()),
            imageProxy -> onImageAnalysis(imageProxy)
        );

        cameraProvider.bindToLifecycle(/* lifecycleOwner= */this, cameraSelector, analysisUseCase);
    }
}
