package es.seldatro.android.tui.room.converters;

import androidx.room.TypeConverter;

import es.seldatro.android.tui.room.objects.UsoTui;

/**
 * Guarda el tipo de uso de la TUI por su nombre.
 */
public class UsoTuiType {

    @TypeConverter
    public static UsoTui.Type toType(String value) {
        return value == null ? null : UsoTui.Type.valueOf(value);
    }

    @TypeConverter
    public static String fromType(UsoTui.Type type) {
        return type == null ? null : type.name();
    }
}
