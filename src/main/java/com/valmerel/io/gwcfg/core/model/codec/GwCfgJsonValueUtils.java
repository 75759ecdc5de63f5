package com.valmerel.io.gwcfg.core.model.codec;

import java.util.List;
import java.util.Map;

/**
 * Type checks on parsed JSON values. Nothing is converted: a numeric string is not a Number, and
 * null input gives null.
 */
public final class GwCfgJsonValueUtils {

    private GwCfgJsonValueUtils() {
    }

    /**
     * Safe cast to JSON-Number, or null if the value is not a number.
     */
    public static Number safeToNumber( final Object value ) {
        if( value instanceof Number ) {
            return (Number) value;
        }
        return null;
    }

    /**
     * Safe cast to JSON-String, or null if the value is not a string.
     */
    public static String safeToUtf8String( final Object value ) {
        if( value instanceof String ) {
            return (String) value;
        }
        return null;
    }

    /**
     * Safe cast to JSON-Boolean, or null if the value is not a boolean.
     */
    public static Boolean safeToBoolean( final Object value ) {
        if( value instanceof Boolean ) {
            return (Boolean) value;
        }
        return null;
    }

    /**
     * Safe cast to JSON-Array, or null if the value is not a list.
     */
    @SuppressWarnings("unchecked")
    public static List<Object> safeToList( final Object value ) {
        // Only the List type is checked; the elements keep whatever types they have.
        if( value instanceof List ) {
            return (List<Object>) value;
        }
        return null;
    }

    /**
     * Safe cast to JSON-Object, or null if the value is not a map.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> safeToObjectMap( final Object value ) {
        // Only the Map type is checked; the keys are not verified to be strings.
        if( value instanceof Map ) {
            return (Map<String, Object>) value;
        }
        return null;
    }

}
