/*
 * Base for codecs between a model object and a JSON object held as a Map<String, Object>. decode
 * hands the map to the subclass's decodeValue; encode creates a fresh LinkedHashMap, lets
 * encodeValue fill it and returns it, so properties come out in insertion order. Subclasses read
 * properties through the public decode helpers, which look a property up, check its Java type and
 * optionally decode it further with a nested codec. The helpers throw checked codec exceptions
 * undeclared through sneakyThrow, so these pass decode's RuntimeException handler unwrapped, while
 * runtime failures become a CodecException.
 */
package com.valmerel.io.gwcfg.core.model.codec.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.codec.GwCfgJsonValueUtils;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonNumberCodec;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonObjectCodec;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonStringCodec;
import com.valmerel.io.gwcfg.core.model.system.codec.GwCfgTimestampNumberCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base JSON-Object codec, with helpers for reading typed properties from the property map.
 */
public abstract class AbstractGwCfgJsonObjectCodec<T> implements IGwCfgJsonObjectCodec<T> {

    //--------------- INTERFACE --------------------------------------------------------------------------------------

    @Override
    public T decode( final Map<String, Object> data ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);
        try {
            // The unchecked cast to T is not verified at runtime; a decodeValue result of another
            // type fails later at the caller.
            return (T) this.decodeValue(data);
        } catch( final RuntimeException ex ) {
            throw new CodecException("internal decoding error", ex);
        }
    }

    @Override
    public Map<String, Object> encode( final T value ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(value);
        try {
            // A new map per call keeps results independent, and the LinkedHashMap preserves the
            // order in which encodeValue puts properties.
            final LinkedHashMap<String, Object> data   = new LinkedHashMap<>();
            this.encodeValue(value, data);
            return data;
        } catch( final RuntimeException ex ) {
            throw new CodecException("internal encoding error", ex);
        }
    }

    //--------------- IMPLEMENTATION ---------------------------------------------------------------------------------

    /**
     * Decodes a single JSON-Object property map into its model object.
     */
    public abstract Object decodeValue( final Map data );

    /**
     * Encodes a model object into the supplied JSON-Object property map.
     */
    public abstract void encodeValue( final T data, final LinkedHashMap<String, Object> output );

    //--------------- HELPERS ----------------------------------------------------------------------------------------

    private Object doDecodeProperty( final boolean optional, final Map<String, Object> data, final String name ) throws CodecException {
        // Map.get gives null both for an absent key and for a key mapped to null, so both cases
        // are handled alike below.
        final Object    value   = data.get(name);
        if( value != null ) {
            return value; // property loaded successfully
        }
        // property missing or null...
        if( !optional ) {
            // Example: a mandatory "passw" absent from the map ends here with "mandatory property
            // missing or null: passw".
            throw new InvalidInputException("mandatory property missing or null: " + name);
        } else {
            return null; // non-mandatory property missing or null
        }
    }

    /**
     * Safely load JSON-String property from supplied map or get null.
     */
    private String doDecodeString( final boolean optional, final Map<String, Object> data, final String name ) throws CodecException {
        final Object    value   = this.doDecodeProperty(optional, data, name);
        if( value == null ) {
            return null;
        } else {
            final String    typedValue  = GwCfgJsonValueUtils.safeToUtf8String(value);
            if( typedValue == null ) {
                // Example: "passw" holding the Integer 5 fails with "invalid property value type -
                // property: passw - exp.: String, got: Integer".
                throw new InvalidInputException("invalid property value type - property: " + name + " - exp.: String, got: " + value.getClass().getSimpleName());
            }
            return typedValue;
        }
    }

    /**
     * Safely load JSON-Boolean property from supplied map or get null.
     */
    private Boolean doDecodeBoolean( final boolean optional, final Map<String, Object> data, final String name ) throws CodecException {
        final Object    value   = this.doDecodeProperty(optional, data, name);
        if( value == null ) {
            return null;
        } else {
            final Boolean   typedValue  = GwCfgJsonValueUtils.safeToBoolean(value);
            if( typedValue == null ) {
                throw new InvalidInputException("invalid property value type - property: " + name + " - exp.: Boolean, got: " + value.getClass().getSimpleName());
            }
            return typedValue;
        }
    }

    /**
     * Safely load JSON-Number property from supplied map or get null.
     */
    private Number doDecodeNumber( final boolean optional, final Map<String, Object> data, final String name ) throws CodecException {
        final Object    value   = this.doDecodeProperty(optional, data, name);
        if( value == null ) {
            return null;
        } else {
            // Any Number subclass is accepted as it stands, such as Integer, Long or Double; no
            // range or integer check is made.
            final Number    typedValue  = GwCfgJsonValueUtils.safeToNumber(value);
            if( typedValue == null ) {
                throw new InvalidInputException("invalid property value type - property: " + name + " - exp.: Number, got: " + value.getClass().getSimpleName());
            }
            return typedValue;
        }
    }

    /**
     * Safely load JSON-Object property from supplied map or get null.
     */
    private Map<String, Object> doDecodeObjectMap( final boolean optional, final Map<String, Object> data, final String name ) throws CodecException {
        final Object    value   = this.doDecodeProperty(optional, data, name);
        if( value == null ) {
            return null;
        } else {
            // safeToObjectMap only casts, so the caller gets the very map stored under the
            // property; its key types are not checked.
            final Map<String, Object>   typedValue  = GwCfgJsonValueUtils.safeToObjectMap(value);
            if( typedValue == null ) {
                throw new InvalidInputException("invalid property value type - property: " + name + " - exp.: ObjectMap, got: " + value.getClass().getSimpleName());
            }
            return typedValue;
        }
    }

    /**
     * Safely load JSON-Array property from supplied map or get null.
     */
    private List<Object> doDecodeArray( final boolean optional, final Map<String, Object> data, final String name ) throws CodecException {
        final Object    value   = this.doDecodeProperty(optional, data, name);
        if( value == null ) {
            return null;
        } else {
            // Elements of the list are not type-checked here.
            final List<Object>  typedValue  = GwCfgJsonValueUtils.safeToList(value);
            if( typedValue == null ) {
                throw new InvalidInputException("invalid property value type - property: " + name + " - exp.: List(array), got: " + value.getClass().getSimpleName());
            }
            return typedValue;
        }
    }

    /**
     * Decodes a JSON-Number property into a domain value with the supplied number codec.
     */
    private <P> P doDecodeNumberValue( final boolean optional, final Map<String, Object> data, final String name, final IGwCfgJsonNumberCodec<P> codec ) throws CodecException {
        // The nested codec sees only a non-null Number: absence is settled by doDecodeNumber
        // first, so an absent optional value gives null without calling the codec.
        final Number jsonValue  = this.doDecodeNumber(optional, data, name);
        if( jsonValue == null ) {
            return null;
        } else {
            try {
                return codec.decode(jsonValue);
            } catch( final CodecException ex ) {
                // Wrapping adds the property name to a nested codec's failure, keeping the
                // original as cause.
                throw new InvalidInputException("invalid property value - property: " + name, ex);
            }
        }
    }

    /**
     * Decodes a JSON-String property into a domain value with the supplied string codec.
     */
    private <P> P doDecodeStringValue( final boolean optional, final Map<String, Object> data, final String name, final IGwCfgJsonStringCodec<P> codec ) throws CodecException {
        final String    jsonValue   = this.doDecodeString(optional, data, name);
        if( jsonValue == null ) {
            return null;
        } else {
            try {
                return codec.decode(jsonValue);
            } catch( final CodecException ex ) {
                throw new InvalidInputException("invalid property value - property: " + name, ex);
            }
        }
    }

    /**
     * Decodes a nested JSON-Object property into its model object with the supplied object codec.
     */
    private <P> P doDecodeObject( final boolean optional, final Map<String, Object> data, final String name, final IGwCfgJsonObjectCodec<P> decodeObject ) throws CodecException {
        final Map<String, Object> objMap   = this.doDecodeObjectMap(optional, data, name);
        if( objMap == null ) {
            return null;
        } else {
            try {
                // Decoding recurses into the nested object codec, whose own property failures are
                // wrapped again here, so a deep failure carries one wrapper per nesting level.
                return decodeObject.decode(objMap);
            } catch( final CodecException ex ) {
                throw new InvalidInputException("invalid property value - property: " + name, ex);
            }
        }
    }

    //--------------- HELPERS - DATA-TYPE SPECIFIC -------------------------------------------------------------------

    public final boolean decodeOptionalBoolean( final String property, final Map data ) {
        try {
            // Reads the property as mandatory (optional=false): a missing or null property throws
            // InvalidInputException, so the Boolean is never null and unboxes to the primitive
            // result.
            return this.doDecodeBoolean(false, data, property);
        } catch( final Throwable ex ) {
            // Catching Throwable and rethrowing through sneakyThrow lets a checked CodecException
            // escape a method that declares none; the throw keyword satisfies the compiler, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Decodes the mandatory "signal" number property.
     */
    public final Number decodeSignal( final Map data ) {
        try {
            // Any Number subclass is returned without conversion; a non-number value fails with
            // the property type message.
            return this.doDecodeNumber(false, data, "signal");
        } catch( final Throwable ex ) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Mandatory number property decoded by the given timestamp codec; that codec's failures arrive
     * wrapped with the property name.
     */
    public final Object decodeTimestamp( final Map data, final String property, final GwCfgTimestampNumberCodec decodeTimestamp ) {
        try {
            return this.doDecodeNumberValue(false, data, property, decodeTimestamp);
        } catch( final Throwable ex ) {
            throw sneakyThrow(ex);
        }
    }

    public final String decodeOptionalString( final String property, final Map data ) {
        try {
            // Mandatory read (optional=false): a missing or null property throws instead of
            // returning null, so the result is never null.
            return this.doDecodeString(false, data, property);
        } catch( final Throwable ex ) {
            throw sneakyThrow(ex);
        }
    }

    public final Number decodeNumber( final String property, final Map data ) {
        try {
            // Optional read (optional=true): an absent or null property returns null, so callers
            // must handle null before unboxing or using the number.
            return this.doDecodeNumber(true, data, property);
        } catch( final Throwable ex ) {
            throw sneakyThrow(ex);
        }
    }

    public final Object decodeObject( final Map data, final String name, final AbstractGwCfgJsonObjectCodec decodeObject ) {
        try {
            // Optional: an absent nested object returns null without calling the nested codec; a
            // present one is decoded by it, which may recurse through these same helpers.
            return this.doDecodeObject(true, data, name, decodeObject);
        } catch( final Throwable ex ) {
            throw sneakyThrow(ex);
        }
    }

    public final String decodeString( final String property, final Map data ) {
        try {
            // Optional string read: null for an absent or null property, InvalidInputException for
            // a non-string value.
            return this.doDecodeString(true, data, property);
        } catch( final Throwable ex ) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows any throwable, including checked codec exceptions, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws E {
        // The cast to the type variable E is unchecked and erased, so the original throwable,
        // checked or not, is thrown as it is.
        throw (E) thrown;
    }

}
