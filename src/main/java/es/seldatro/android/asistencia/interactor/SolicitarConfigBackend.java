package es.seldatro.android.asistencia.interactor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.modelo.Device;
import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.network.mappers.ConversorBackendParams;
import es.seldatro.android.asistencia.network.objects.AddMemberResponse;
import es.seldatro.android.asistencia.network.objects.GeneralParamsBackend;
import es.seldatro.android.asistencia.network.task.IAddMemberTask;
import es.seldatro.android.asistencia.network.task.IGetParamsTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;

import org.jetbrains.annotations.Nullable;

/**
 * Chains two calls: addMember gets the user's role, then getParams gets the general config. The
 * config is saved, and only after that is the role published as the success value.
 */
public class SolicitarConfigBackend extends UseCase<Void, Void>{
    private final ClienteBackendAsistencia mClienteBackend;
    private String mRolUsuario;
    private final MutableLiveData<Resource<String>> mConfig;
    @NonNull
    private Device mDevice;

    public SolicitarConfigBackend(@NonNull Repositorio repositorio, @NonNull Device device) {
        super(repositorio);
        mClienteBackend = repositorio.getClienteBackend();
        mConfig = new MutableLiveData<>();
        mDevice = device;
    }

    /**
     * Crea y devuelve un listener para la respuesta de addMember
     * @return El listener para addMember
     */
    private IAddMemberTask.Listener crearAddMemberTaskListener() {
        return new IAddMemberTask.Listener() {
            @Override
            public void onAddMemberCompleted(@Nullable AddMemberResponse addMemberResponse) {
                // A null response leaves mRolUsuario unchanged (null on first use) but still moves
                // on to getParams, so success can carry a null role.
                if (addMemberResponse != null)
                    mRolUsuario = addMemberResponse.getRole();
                // The params request starts only after addMember has completed successfully. An
                // addMember error stops the chain.
                solicitarConfigAlBackend();
            }

            @Override
            public void onAddMemberError(@Nullable ErrorResponse errorResponse) {
                // A null error still ends in an error state, with a generic message.
                if (errorResponse != null)
                    mConfig.setValue(Resource.error(errorResponse.getMensajeCompleto(), null));
                else
                    mConfig.setValue(Resource.error("Error desconocido", null));
            }
        };
    }

    /**
     * Crea y devuelve un listener para la respuesta de getParams
     * @return El listener para getParams
     */
    private IGetParamsTask.Listener crearGetParamsTaskLister() {
        return new IGetParamsTask.Listener() {
            @Override
            public void onGetCompleted(GeneralParamsBackend generalParamsBackend) {
                GeneralParams configGeneral = ConversorBackendParams.convertirDeBackend(generalParamsBackend);
                // Success is not published here. It is posted from the save thread once the config
                // is stored.
                guardarConfigGeneralAsync(configGeneral);
            }

            @Override
            public void onGetError(@NonNull ErrorResponse errorResponse) {
                mConfig.setValue(Resource.error(errorResponse.getMensajeCompleto(), null));
            }
        };
    }

    /**
     * Pide la configuración al backend
     */
    private void solicitarConfigAlBackend() {
        mClienteBackend.setGetParamsTaskListener(crearGetParamsTaskLister());
        mClienteBackend.doGetParamsAsync();
    }

    /**
     * Realiza la llamada al backend para obtener el rol del usuario
     */
    private void solicitarRolUsuarioAlBackend() {
        mClienteBackend.setAddMemberTaskListener(crearAddMemberTaskListener());
        mClienteBackend.doAddMemberAsync(mDevice);
    }

    @Override
    public Void execute(Void param) {
        // param is ignored and null is returned at once. The result arrives only through
        // getConfigObservable.
        mConfig.setValue(Resource.loading(null));
        solicitarRolUsuarioAlBackend();
        return null;
    }

    public LiveData<Resource<String>> getConfigObservable() {
        return mConfig;
    }

    /**
     * Inicia una hebra para ejecutar asincronamente el guardado de la config general en la base de datos
     * @param configGeneral La configuración general del backend a guardar en la base de datos
     */
    private void guardarConfigGeneralAsync(GeneralParams configGeneral) {
        Runnable runnable = () -> saveGeneralConfig(configGeneral);
        Thread hebraGuardadoConfig = new Thread(runnable);
        hebraGuardadoConfig.start();
    }

    /**
     * Guarda los datos de la config general en la base de datos
     * @param configGeneral La configuración general a guardar
     */
    private void saveGeneralConfig(GeneralParams configGeneral) {
        repositorio.guardarConfigGeneral(configGeneral);
        //Publica el rol del usuario obtenido del backend
        mConfig.postValue(Resource.success(mRolUsuario));
    }
}
