package net.cyritro.libuniversiacore;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Engloba las funcionalidades de textos
 */
public class StringUtils {

    /**
     * Muestra en el log un texto largo dividido en varias partes
     * @param tag clave para el log
     * @param message texto que necesite ser dividido en varios logs
     * @param maxStringLength tamaño máximo de cada división del texto a ser mostrado en el log
     * @return si se ha logueado, por lo tanto no hay problemas, se retorna 1
     */
    public static int LogLongString(String tag, String message, Integer... maxStringLength) {
        // The default chunk is 500 characters. Only the first varargs value is used as an
        // override.
        Integer maxLog = 500;
        if (maxStringLength != null && maxStringLength.length > 0)
            maxLog = maxStringLength[0];

        // A message shorter than the chunk size is logged once, and Log.v's result is returned.
        if(message.length() < maxLog){
            return Log.v(tag, message);
        }

        // 1200 characters with 500 gives chunks 0–500, 500–1000 and 1000–1200. With exactly 1000
        // characters, the last pass logs an empty string.
        int length = message.length() / maxLog;
        for (int i = 0; i <= length; i++) {
            int end = maxLog * (i + 1);
            if (end >= message.length()) {
                Log.v(tag, message.substring(maxLog * i));
            } else {
                Log.v(tag, message.substring(maxLog * i, end));
            }
        }
        return 1;
    }

    /**
     * Put the first letter to upper case
     * @param message
     * @return
     */
    public static String capitalize(String message){
        // Throws on null or empty input. Only the first character changes, and the rest is kept as
        // given.
        String firstWay = message.substring(0,1).toUpperCase() + message.substring(1);

        return firstWay;
    }

    /**
     * Put the string in lower case and then its first letter in upper case
     * @param original
     * @return
     */
    public static String capitalizeFirstLetter(String original) {
        if (original == null || original.length() == 0) {
            return original;
        }
        // Lowercases everything first, so "hELLO" becomes "Hello".
        String firstLetter = original.toLowerCase();
        return Character.toUpperCase(firstLetter.charAt(0)) + firstLetter.substring(1);
    }

    /**
     * Put to upper case the first letter of all the entrire original string
     * @param original
     * @return
     */
    public static String capitalizeFirstLetterOfAllWords(String original){
        String result = original;
        if (original != null && !original.equals("")){
            StringBuilder builder = new StringBuilder();
            // Consecutive spaces produce empty tokens, which pass through unchanged. "ana  MARIA"
            // becomes "Ana  Maria", but trailing spaces are lost by split.
            String names[] = original.split(" ");

            for (int i = 0; i < names.length; i++) {
                // You do not need to check if the word is empty
                names[i] = capitalizeFirstLetter(names[i]);

                builder.append(names[i]);
                builder.append(" ");
            }
            String fullName = builder.toString();
            // Drops the single space appended after the last word.
            result = fullName.substring(0, fullName.length() - 1);
        }

        return result;
    }

    /**
     * Chequea si un string es null o es vacío
     * @param string String a verificar
     * @return Si es null o es vacío, retorna true, else false
     */
    public static boolean isEmptyOrNull(String string){
        // A whitespace-only string counts as not empty.
        return string == null ||  "".equalsIgnoreCase(string);
    }

    /**
     * Read the raw file and return it as String value
     * @param context
     * @param rawOriginalFile
     * @return
     */
    public static String readFileFromRawDirectory(Context context, int rawOriginalFile) {

        InputStream inputStream = context.getResources().openRawResource(rawOriginalFile);

        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            int size = inputStream.available();
            byte[] buffer = new byte[Math.max(size, 1)];

            byteArrayOutputStream = new ByteArrayOutputStream();
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }

            byteArrayOutputStream.close();
            inputStream.close();

        } catch (IOException e) {
            // Handle exceptions here
            e.printStackTrace();
        }
        // The bytes are decoded with the platform default charset.
        return byteArrayOutputStream.toString();
    }
}
