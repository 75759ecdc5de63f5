package net.cyritro.libuniversiacore;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Contiene los valores comunes que pueden usar en todos los proyectos
 */
public class Global {

    /**
     * Masks uiMode down to the night bits. Both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
     * return false.
     */
    public static boolean isDarkModeEnabled(Context context){
        int currentNightMode = context.getResources().getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK;
        return (currentNightMode == Configuration.UI_MODE_NIGHT_YES);
    }

    public static void applySystemNightMode(){
        // Lets the app follow the system dark-mode setting again after changeDarkMode has forced a
        // mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Forces an app-wide mode for AppCompat activities, overriding the system setting until
     * applySystemNightMode is called.
     */
    public static void changeDarkMode(boolean isDarkMode){
        if (isDarkMode)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Obtiene un valor Hash definido por el algoritmo MD5 del valor string
     * introducido
     * @param text Texto del que obtener el hash
     * @return String con el valor hash generado en MD5
     * @throws NoSuchAlgorithmException
     */
    public static String getMD5SumFromString(final String text) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // The text is hashed as UTF-8 bytes, so the same text gives the same hash on every device.
        messageDigest.update(StandardCharsets.UTF_8.encode(text));
        // Signum 1 makes BigInteger treat the digest as positive. %032x left-pads to 32 hex
        // digits, so a digest starting with byte 0x0A still begins with "0a".
        return String.format("%032x",
                new BigInteger(1, messageDigest.digest()));
    }

    /**
     * Contiene los códigos HTTP usados por la app
     */
    public static class HttpCode{

        public static class ServerError{

            /**
             * 510 is the app's own code for a custom server error.
             */
            public final static int CUSTOM_SERVER_ERROR = 510;
            public final static int INTERNAL = 500;
        }

        public static class Success {

            public final static int NETWORK_SUCCESS = 200;
        }

        public static class Network {

            /**
             * Cuando la llamada no se ha podido efectuar
             * independientemente de que sea por red o por
             * cualquier otra razón, que no sea por parte del
             * servidor.
             */
            public final static int NETWORK_ERROR = -1;
        }

        public static class ClientError {

            /**
             * Cuando una petición ha sido invalidada por algún motivo
             * como por ejemplo cuando los datos de login son incorrectos
             */
            public final static int LOGIN_USER_DATA_ERROR = 406;

            /**
             * Cuando accedemos a un recurso que está protegido por autorización
             */
            public final static int NETWORK_UNAUTHORIZED = 401;

            /**
             * Acceso prohibido
             */
            public final static int FORBIDDEN = 403;

            /**
             * Recurso no encontrado
             */
            public final static int NOT_FOUND = 404;

            /**
             * Cuando se realiza una acción que ya está solicitada antes y se
             * quiere volver a realizar sin realizar alguna acción previa como
             * "CANCELADA"
             */
            public final static int REQUEST_CONFLICT = 409;

            /**
             * Cuando el servicio lanza un error con el token guardado,
             * lo que significa que ha expirado el token enviado.
             */
            public final static int TOKEN_EXPIRED = 498;

            /**
             * Ya ha sido cancelado en el servicio y por lo tanto no tiene datos
             */
            public final static int ALREADY_CANCELED = 204;

            /**
             * Illegalframent present in html,add custom valdiaion request
             */
            public final static int BAD_REQUEST = 422;

            /**
             * To check the proxy autheitcation
             */
            public final static int AUTHENTICATION_REQUIRED = 407;

        }
    }

    public static class Secure{
    }
}
