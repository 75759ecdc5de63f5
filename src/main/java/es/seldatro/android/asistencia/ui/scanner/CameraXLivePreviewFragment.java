/*
 * Shows a live back-camera preview, runs each frame through a barcode processor, and on the first
 * decoded code stores its raw value and navigates to a screen chosen by the "fragmentoOrigen"
 * argument. On view creation the camera permission is checked: if granted, activarCamara observes
 * the activity-scoped CameraXViewModel, whose provider and bind events bind the preview and
 * analysis use cases. If not granted, a rationale dialog or the system request runs, and a denial
 * ends in a help dialog that navigates back up. The showingDialog flag keeps prompts from
 * stacking, and codigoLeido blocks repeated navigation until the fragment resumes.
 */
package es.seldatro.android.asistencia.ui.scanner;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.scanner.GraphicOverlay;
import es.seldatro.android.asistencia.scanner.IBarcodesReader;
import es.seldatro.android.asistencia.scanner.VisionImageProcessor;
import es.seldatro.android.asistencia.scanner.barcodescanner.BarcodeScannerProcessor;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Evento;

import java.util.List;

public class CameraXLivePreviewFragment extends Fragment implements IBarcodesReader {
    private static final String TAG = "CameraXLivePreview";
    /**
     * Compared against the "fragmentoOrigen" argument in onBarcodesReaded to pick the navigation
     * action; a missing argument reads as 0, the auto case, and any value outside 0..3 stores the
     * code but navigates nowhere.
     */
    private static final int FRAGMENTO_ORIGEN_AUTO = 0;
    private static final int FRAGMENTO_ORIGEN_MANUAL = 1;
    private static final int FRAGMENTO_ORIGEN_CODIGO_ASISTENCIA = 2;
    private static final int FRAGMENTO_ORIGEN_CONFIRMAR_ASISTENCIA = 3;


    private PreviewView previewView;
    private GraphicOverlay graphicOverlay;
    @Nullable
    private ProcessCameraProvider cameraProvider;
    @Nullable
    private Preview previewUseCase;
    @Nullable private ImageAnalysis analysisUseCase;
    @Nullable private VisionImageProcessor imageProcessor;
    private CameraXViewModel cameraXViewModel;
    /**
     * Set true only just before the system permission request is launched and cleared in
     * onPermissionResult; while true, solicitarPermisosCamara and both dialog builders do nothing,
     * so a second request or dialog cannot be opened over the pending one.
     */
    private boolean showingDialog;
    private int fragmentoOrigen;
    /** True once a read has started navigation, until the fragment resumes again. */
    private boolean codigoLeido;

    private CameraSelector cameraSelector;


    /**
     * Registered as a field initialiser so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            this::onPermissionResult);

    /**
     * Recoge el valor de si se tiene permisos o no.
     * Si se tienen se continua, de lo contrario se muestra un aviso de ayuda.
     */

    private void onPermissionResult(Boolean hasCameraPermission) {
        // Cleared before branching, otherwise the follow-up check or help dialog would be
        // suppressed by the flag.
        showingDialog = false;
        if (hasCameraPermission) {
            // With the permission now granted, this check reaches activarCamara.
            comprobarEstadoCamara();
        } else {
            mostrarMensajeAyudaSinPermisoCamara();
        }
    }

    // OBTENIENDO CAMARA

    /**
     * Binds all camera use cases by calling each use case binding method in sequence.
     */
    private void bindAllCameraUseCases() {
        // The provider stays null until the ViewModel's LiveData delivers it, so calls from
        // onResume before then are no-ops; unbindAll clears every use case on the provider before
        // both are rebuilt.
        if (cameraProvider != null) {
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

        // A fresh Preview is built on each bind, attached to the preview view's surface and tied
        // to this fragment's lifecycle with the back-lens selector.
        previewUseCase = new Preview.Builder().build();
        previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());
        cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase);
    }

    /**
     * Sets the image analyzer for analysis use case.
     */
    private void bindAnalysisUseCase() {
        if (cameraProvider == null) {
            return;
        }

        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase);
        }

        // The previous processor is stopped before being replaced, so only one is in use at a
        // time.
        if (imageProcessor != null) {
            imageProcessor.stop();
        }

        // If construction throws, a toast is shown and the method returns with no analysis use
        // case bound, so the preview runs without scanning and imageProcessor still holds the
        // stopped previous instance, or null.
        try {
            BarcodeScannerProcessor bsp = new BarcodeScannerProcessor(this);
            imageProcessor = bsp;
        } catch (Exception e) {
            Toast.makeText(
                    requireContext(),
                    "No se puede crear el procesador de imagen de los códigos QR: " + e.getLocalizedMessage(),
                    Toast.LENGTH_LONG).show();
            return;
        }

        analysisUseCase = new ImageAnalysis.Builder().build();
        // The analyzer runs on the main executor, so toasts, ViewModel updates and navigation
        // triggered from a frame all happen on the main thread.
        analysisUseCase.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), this::analyzeImageProxy);
        cameraProvider.bindToLifecycle(this, cameraSelector, analysisUseCase);
    }

// POST PERMISO Y VINCULACIONES

    private void onCameraProviderReady(ProcessCameraProvider cameraProvider) {
        this.cameraProvider = cameraProvider;
        bindAllCameraUseCases();
    }

    private void onBindUsesEvent(Evento<Boolean> doBindUses) {
        // Rebinds only when the event yields Boolean.TRUE; a null or false result is ignored.
        if(Boolean.TRUE.equals(doBindUses.getContenidoSiEventoNoProcesado())) {
            bindAllCameraUseCases();
        }
    }

    private void analyzeImageProxy(@NonNull ImageProxy imageProxy) {
        try {
            // imageProcessor is non-null here because the analyzer is only set after a processor
            // has been created; an MlKitException is reported as a short toast for that frame.
            imageProcessor.processImageProxy(imageProxy, graphicOverlay);
        } catch (MlKitException e) {
            e.getLocalizedMessage();
            Toast.makeText(requireContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void onHelpDialogOk(DialogInterface dialog, int which) {
        // Leaving the help dialog returns to the previous destination, since scanning cannot work
        // without the permission.
        final NavController navController = Navigation.findNavController(requireView());
        navController.navigateUp();
    }

    private void onRationaleDialogRetry(DialogInterface dialog, int which) {
        // Passing false skips the rationale branch, so when the permission is still missing the
        // system request is launched directly.
        solicitarPermisosCamara(false);
    }

    private void onRationaleDialogCancel(DialogInterface dialog, int which) {
        final NavController navController = Navigation.findNavController(requireView());
        navController.navigateUp();
    }

    /**
     * Carga y devuelve el icono de la ventana de aviso de requerimiento de permiso de cámara
     *
     * @return int devuelve el mip id del ícono o cero en caso de error
     */
    private int getPermissionIcon() {
        int icon = 0;
        try {
            icon = requireActivity().getPackageManager()
                    .getPermissionGroupInfo(Manifest.permission_group.CAMERA, PackageManager.GET_META_DATA).icon;
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException ex) {
            // Lookup failures are swallowed and the method returns 0.
            ex.getMessage();
        }
        return icon;
    }

    /**
     * Mostrar un popup con la información del "por qué" de los permisos para el usuario antes de
     * realizar la petición
     */
    private void mostrarMensajeRacionalSinPermisoCamara() {
        // The rationale dialog does not set showingDialog itself; the flag only guards against the
        // system request that may be pending.
        if (!showingDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(R.string.attendance_camera_permission_title)
                    .setIcon(getPermissionIcon())
                    .setMessage(R.string.attendance_camera_permission_rationale)
                    .setCancelable(false)
                    .setPositiveButton(R.string.interfacesButtonTextAceptar, this::onRationaleDialogRetry)
                    .setNegativeButton(R.string.interfacesButtonTextCancelar, this::onRationaleDialogCancel);

            builder.show();
        }
    }

    private void mostrarMensajeAyudaSinPermisoCamara() {
        if (!showingDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(R.string.attendance_camera_permission_title)
                    .setIcon(getPermissionIcon())
                    .setMessage(R.string.attendance_camera_permission_required)
                    .setCancelable(false)
                    .setPositiveButton(R.string.interfacesButtonTextAceptar, this::onHelpDialogOk);
            builder.show();
        }
    }

    /**
     * Realiza una comprobación para saber si hay permisos de uso de la cámara
     *
     * @return boolean true si hay permisos concedidos, false en caso de no haber permisos concedidos
     */
    public boolean hayPermisosCamara() {
        final int permisosCamara = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);
        return permisosCamara == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Cuando hay permisos de camara se inicia la observación para tener cámara
     */
    public final void activarCamara() {
        // The null check makes activation happen once per fragment instance; the ViewModel is
        // scoped to the activity and shared, and both observers use the view lifecycle so they are
        // dropped when the view is destroyed.
        if (cameraXViewModel == null) {
            final ViewModelProvider viewModelProvider = new ViewModelProvider((requireActivity()));
            cameraXViewModel = viewModelProvider.get(CameraXViewModel.class);
            cameraXViewModel.bindAllCameraUseCases();
            cameraXViewModel.getProcessCameraProvider().observe(getViewLifecycleOwner(), this::onCameraProviderReady);
            cameraXViewModel.getEventBindUsesObservable().observe(getViewLifecycleOwner(), this::onBindUsesEvent);
        }
    }

    @Override
    public void onBarcodesReaded(List<Barcode> results) {

        // Only the first barcode of a frame is used, and codigoLeido is set before navigating so
        // later frames arriving before the transition do not navigate again. For example, with
        // fragmentoOrigen 2 the code is stored in CameraXViewModel and the app goes to the QR
        // verification screen without updating the notes.
        if (results.size() > 0 && !codigoLeido){
            results.get(0).getRawValue();
            cameraXViewModel.establecerCodigoQRLeido(results.get(0).getRawValue());

            // Obtained from the activity with the shared factory, so destination fragments in the
            // same activity read the same instance that receives the code.
            AsistenciaAutoViewModel asistenciaAutoViewModel = new ViewModelProvider(requireActivity(),
                    ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

            if(fragmentoOrigen == FRAGMENTO_ORIGEN_AUTO) {
                asistenciaAutoViewModel.actualizarNotasNuevoEventoAsistencia(results.get(0).getRawValue());
                final NavController navController = Navigation.findNavController(requireView());
                codigoLeido = true;
                navController.navigate(R.id.action_cameraXLivePreviewFragment_to_navigation_notas_profesor);
            } else if (fragmentoOrigen == FRAGMENTO_ORIGEN_MANUAL) {
                asistenciaAutoViewModel.actualizarNotasNuevoEventoAsistencia(results.get(0).getRawValue());
                final NavController navController = Navigation.findNavController(requireView());
                codigoLeido = true;
                navController.navigate(R.id.action_cameraXLivePreviewFragment_to_navigation_manual);
            } else if (fragmentoOrigen == FRAGMENTO_ORIGEN_CODIGO_ASISTENCIA) {
                final NavController navController = Navigation.findNavController(requireView());
                codigoLeido = true;
                navController.navigate(R.id.action_cameraXLivePreviewFragment_to_verificarCodigoQRFragment);
            } else if (fragmentoOrigen == FRAGMENTO_ORIGEN_CONFIRMAR_ASISTENCIA) {
                final NavController navController = Navigation.findNavController(requireView());
                codigoLeido = true;
                navController.navigate(R.id.action_cameraXLivePreviewFragment_to_navigation_confirmar_asistencia_asistente);
            }
        }
    }

    // SOLICITUD DE PERMISOS

    /**
     * Inicia la comprobación sobre los permisos de la cámara si ya tiene permisos y si se debe o no
     * mostrar el aviso con la explicación del permiso
     */
    public void solicitarPermisosCamara(boolean tutorial) {
        // The decision runs in three steps. An existing permission activates the camera. With
        // tutorial true and a rationale due, the explanation dialog opens. Otherwise the system
        // request is launched. For example, comprobarEstadoCamara passes true after an earlier
        // denial, which shows the rationale, and its Accept button calls back with false to launch
        // the request.
        if (!showingDialog) {
            if (hayPermisosCamara()) {
                activarCamara();
            } else if (tutorial &&
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                mostrarMensajeRacionalSinPermisoCamara();
            } else {
                showingDialog = true;
                requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
    }

    // CICLO DE VIDA

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_camerax_live_preview,container,false);

        // Views
        cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        previewView = root.findViewById(R.id.preview_view);
        graphicOverlay = root.findViewById(R.id.attendance_graphic_overlay);

        // The permission is checked before the origin is read; neither step depends on the other.
        comprobarEstadoCamara();

        if (getArguments() != null) {
            // The default of 0 selects the auto origin.
            fragmentoOrigen = getArguments().getInt("fragmentoOrigen", 0);
        } else {
            fragmentoOrigen = 0;
        }


        // Assumes the host activity is MainActivity; any other host makes this cast throw.
        final MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.ocultarBarraNavegacion();

        return root;
    }

    private void comprobarEstadoCamara() {
        if (hayPermisosCamara()) {
            activarCamara();
        } else {
            solicitarPermisosCamara(true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables reading when the user returns from a destination screen, then rebinds, which
        // also creates a new processor for the one stopped in onPause.
        codigoLeido = false;
        bindAllCameraUseCases();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops frame processing while paused; onResume builds a replacement processor through
        // bindAnalysisUseCase.
        if (imageProcessor != null) {
            imageProcessor.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The processor is stopped again on destroy, even if onPause already stopped it.
        if (imageProcessor != null) {
            imageProcessor.stop();
        }
    }

}
