/*
 * Maps a CsrErrorCode back to the name of a static final CsrErrorCode constant holding an equal
 * value. The constructor collects matching fields once from the given classes. getMnemonic then
 * reads each field reflectively on every call and returns the first name whose value equals the
 * argument, or null when none does. A field that cannot be read is logged and counts as no match.
 */
package com.valmerel.io.csr.core.model.protocol;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CsrErrorCodeMnemonicUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(CsrErrorCodeMnemonicUtils.class);
    
    private final List<Field> constEcFields;
    
    public CsrErrorCodeMnemonicUtils(Class<?>[] classes)
    throws IllegalArgumentException {
        this.constEcFields = getEcConstFields(classes); 
    }
    
    private CsrErrorCode doGetFieldEcValue(Field field) {
        
        try {
            // The null target works because only static fields are collected. An access failure is
            // logged and yields null, and ec.equals(null) in getMnemonic is false, so that field
            // is simply skipped.
            return (CsrErrorCode) field.get(null);
        } catch (IllegalAccessException e) {
            LOGGER.error("failed to access field: " + field, e);
        } catch (RuntimeException e) {
            LOGGER.error("internal error - field: " + field, e);
        }
        
        return null;
    }
    
    /**
     * Only fields declared directly in each class are scanned, not inherited ones. The field type
     * must be exactly CsrErrorCode, so fields declared as a subtype or supertype are left out.
     * Result order follows the classes array and then getDeclaredFields, which guarantees no
     * particular order.
     */
    public static List<Field> getEcConstFields(Class<?>[] classes) 
    throws IllegalArgumentException {
        
        ArgUtils.assertNotNull(classes);
        
        List<Field> resultList = new ArrayList<Field>();
        
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                int modifier = f.getModifiers();
                
                if (!CsrErrorCode.class.equals(f.getType())) {
                    continue;
                }

                if (!Modifier.isStatic(modifier)) {
                    continue;
                }

                if (!Modifier.isFinal(modifier)) {
                    continue;
                }

                resultList.add(f);
            }
        }
        
        return resultList;
    }

    public String getMnemonic(CsrErrorCode ec)
    throws IllegalArgumentException {
        
        ArgUtils.assertNotNull(ec);
        
        Iterator<Field> itor = this.constEcFields.iterator();
        while (itor.hasNext()) {
            Field f = itor.next();

            CsrErrorCode fec = doGetFieldEcValue(f);
            
            // Equality comes from CsrErrorCode's inherited equals; when two constants hold equal
            // codes, the first one in field order supplies the name.
            if (ec.equals(fec)) {
                return f.getName();
            }
        }
        
        return null;
    }
	
}
