/*
 * Collects, per class, the instance fields that AbstractSimplePojo uses for reflective equals,
 * hashCode and toString, and keeps each list, unmodifiable, in a concurrent map.
 */
package com.valmerel.iclc.model.core.pojo;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PojoUtils {

	// caches the non static fields per class
	private static final Map<Class<?>, List<Field>> fieldsCache = new ConcurrentHashMap<>();

	private PojoUtils() {
	}

	public static List<Field> getFields(final Class<?> cls) {
		ArgUtils.assertNotNull(cls);
		if (!fieldsCache.containsKey(cls)) {
			final List<Field> result = new ArrayList<>();
			// Walks from the class up to, but not including, Object, so the class's own fields
			// come first, then each superclass's; a field hidden by a subclass appears once per
			// declaring class.
			for (Class<?> c = cls; (c != null) && (c != Object.class); c = c.getSuperclass()) {
				final Field[] fields = c.getDeclaredFields();
				if ((fields != null) && (fields.length != 0)) {
					for (final Field field : fields) {
						if (!Modifier.isStatic(field.getModifiers())) {
							// Makes private fields readable through field.get later on.
							field.setAccessible(true);
							result.add(field);
						}
					}
				}
				if (!c.isInterface()) {
					for (final Class<?> iface : c.getInterfaces()) {
						result.addAll(getFields(iface));
					}
				}
			}
			fieldsCache.put(cls, Collections.unmodifiableList(result));
		}
		return fieldsCache.get(cls);
	}

}
