/*
 * Host card emulation service that answers NFC reader APDUs through a native WG10 emulator.
 * onCreate builds the emulator only when at least one card is stored, the stored validity is in
 * range and not marked DELETE, and a terminal id exists. Otherwise wg10 stays null and commands
 * get ISO 7816 status 6A82. For each command it first opens the card screen, once per service
 * instance, then answers the applet SELECT itself with 9000 and forwards every other command to
 * WG10. onDeactivated lets WG10 save changed data, and onDestroy releases the native object.
 */
package es.seldatro.android.tui.hce;

import android.app.Service;
import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import es.seldatro.android.tui.network.helpers.ValidityHelper;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.ui.TuiCardActivity;

import java.util.Arrays;

@RequiresApi(api = 19)
public class TUIService extends HostApduService {


    boolean tarjetaConectada = false;

    public static final String TUI_SERVICE_TAG = "TUIService";
    /**
     * Makes the card activity launch only on the first APDU after onCreate; onDeactivated does not
     * reset it.
     */
    private boolean tarjetaMostrada;

    private WG10 wg10;

    @Override
    public void onCreate() {
        tarjetaMostrada = false;
        if (wg10 != null) {
            wg10.destruirWG10();
        }
        wg10 = null;
        CardStoreHelper cardStoreHelper = new CardStoreHelper(getApplicationContext());
        long totalTarjetas = cardStoreHelper.getTotalTarjetas();
        if (totalTarjetas > 0) {
            Validity validity = new ValidityHelper.Builder()
                    .settings(new TuiSettings(getApplicationContext()))
                    .build().readValidity();
            if (!validity.isAction(Validity.Action.DELETE)
                    && validity.inRange()) {
                String idTerminal = CardHceHelper.getIdTerminal(getApplicationContext());
                if (idTerminal != null) {
                    wg10 = new WG10();
                    String rutaArchivo = CardHceHelper.getJsonFileName(getApplicationContext());
                    // The store's default card id goes to WG10 as text, so 7 becomes "7".
                    int idTarjeta = cardStoreHelper.getDefaultCardId();
                    ConfigWG10 config = new ConfigWG10();
                    config.setRutaArchivoConfig(rutaArchivo);
                    config.setIdTarjeta(Integer.toString(idTarjeta));
                    config.setIdTerminal(idTerminal);
                    // WG10 only logs an initialization failure, so wg10 stays non-null and later
                    // commands still reach procesar.
                    wg10.inicializar(config);
                }
            }
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks Android to recreate the service if it is killed after being started.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (wg10 != null) {
            wg10.destruirWG10();
            wg10 = null;
        }
        super.onDestroy();
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        try {
            mostrarTarjeta();
            if (wg10 == null) {
                // 6A82 is returned when no emulator was built in onCreate.
                return new byte[] { 0x6a, (byte) 0x82 };
            } else {
                return obtenerAPDURespuesta(commandApdu);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from launching the activity, is printed and answered
            // with 6F00.
            return new byte[] { 0x6f, 0x00 };
        }
    }

    @Override
    public void onDeactivated(int reason) {
        tarjetaConectada = false;
        if (wg10 != null) {
            // Runs on every deactivation; WG10 writes card data only if native code reports a
            // change.
            wg10.finalizar();
        }
    }

    /**
     * Envía el APDU recibido a la tarjeta
     *
     * @param commandApdu APDU recibida
     *
     * @return APDU con la respuesta del proceso
     */
    private byte[] obtenerAPDURespuesta(byte[] commandApdu) {
        // The SELECT is answered here and never reaches the native module.
        if (esApduSeleccionApplet(commandApdu)) {
            return new byte[] { (byte) 0x90, 0x00 };
        }
        return wg10.procesar(commandApdu);
    }

    /**
     * Verifica si el APDU recibido se corresponde con el enviado cuando se selecciona el applet de
     * la tarjeta
     *
     * @param commandApdu APDU recibida
     *
     * @return true si se trata del APDU de selección del applet, false en otro caso
     */
    private boolean esApduSeleccionApplet(byte[] commandApdu) {
        // Exact match against an ISO 7816 SELECT by name (00 A4 04 00) with a 9-byte name and no
        // Le byte. A SELECT with a trailing Le, or with any other name, does not match and goes to
        // WG10.
        return Arrays.equals(
                commandApdu,
                new byte[] {
                        (byte) 0x00,
                        (byte) 0xA4,
                        (byte) 0x04,
                        (byte) 0x00,
                        (byte) 0x09,
                        (byte) 0x58,
                        (byte) 0x59,
                        (byte) 0x00,
                        (byte) 0xFF,
                        (byte) 0x00,
                        (byte) 0xFF,
                        (byte) 0x01,
                        (byte) 0x00,
                        (byte) 0x49
                });
    }

    /**
     * Invoca a la actividad para mostrar el detalle de la tarjeta
     */
    private void mostrarTarjeta() {
        if (!tarjetaMostrada) {
            TuiCardActivity.closePrevious();

            Intent intent = new Intent(this, TuiCardActivity.class);
            // NEW_TASK is required when starting an activity from a service context.
            // EXCLUDE_FROM_RECENTS keeps the activity out of the recents list, and SINGLE_TOP
            // reuses an instance already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

            tarjetaMostrada = true;
        }
    }
}
