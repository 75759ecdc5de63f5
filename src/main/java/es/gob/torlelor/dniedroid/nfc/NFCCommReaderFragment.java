package es.gob.torlelor.dniedroid.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.tsenger.androsmex.data.CANSpecDO;
import de.tsenger.androsmex.data.CANSpecDOStore;
import de.tsenger.androsmex.iso7816.command.exception.AuthenticationModeLockedException;

import es.dniedroidfnmt.R;
import es.gob.torlelor.dniedroid.gui.PasswordUI;
import es.gob.torlelor.dniedroid.gui.SignatureNotification;
import es.gob.torlelor.dniedroid.nfc.NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify;
import es.gob.ralmetro.card.CryptoCardException;
import es.gob.ralmetro.card.baseCard.mrtd.MrtdCard;
import es.gob.ralmetro.jse.provider.DnieLoadParameter;
import es.gob.ralmetro.jse.provider.DnieProvider;
import es.gob.ralmetro.jse.provider.exception.IOCardException;
import es.gob.ralmetro.jse.provider.exception.InvalidCanException;
import es.gob.ralmetro.ui.passwordcallback.CancelledOperationException;

import app.debug.log.DebugLogger;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Security;
import java.util.Arrays;

/**
 * Fragmento para la comunicación NFC con el dispositivo.
 * <p>
 * Se utiliza para establecer la comunicación NFC con un dispositivo compatible y establecer un almacén de claves
 * manejado por la librería <code>ralmeTro</code> para actuar sobre el DNIe u otros dispositivos compatibles.
 * </p>
 */
@Deprecated
public class NFCCommReaderFragment extends Fragment implements NfcAdapter.ReaderCallback {

    /**
     * Clave/etiqueta del argumento con el CAN que utilizar para la comunicación con el dispositivo.
     */
    public static final String CAN_ARGUMENT_KEY_STRING = "CAN"; //$NON-NLS-1$

    /**
     * Clave/etiqueta del argumento con el tipo de KeyStore que se utilizar&aacute;.
     */
    public static final String KEYSTORETYPE_ARGUMENT_KEY_STRING = "KSTYPE"; //$NON-NLS-1$

    /**
     * Etiqueta identificativa del error que se produce si se introduce un <i>PIN</i> incorrecto y se bloquea el DNIe.
     */
    public static final String ERROR_PIN_LOCKED = "DNI_PASSWORD_ERROR_PIN_LOCKED"; //$NON-NLS-1$

    /**
     * Referencia al proveedor criptográfico del DNIe.
     */
    private static final DnieProvider provider = new DnieProvider();

    /**
     * Gestor de mensajes para el <i>log</i> de la aplicación.
     */
    private static DebugLogger logger;

    static {
        // Position 1 makes this provider the most preferred one for every JCA lookup in the
        // process that names no provider. It runs once, when the class is first loaded.
        Security.insertProviderAt(provider, 1);
    }

    /**
     * Obtiene la referencia al proveedor criptográfico del DNIe.
     *
     * @return Referencia al proveedor criptográfico del DNIe.
     */
    public static DnieProvider getProvider() {
        // A single static instance shared by every fragment. The keystore is always requested from
        // it explicitly by name.
        return provider;
    }

    /**
     * Adaptador NFC del dispositivo.
     */
    private NfcAdapter nfcAdapter = null;

    /**
     * Almac&eacute;n de claves. Los certificados se obtendr&aacute;n a trav&eacute;s de &eacute;l.
     */
    private KeyStore keyStore = null;

    /**
     * Indica si el almac&eacute;n de claves se ha cargado o no.
     */
    private boolean loaded = false;

    /**
     * Indica si el lector de NFC esta habilitado o no.
     */
    private boolean readerEnabled = false;

    /**
     * Lista con los CAN con los que intentar comunicar con el dispositivo.
     */
    private String[] cans = null;

    /**
     * Tipo de KeyStore que se utilizar&acute;.
     */
    private String keyStoreType = null;

    /**
     * Actividad padre.
     */
    public Activity activity = null;

    /**
     * Interfaz para interaccionar con el lector NFC.
     */
    public NFCCommReaderFragmentListener readerListener = null;

    /**
     * Listener a notificar para la notificaci&oacute;n de firmas.
     */
    public SignatureNotification signatureNotification = null;

    /**
     * Listener a notificar al final de la comunicaci&oacute;n con el DNI;
     */
    public FinalTaskListener finalTask = null;

    private CANSpecDOStore canStore;

    /**
     * Obtiene el almacén de claves generado.
     *
     * @return Almacén de claves.
     */
    public KeyStore getKeyStore() {
        // This is null until the first tag is processed. After a failed read it returns an
        // instance that is not loaded, so check isLoaded first.
        return this.keyStore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The logger is static and assigned here. getLogger and FinalTaskRunner see null until
        // some instance has gone through onCreate, and each new instance replaces it.
        NFCCommReaderFragment.logger = new DebugLogger("NFCCommReaderFragment"); //$NON-NLS-1$

        // Si no se ha indicado la actividad, se escoge la padre
        if (this.activity == null) {
            // Setting the activity with setActivity before the fragment is created overrides this
            // default. Setting it later has no effect on the NFC adapter or password UI bound
            // below.
            this.activity = getActivity();
        }

        // Si no se ha proporcionado el listener, se inicia el listener de la actividad padre (debe implementar la interfaz)
        if (this.readerListener == null) {
            // The parent activity is used as the listener only when none was set beforehand.
            // Otherwise every callback below is skipped because readerListener stays null.
            if (this.activity instanceof NFCCommReaderFragmentListener) {
                this.readerListener = (NFCCommReaderFragmentListener) this.activity;
            } else {
                logger.logError("CALLBACK IS LOST! 'setReaderListener()' is not used and parent activity does not implement 'NFCCommReaderFragmentListener' interface."); //$NON-NLS-1$
            }
        }

        // Se utiliza la librería gráfica sobre ralmeTro
        PasswordUI.setAppContext(this.activity);

        // Inicia el adaptador NFC
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this.activity);

        final Bundle args = getArguments();
        if (args != null) {
            if (args.get(NFCCommReaderFragment.CAN_ARGUMENT_KEY_STRING) != null) {
                final Object canArg = args.get(NFCCommReaderFragment.CAN_ARGUMENT_KEY_STRING);
                // The CAN argument may be a single String or a String array. Any other type leaves
                // cans null and is only logged.
                if (canArg instanceof String) {
                    this.cans = new String[] {
                        (String) canArg
                    };
                } else if (canArg instanceof String[]) {
                    this.cans = (String[]) canArg;
                }
            }

            if (this.cans == null) {
                logger.logError("--> CAN is null!"); //$NON-NLS-1$
            }

            if (args.get(NFCCommReaderFragment.KEYSTORETYPE_ARGUMENT_KEY_STRING) != null) {
                // Only the listed types are kept. An unknown type falls back to null, so the load
                // parameter builder keeps its own default type.
                this.keyStoreType = (String) args.get(NFCCommReaderFragment.KEYSTORETYPE_ARGUMENT_KEY_STRING);
                // Si el tipo indicado no está disponible se usa el tipo por defecto
                if (!DnieProvider.KEYSTORE_TYPE_AVAILABLE.contains(this.keyStoreType)) {
                    this.keyStoreType = null;
                }
            }
        }

        this.canStore = new CANSpecDOStore(this.activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reader mode is turned off only while the activity is alive and NFC is on. Disabling it
        // on a destroyed activity is not attempted.
        if (!this.activity.isDestroyed() && this.nfcAdapter.isEnabled()) {
            // Deshabilita el lector de NFC
            logger.logWarn("NFC reader disabled."); //$NON-NLS-1$
            this.nfcAdapter.disableReaderMode(this.activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Si el adaptador NFC no esta disponible se cierra el lector NFC
        if (this.nfcAdapter == null) {
            // getDefaultAdapter returns null on devices without NFC hardware, so the fragment
            // cannot resume there.
            throw new RuntimeException("NFC is not available!."); //$NON-NLS-1$
        }

        // Activa solo el modo lector
        try {
            // The flag keeps repeated resumes from enabling reader mode again. A 1000 ms presence
            // check is used here, against 250 ms in enableReader.
            if (!this.readerEnabled) {
                final Bundle options = new Bundle();
                options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);

                // NFC-A and NFC-B are the only polled technologies. Skipping the NDEF check stops
                // the platform from reading the tag itself before the callback gets it.
                this.nfcAdapter.enableReaderMode(this.activity, this,
                        NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                        options);
                this.readerEnabled = true;
            }
        } catch (final Exception e) {
            // A failure to enable reader mode is reported to the listener instead of being thrown.
            // The flag then stays false, so the next resume tries again.
            if (this.readerListener != null) {
                this.readerListener.doNotify(NFC_callback_notify.ERROR, e.getMessage());
            }
        }

        // Si el adaptador NFC está deshabilitado se llama al callback de habilitar para indicar al usuario que lo active
        if (!this.nfcAdapter.isEnabled()) {
            // The user prompt is sent even after reader mode was requested above. Reader mode only
            // takes effect once NFC is switched on.
            if (this.readerListener != null) {
                this.readerListener.doNotify(NFC_callback_notify.ENABLE_NFC_READER, null);
            }
        }
    }

    @Override
    public void onTagDiscovered(final Tag tag) {
        // A new task is started for each discovered tag. Tasks for two tags share this fragment's
        // keystore and loaded flag.
        CardReadTask task = new CardReadTask(tag, this);
        task.execute();
    }

    /**
     * Establece la actividad a la que el fragmento enviar&aacute; las notificaciones a trav&eacute;s del <i>listener</i>.
     * @param activity Actividad a la que se notificar&aacute;n las respuestas.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Establece la tarea a ejecutar al final de la comunicaci&oacute;n con el dispositivo.
     * @param task Tarea a ejecutar.
     */
    public void setFinalTask(FinalTaskListener task) {
        this.finalTask = task;
    }

    /**
     * Establece el interfaz <i>listener</i> al que se notificar&aacute;n las respuestas a las operaciones.
     * @param listener Interfaz para notificar las respuestas.
     */
    public void setReaderListener(NFCCommReaderFragmentListener listener) {
        this.readerListener = listener;
    }

    /**
     * Establece el interfaz <i>listener</i> al que se notificar&aacute;n las necesidades de firmas o valores de firmas.
     * @param notification Interfaz para notificar las firmas.
     */
    public void setSignatureNotification(SignatureNotification notification) {
        this.signatureNotification = notification;
    }

    /**
     * Interfaz de comunicaci&oacute;n con el proceso de lectura de la tarjeta.
     */
    public interface NFCCommReaderFragmentListener {

        /**
         * Tipos de notificaciones.
         */
        public enum NFC_callback_notify {
            /** Notificaci&oacute;n para la activaci&oacute;n del Lector NFC. */
            ENABLE_NFC_READER,
            /** Notificaci&oacute;n de Cierre del Lector NFC. */
            READER_CLOSE,
            /** Notificaci&oacute;n de Error en proceso del Lector NFC. */
            ERROR,
            /** Notificaci&oacute;n de Inicio de proceso NFC. */
            NFC_TASK_INIT,
            /** Notificaci&oacute;n de Progreso en proceso NFC. */
            NFC_TASK_UPDATE,
            /** Notificaci&oacute;n de Fin de proceso NFC. */
            NFC_TASK_DONE,
            /** Notificaci&oacute;n de Fin de todos los procesos NFC. */
            NFC_TASK_FINISHED,
            /** Notificaci&oacute;n de Inicio del proceso final NFC. */
            FINAL_TASK_INIT,
            /** Notificaci&oacute;n de Fin del proceso final NFC. */
            FINAL_TASK_DONE
        }

        /**
         * Permite enviar notificaciones desde la tarea NFC a la actividad padre y su hilo principal
         * de generaci&oacute;n de interfaz gr&aacute;fica. Ejecuta el callback de la actividad padre <code>doNotify()</code>.
         * @param option Tipo de notificaci&oacute;n.
         * @param arg En caso de necesitarse, argumento de entrada con el que generar la notificaci&oacute;n (se le pasar&aacute;
         *        a la actividad para su interpretaci&oacute;n).
         */
        public void doNotify(NFC_callback_notify option, final String arg);

        /**
         * Permite obtener los datos que se desean almacenar en el almac&eacute;n de datos de usuario.
         * @param ks Almac&eacute;n de claves.
         * @param can CAN con el que acceder al dispositivo.
         * @param mrz MRZ recopilada desde el dispositivo.
         * @param keyStoringType Tipo de almac&eacute;n de claves.
         * @return Instancia de un <code>CANSpecDO</code> con los datos que se desean almacenar para el usuario.
         * @throws KeyStoreException Cuando hay problemas al acceder al almac&eacute;n de claves.
         */
        public CANSpecDO getCanToStore(KeyStore ks, final String can, MrtdCard mrz, final String keyStoringType)
                throws KeyStoreException;
    }

    /**
     * Tarea a ejecutar al final de la comunicaci&oacute;n con el dispositivo.
     */
    public interface FinalTaskListener {

        /**
         * Proceso final.
         */
        void doFinalTask();

        /**
         * Se ejecuta al terminar el proceso final.
         */
        void finalTaskDone();
    }

    /**
     * Clase encargada de llevar a cabo el proceso en tarea aparte del proceso NFC de manera que la interfaz de usuario
     * se pueda controlar y mande eventos de progreso o fin de proceso.
     */
    public static final class FinalTaskRunner extends AsyncTask<Void, Void, Void> {

        /**
         * Mensaje de error en caso de que se produzca.
         */
        private String error = null;

        /**
         * Fragmento en el que se llama.
         */
        private final NFCCommReaderFragment fragment;

        /**
         * Construye el proceso final.
         * @param f Fragmento en el que se llama.
         */
        private FinalTaskRunner(final NFCCommReaderFragment f) {
            this.fragment = f;
        }

        @Override
        public final Void doInBackground(final Void... params) {
            try {
                // finalTask is non-null here because this runner is created only when a final task
                // is set.
                this.fragment.finalTask.doFinalTask();
            } catch (final Exception e) {
                getLogger().logDebug(e.getMessage());
                // Only the message is kept. When the message is null, the exception's own text is
                // kept instead, so the error branch is still taken.
                this.error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            return null;
        }

        @Override
        public final void onPostExecute(final Void result) {
            // Si se produjo algún error durante la tarea, se notifica
            if (this.error != null) {
                if (this.fragment.readerListener != null) {
                    this.fragment.readerListener.doNotify(NFC_callback_notify.ERROR, this.error);
                }
            } else {

                if (this.fragment.readerListener != null) {
                    this.fragment.readerListener.doNotify(NFC_callback_notify.FINAL_TASK_DONE, null);
                }

                // finalTaskDone is called only when doFinalTask threw nothing, after
                // FINAL_TASK_DONE has been sent.
                this.fragment.finalTask.finalTaskDone();
            }
        }

        @Override
        public final void onPreExecute() {
            if (this.fragment.readerListener != null) {
                this.fragment.readerListener.doNotify(NFC_callback_notify.FINAL_TASK_INIT, null);
            }
        }
    }

    /**
     * Clase como tarea en paralelo para la comunicaci&oacute;n con el dispostivo.
     * <p>
     * Clase heredada del <code>AsynTask</code> de Android para la interconexi&oacute;n del
     * <code>NFCCommReaderFragment</code> con la librería <i>ralmeTro</i> desarrollada para el DNIe.
     * </p>
     */
    public static final class CardReadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Gestor de mensajes para el <i>log</i> de la aplicación.
         */
        private final DebugLogger logger;

        /**
         * Elemento (tarjeta) con el que interactuar.
         */
        private final Tag tag;

        /**
         * Indica si el lector del dispositivo se encentra o no cerrado.
         */
        private boolean readerClose;

        /**
         * Mensaje de error en el caso de que se produzca.
         */
        private String errorMessage;

        /**
         * Fragmento que utiliza esta tarea.
         */
        private final NFCCommReaderFragment fragment;

        /**
         * Construye el proceso NFC para la comunicaci&oacute;n con el dispositivo.
         *
         * @param tag Elemento (tarjeta) con el que interactuar.
         * @param f Fragmento que realiza la llamada.
         */
        public CardReadTask(final Tag tag, final NFCCommReaderFragment f) {
            this.fragment = f;
            this.logger = new DebugLogger("TaskDNIe"); //$NON-NLS-1$
            this.tag = tag;
            if (tag != null) {
                this.tag.toString();
            }
        }

        @Override
        public final Void doInBackground(final Void... params) {
            try {
                // Inicia la tarjeta de acceso al DNI y obtiene el almacén de claves
                if (this.fragment.readerListener != null) {
                    // This notification is sent from the background thread, unlike the other task
                    // notifications, which come from onPreExecute and onPostExecute on the UI
                    // thread. Listeners must not touch views directly here.
                    this.fragment.readerListener.doNotify(NFC_callback_notify.NFC_TASK_UPDATE, this.fragment.getString(R.string.lib_nfc_device_access));
                }

                if (fragment.cans != null && fragment.cans.length != 0) {
                    Arrays.toString(fragment.cans);
                }

                // The keystore field is replaced before load runs, so after a failed read
                // getKeyStore still returns this unloaded instance. Only the loaded flag tells
                // success apart from failure.
                fragment.keyStore = KeyStore.getInstance("DNIeKS", NFCCommReaderFragment.getProvider()); //$NON-NLS-1$
                
                DnieLoadParameter.Builder builder = DnieLoadParameter.getBuilder(fragment.cans, tag)
                		.setSignatureNotification(fragment.signatureNotification);
                if (fragment.keyStoreType != null) {
                	builder.setKeyStoreType(fragment.keyStoreType);
                }
                DnieLoadParameter dnieLoadParameter = builder.build();
                fragment.keyStore.load(dnieLoadParameter);

                // Se comprueba la validez del CAN y si es necesario almacenarlo y se almacena si procede
                if (fragment.readerListener != null) {
                    // The CAN the card was actually opened with, taken from the load parameter
                    // after load. It is the one passed to the listener and stored, not necessarily
                    // the first entry of the list.
                    final String can = dnieLoadParameter.getSelectedCan();
                    CANSpecDO canToStore = fragment.readerListener.getCanToStore(
                    		fragment.keyStore,
                    		can,
                    		dnieLoadParameter.getMrtdCardInfo(),
                    		dnieLoadParameter.getKeyStoreType());
                    if (canToStore != null) {
                    	// A record holding only the CAN, with empty other fields, is deleted
                    	// before the listener's record is saved. Storing happens only when the
                    	// listener returns a non-null record.
                    	CANSpecDO canSpecDO = new CANSpecDO(can, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
                        fragment.canStore.delete(canSpecDO);                        
                        
                        canSpecDO = canToStore;
                        fragment.canStore.save(canSpecDO);
                    }
                }

                // Establece que el proceso se ha completado con éxito
                fragment.loaded = true;

                // Se produce un fallo de PACE y se indica al usuario que se introdujo el CAN de forma incorrecta
            } catch (final InvalidCanException e) {
                // The specific catches must stay ahead of the generic Exception catch, or their
                // dedicated messages would never be chosen.
                this.errorMessage = fragment.getString(R.string.lib_nfc_device_error_pace);

                // Se bloquea el PIN del DNIe
            } catch (final AuthenticationModeLockedException e) {
                this.logger.logDebug("--> " + fragment.getString(R.string.lib_dni_password_error_pin_locked)); //$NON-NLS-1$
                // This is the fixed tag ERROR_PIN_LOCKED rather than a localized text. The
                // listener receives it as the ERROR argument and has to compare against the
                // constant.
                this.errorMessage = ERROR_PIN_LOCKED;

                // Se produce un error de comunicación con el dispositivo, lo mas probable es que lo hayan retirado de su lado antes de acabar
            } catch (final IOCardException e) {
                this.logger.logDebug("--> " + e.getMessage()); //$NON-NLS-1$
                this.errorMessage = fragment.getString(R.string.lib_nfc_device_error) + System.lineSeparator() +
                		fragment.getString(R.string.lib_nfc_device_error_lost);

                // Se produce un error general ajeno al proceso habitual (posible comunicación precaria, problema propio del dispositivo o android)
            } catch (final Exception e) {
                this.logger.logDebug("--> " + e.getMessage()); //$NON-NLS-1$
                this.errorMessage = fragment.getString(R.string.lib_nfc_device_error);
                // CryptoCardException appends the exception's own message. Cancellation appends a
                // localized text. Any other exception keeps just the generic error text unless the
                // "lost" check below matches.
                if (e instanceof CryptoCardException) {
                    this.errorMessage += System.lineSeparator() + e.getMessage();
                } else if (e instanceof CancelledOperationException) {
                	this.errorMessage += System.lineSeparator() + fragment.getString(R.string.lib_nfc_device_error_canceled);
                } else if (e.getMessage() != null && e.getMessage().contains("lost")) { //$NON-NLS-1$
                	this.errorMessage = fragment.getString(R.string.lib_nfc_device_error_lost);
                }
                // Se finaliza el proceso y se sigue ejecutando el de cierre del lector
            } finally {
                // This runs on success and on every caught exception. So onPostExecute chooses
                // between the error and success paths by the loaded flag alone.
                this.readerClose = false;
            }
            return null;
        }

        @Override
        public final void onPostExecute(final Void result) {
            // Se actualiza el mensaje de progreso con la acción a realizar tras el anterior
            if (this.fragment.readerListener != null) {
                // NFC_TASK_DONE is always the first notification after the card work, whatever the
                // outcome.
                this.fragment.readerListener.doNotify(NFC_callback_notify.NFC_TASK_DONE, null);
            }

            // Si no se completó correctamente el proceso y el nos hallamos ante un error de lector cerrado, se elimina la tarea
            // que estaba esperando la comunicación con el DNIe y se vuelve a habilitar el lector
            if (this.readerClose) {

                // Se actualiza el mensaje de Final de proceso y se cierra el dialogo de espera
                if (this.fragment.readerListener != null) {
                    this.fragment.readerListener.doNotify(NFC_callback_notify.READER_CLOSE, null);
                }

                // Se habilita el lector NFC
                try {
                    // enableReader does not set the flag itself. It is marked enabled only if
                    // enabling did not throw.
                    NFCCommReaderFragment.enableReader(this.fragment);
                    NFCCommReaderFragment.setReaderEnabled(this.fragment);
                } catch (final Exception e) {
                    this.logger.logDebug("--> " + e.getMessage()); //$NON-NLS-1$

                    if (this.fragment.readerListener != null) {
                    	this.fragment.readerListener.doNotify(NFC_callback_notify.ERROR, e.getMessage());
                    }
                }
                // Si se completo el proceso correctamente
            } else {
                // Se verifica si se ejecuto correctamente
                if (!NFCCommReaderFragment.isLoaded(this.fragment)) {
                    // Se actualiza el mensaje de Fin de proceso y se cierra el dialogo de espera
                    if (this.fragment.readerListener != null) {
                        // The message comes from whichever catch handled the failure.
                        this.fragment.readerListener.doNotify(NFC_callback_notify.ERROR, this.errorMessage);
                    }

                    // Si se ejecuto correctamente se hace el proceso final ya sea el de terminar proceso NFC o usar este proceso en otro paso mas
                } else {
                    // Se actualiza el mensaje de Fin de proceso y se cierra el dialogo de espera
                    if (this.fragment.finalTask == null) {
                        // Without a final task, NFC_TASK_FINISHED ends the flow. With one, the
                        // flow ends with FINAL_TASK_DONE or ERROR from the runner instead.
                        if (this.fragment.readerListener != null) {
                            this.fragment.readerListener.doNotify(NFC_callback_notify.NFC_TASK_FINISHED, null);
                        }
                    }
                    // Se ejecuta el proceso final (el usuario debe establecer la tarea)
                    else {
                        // Se crea y ejecuta la tarea final
                        FinalTaskRunner finalTaskRunner = new FinalTaskRunner(this.fragment);
                        // The final task runs in its own background task after this one has
                        // finished. It sees the keystore already loaded.
                        finalTaskRunner.execute();
                    }
                }
            }
        }

        @Override
        public final void onPreExecute() {
            // Se marca el lector como cerrado hasta que termine la tarea
            this.readerClose = true;

            // Inicia el parametro que indica que se a cargado el DNIe
            NFCCommReaderFragment.setLoaded(this.fragment, false);

            // Se actualiza el mensaje de progreso
            if (this.fragment.readerListener != null) {
                // Before this notification the loaded flag has been reset, so a success from an
                // earlier tag cannot be reported for this one.
                this.fragment.readerListener.doNotify(NFC_callback_notify.NFC_TASK_INIT, null);
            }
        }
    }

    /**
     * Obtiene la referencia al <code>DebugLogger</code> para el control de los mensajes de log de la aplicación.
     *
     * @return Instancia del <code>DebugLogger</code> en esta clase.
     */
    public static DebugLogger getLogger() {
        return logger;
    }

    /**
     * Obtiene el listado de CAN proporcionados.
     * @return Listado de CAN proporcionados.
     */
    public static String[] getCans(final NFCCommReaderFragment ncr) {
        return ncr.cans;
    }

    /**
     * Obtiene el almacén de claves generado.
     * @return El almacén de claves generado.
     */
    public static KeyStore keyStoreOf(final NFCCommReaderFragment ncr) {
        return ncr.keyStore;
    }

    /**
     * Obtiene el tipo de almacén de claves indicado.
     * @return El tipo de almacén de claves indicado.
     */
    public static String getKeyStoreType(final NFCCommReaderFragment ncr) {
        return ncr.keyStoreType;
    }

    /**
     * Obtiene el almacén desde el que guardar o obtener el CAN del usuario.
     * @return El almacén de los CAN de usuarios.
     */
    public static CANSpecDOStore getCanStore(final NFCCommReaderFragment ncr) {
        return ncr.canStore;
    }

    /**
     * Permite habilitar el lector de NFC para poder recibir datos de la tarjeta.
     */
    public static void enableReader(final NFCCommReaderFragment ncrf) {
        final Bundle options = new Bundle();
        // A 250 ms presence check detects a removed card sooner than the 1000 ms used in onResume.
        // The flags match those used there.
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250);

        // Activa solo el modo lector
        ncrf.nfcAdapter.enableReaderMode(ncrf.activity, ncrf,
                NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                options);
    }

    /**
     * Indica que el dispositivo NFC esta habilitado.
     */
    public static void setReaderEnabled(final NFCCommReaderFragment ncrf) {
        ncrf.readerEnabled = true;
    }

    /**
     * Indica si la carga del almacén de claves ha sido correcta o no.
     *
     * @param correct
     *            <code>true</code> si se cargó el almacén de claves correctamente, <code>false</code> en caso contrario.
     */
    public static void setLoaded(final NFCCommReaderFragment ncrf, final boolean correct) {
        ncrf.loaded = correct;
    }

    /**
     * Indica si el almacén de claves se ha cargado correctamente o no.
     * @return <code>true</code> si se cargó el almacén de claves correctamente, <code>false</code> en caso contrario.
     */
    public static boolean isLoaded(final NFCCommReaderFragment ncrf) {
        return ncrf.loaded;
    }

    /**
     * Indica el nuevo KeyStore generado por la operación realizada.
     *
     * @param newKeyStore
     *            KeyStore generado.
     */
    public static void setKeyStore(final NFCCommReaderFragment ncrf, final KeyStore newKeyStore) {
        // This replaces the keystore that getKeyStore and keyStoreOf return. It does not change
        // the loaded flag.
        ncrf.keyStore = newKeyStore;
    }

}
