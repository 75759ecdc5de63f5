package es.seldatro.android.tui.store.helpers;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.tui.hce.ArchivoCifrado;
import es.seldatro.android.tui.network.objects.Device;
import es.seldatro.android.tui.store.model.Card;
import es.seldatro.android.tui.store.model.Iso7816;
import es.seldatro.android.tui.store.model.Iso7816Container;
import es.seldatro.android.tui.store.model.Tarjetum;
import es.seldatro.android.tui.utils.DeviceFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Collects each card's ISO 7816 entry into one structure, writes it as JSON and saves it through
 * ArchivoCifrado as TarjetaTUI.json in the app's files directory. The save uses a 16-character
 * terminal id built from the device id. The other helpers build the same path to check for the
 * file or delete it. If no card has an entry, nothing is written and any existing file stays
 * unchanged.
 */
public class CardHceHelper {

    public static final String TAG = "CardHceHelper";
    public static final String TARJETA_TUI_JSON = "TarjetaTUI.json";

    public static void createJsonFile(Context context, List<Card> cards) {
        ObjectMapper mapper = new ObjectMapper();
        Iso7816 iso = new Iso7816();
        // Each card is wrapped in its own try block, so a card with an empty or null inner
        // structure is skipped without stopping the others.
        for (Card card : cards) {
            try {
                if (card.getIso7816() != null) {
                    // Only the first Tarjetum of each card is used. Setting its id changes that
                    // object inside the card as well, since the same reference is added.
                    Tarjetum tarjetum = card.getIso7816().getEstructuraInternaTarjetas().getTarjeta().get(0);
                    tarjetum.setId(Long.toString(card.getId()));
                    iso.getEstructuraInternaTarjetas().getTarjeta().add(tarjetum);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (!iso.getEstructuraInternaTarjetas().getTarjeta().isEmpty()) {
            try {
                // A failure to serialize is printed and stops the save. No file is written in that
                // case.
                encodeJson(context, mapper.writeValueAsString(new Iso7816Container(iso)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void encodeJson(Context context, String json) {
        ArchivoCifrado archivo = null;
        try {
            archivo = new ArchivoCifrado(getJsonFileName(context));
            // The terminal id is set before the content is saved. It can be null if getIdTerminal
            // failed.
            archivo.establecerIdTerminal(getIdTerminal(context));
            archivo.guardarContenido(json);
        } catch (Exception e) {
            CrashLogger.getInstance().exception(TAG, "Error al guardar el archivo WG10", e);
        } finally {
            // destruir runs whether or not saving succeeded. Save errors are only logged, never
            // thrown to the caller.
            if (archivo != null) {
                archivo.destruir();
            }
        }
    }

    private static String getFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * Removes dashes and pads with "0" up to 16 characters. For example, "ab-cd-12" becomes
     * "abcd12" (6 characters) plus ten zeros, giving "abcd120000000000".
     */
    public static String getIdTerminal(Context context) {
        String idTerminal = null;
        try {
            Device device = DeviceFactory.crearDevice(context);
            StringBuilder b = new StringBuilder(device.getDeviceid());

            String IdTerminal = b.toString();
            StringBuilder terminalId = new StringBuilder(IdTerminal.replaceAll("-", ""));

            if (terminalId.length() < 16) {
                int size = 16 - terminalId.length();
                for (int i = 0; i < size; i++) terminalId.append("0");
            } else if (terminalId.length() > 16) {
                String value = terminalId.substring(0, 15);
                terminalId = new StringBuilder(value);
            }
            idTerminal = terminalId.toString();

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return idTerminal;
    }

    /**
     * encodeJson saves to this path, and jsonFileExists and removeJsonFile build the same path.
     */
    public static String getJsonFileName(Context context) {
        return getFilesDir(context) + TARJETA_TUI_JSON;
    }

    public static boolean jsonFileExists(Context context) {
        File file = new File(getFilesDir(context) + TARJETA_TUI_JSON);
        return file.exists();
    }

    public static void removeJsonFile(Context context) {
        File file = new File(getFilesDir(context) + TARJETA_TUI_JSON);
        // The result of delete is ignored. Nothing happens when the file is absent.
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }
}
