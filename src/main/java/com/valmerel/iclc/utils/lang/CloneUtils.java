/*
 * Copies objects through their public clone method and returns null for null input. The Date
 * overload calls clone directly. The generic overload finds clone by reflection, because Cloneable
 * declares no methods, and turns reflective failures into unchecked errors.
 */
package com.valmerel.iclc.utils.lang;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public final class CloneUtils {

    public static Date clone(Date pValue) {
        return pValue != null ? (Date)pValue.clone() : null;
    }

    public static <C extends Cloneable> C clone(C pClonable) {
        if (pClonable == null) {
            return null;
        }
        try {
            // getMethod finds only public methods. A class that keeps Object.clone protected
            // therefore ends in NoSuchMethodError.
            Method method = pClonable.getClass().getMethod(CLONE_METHOD_NAME);
            @SuppressWarnings("unchecked") C clone = (C)method.invoke((Object)pClonable);
            return clone;
        } catch (NoSuchMethodException exception) {
            throw new NoSuchMethodError(exception.toString());
        } catch (InvocationTargetException exception) {
            // Unwraps the exception thrown inside clone so that CloneFailedException carries the
            // real cause whenever one exists.
            Throwable cause = exception.getCause();
            if (cause != null) {
                throw new CloneFailedException(cause);
            }
            throw new CloneFailedException(exception);
        } catch (IllegalAccessException exception) {
            throw new CloneFailedException(exception);
        }
    }

    private CloneUtils() {
    }

    // reference to clone method name
    public static final String CLONE_METHOD_NAME = "clone";

    public static final class CloneFailedException extends RuntimeException {
        public CloneFailedException(Throwable pCause) {
            super(pCause);
        }

        static final long serialVersionUID = 1L;
    }
}
