/*
 * Converts UsoTui.Action to and from a JSON string for storage in the action column, using one
 * shared Jackson mapper for every call.
 */
package es.seldatro.android.tui.room.converters;

import androidx.room.TypeConverter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.tui.room.objects.UsoTui;

/**
 * Guarda la acción de un uso de la TUI como JSON.
 */
public class UsoTuiActionConverter {

    /**
     * A configured ObjectMapper can be shared across threads, so one static instance serves all
     * conversions.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @TypeConverter
    public static UsoTui.Action toAction(String value) {
        if (value == null) return null;
        try {
            return MAPPER.readValue(value, UsoTui.Action.class);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    @TypeConverter
    public static String fromAction(UsoTui.Action action) {
        if (action == null) return null;
        try {
            return MAPPER.writeValueAsString(action);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
