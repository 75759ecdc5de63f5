package es.seldatro.android.asistencia.room.converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Guarda los días de la semana de un suceso como texto separado por comas.
 */
public class DiasSemanaConverter {

    private static final String SEPARADOR = ",";

    @TypeConverter
    public static List<String> fromString(String value) {
        if (value == null) return null;
        if (value.isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(value.split(SEPARADOR)));
    }

    @TypeConverter
    public static String fromList(List<String> dias) {
        return dias == null ? null : String.join(SEPARADOR, dias);
    }
}
