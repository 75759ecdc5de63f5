package com.valmerel.io.csl.core;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.frame.CslErrorCode;
import com.valmerel.io.csl.core.frame.CslErrorConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CSL error code mnemonic utility.
 */
public final class CslErrorCodeMnemonicUtils {
    /**
     * Static logger, so failures reading fields are logged but never thrown to callers.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CslErrorCodeMnemonicUtils.class);

    // ----------------------------------------------------------------------------------------------------------------
    // members
    private final List<Field> constEcFields;

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @see CslErrorCodeMnemonicUtils
     */
    public CslErrorCodeMnemonicUtils() {
        // invoke super method
        super();

        // init members
        constEcFields = getEcConstFields(new Class[]{CslErrorConstants.class});
    }

    // ----------------------------------------------------------------------------------------------------------------
    // PRIVATE: HELPERS
    private CslErrorCode doGetFieldEcValue(Field field) {
        // Stays null when the field cannot be read, so getMnemonic skips that field instead of
        // failing.
        CslErrorCode err = null;
        try {
            // The null receiver works because getEcConstFields keeps only static fields.
            final Object obj = field.get(null);
            // The declared type is exactly CslErrorCode, so the value is either a CslErrorCode or
            // null.
            final CslErrorCode castErr = (CslErrorCode) obj;
            err = castErr;
        } catch (IllegalAccessException exc) {
            LOGGER.error("failed to access field: " + field, exc);
        } catch (RuntimeException exc) {
            LOGGER.error("internal error - field: " + field, exc);
        }
        return err;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // PUBLIC: HELPERS
    /**
     * Gets all <code>static final CslErrorCode</code> fields declared inside given classes.
     *
     * @param clsList the list of classes we are looking for <code>CslErrorCode</code> fields.
     * @return the list of fields (possibly empty).
     * @throws IllegalArgumentException in case of invalid arguments.
     */
    public static List<Field> getEcConstFields(Class<?>[] clsList) throws IllegalArgumentException {
        ArgUtils.assertNotNull(clsList);

        final List<Field> ret = new ArrayList<>();
        for (Class<?> cls : clsList) {
            // Only fields declared directly on each class are found; inherited constants are not.
            for (Field field : cls.getDeclaredFields()) {
                final int mod = field.getModifiers();
                // The type must match exactly; fields typed as a subclass or supertype are
                // skipped.
                if (CslErrorCode.class.equals(field.getType())
                        && Modifier.isStatic(mod) && Modifier.isFinal(mod)) {

                    ret.add(field);
                }
            }
        }

        return ret;
    }

    /**
     * Gets the error code mnemonic to given error code (if a mnemonic is defined).
     *
     * @param err the error code
     * @return the error code mnemonic (or <code>null</code>).
     * @throws IllegalArgumentException in case of invalid arguments.
     */
    public String getMnemonic(CslErrorCode err) throws IllegalArgumentException {
        ArgUtils.assertNotNull(err);

        // iterate all EC fields
        for (Field field : constEcFields) {
            // Each field is read again on every call; values are not cached.
            final CslErrorCode tmpErr = doGetFieldEcValue(field);
            if (err.equals(tmpErr)) {
                // If two constants hold equal values, the first in list order wins.
                // getDeclaredFields gives no guaranteed order.
                return field.getName();
            }
        }
        // No constant matched, including the case where no fields were found at all.
        return null;
    }
}
