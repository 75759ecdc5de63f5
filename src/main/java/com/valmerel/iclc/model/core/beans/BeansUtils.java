package com.valmerel.iclc.model.core.beans;

import com.valmerel.iclc.model.core.beans.exception.BeanPropertyReadException;
import com.valmerel.iclc.model.core.beans.exception.BeanPropertyWriteException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.iclc.utils.lang.HashCodeUtils;
import com.valmerel.iclc.utils.lang.string.StringUtils;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflective equals, hashCode and toString over JavaBeans properties. Every getter found is
 * invoked, so getters with side effects run on each call.
 */
public final class BeansUtils
{
    /**
     * Introspector reports getClass() as the property "class". It is skipped because equality
     * checks the runtime class separately and the string form prints the simple name once at the
     * start.
     */
    public static final String PROPERTY_CLASS_NAME = "class";

    public static final String OBJECT_STRING_PREFIX = "[";
    public static final String OBJECT_STRING_SUFFIX = "]";
    public static final String OBJECT_STRING_PROPERTY_SEPARATOR = ",";
    public static final String OBJECT_STRING_PROPERTY_NAME_VALUE_SEPARATOR = "=";

    public static final String PD_NAME_CLASS = "class";

    /**
     * Seed of the property hashes. A bean with no readable properties hashes to 21, and one whose
     * only property returns itself hashes to 22.
     */
    private static final int INITIAL_HASH_CODE = 21;

    private BeansUtils ()
    {
    }

    /*
     * Returns the list of properties read methods according to the bean specification, optionally
     * excluding the 'class' property. This method analyzes the given type and it's base types.
     */
    public static Method[] getPropertiesReadMethods (Class<?> type, boolean excludePropertyClass) throws IllegalArgumentException,
            IllegalStateException
    {
        ArgUtils.assertNotNull (type);
        // Interfaces are rejected here; only getPropertyDescriptor accepts them.
        if (type.isInterface ())
        {
            throw new IllegalArgumentException ("interfaces not supported");
        }
        PropertyDescriptor[] pds;

        try
        {
            final BeanInfo info = Introspector.getBeanInfo (type);
            pds = info.getPropertyDescriptors ();
        }
        catch (IntrospectionException e)
        {
            throw new IllegalStateException (e);
        }

        final List<Method> methods = new ArrayList<Method> ();

        for (int i = 0; i < pds.length; i++)
        {
            if (excludePropertyClass && pds[i].getName ().equals (PD_NAME_CLASS))
            {
                continue;
            }
            final Method m = pds[i].getReadMethod ();
            // Write-only properties have no read method and are left out.
            if (m != null)
            {
                methods.add (m);
            }
        }
        return methods.toArray (new Method[methods.size ()]);
    }

    /*
     * Cache holder (class-->Methods[])
     */
    private static final Map<Class<?>, Method[]> readMethodsCache = new HashMap<Class<?>, Method[]> ();

    /*
     * Returns a list of read methods for the given class. Returned result is cached.
     */
    private static Method[] internalGetReadMethods (Class<?> type)
    {
        Method[] result;

        // Lookup and insert run under one lock so concurrent callers do not both introspect. The
        // cached array is shared by all callers and must not be modified.
        synchronized (BeansUtils.readMethodsCache)
        {
            result = readMethodsCache.get (type);
            if (result == null)
            {
                result = getPropertiesReadMethods (type, true);
                readMethodsCache.put (type, result);
            }
        }
        return result;
    }

    /**
     * This method compares o1 and o2 properties according to the bean property specification. The
     * property deep-equality method
     * {@link EqualsUtils#areEqualDeep(Object, Object)}
     * is used to compare the property values.
     * Properties referencing the compared objects themselves are treated as equal.
     */
    public static boolean deepEquals (Object o1, Object o2) throws IllegalStateException
    {
        if (o1 == o2) return true;
        if (o1 == null || o2 == null) return false;

        // Exact class match, so a subclass instance never equals a base instance; this keeps the
        // relation symmetric.
        if (!o1.getClass ().equals (o2.getClass ())) return false;

        try
        {
            final Method[] methods = internalGetReadMethods (o1.getClass ());

            for (int i = 0; i < methods.length; i++)
            {
                final Object p1 = methods[i].invoke (o1);
                final Object p2 = methods[i].invoke (o2);
                // A property is skipped when each object returns itself, or when each returns the
                // other, since comparing those would recurse back into equals. Longer cycles are
                // not detected.
                if (((p1 != o1) || (p2 != o2)) && ((p2 != o1) || (p1 != o2)))
                {
                    if (!EqualsUtils.areEqualDeep (p1, p2)) return false;
                }
            }
            return true;
        }
        catch (Exception e)
        {
            // Any failure, including an exception thrown by a getter, becomes
            // IllegalStateException.
            throw new IllegalStateException ("internal error", e);
        }
    }

    /**
     * Generates a hashcode for the receiver object based on its properties, using deep hash codes.
     * A property referencing the object itself only increments the hash code.
     */
    public static int deepHashCode (Object o) throws IllegalStateException
    {
        if (o == null) return 0;

        try
        {
            final Method[] methods = internalGetReadMethods (o.getClass ());

            int sum = INITIAL_HASH_CODE;

            for (int i = 0, sz = methods.length; i < sz; i++)
            {
                final Object p = methods[i].invoke (o);
                // A getter returning the object itself adds 1 instead of hashing the object, which
                // would recurse.
                if (p == o)
                {
                    sum++;
                }
                else
                {
                    sum = HashCodeUtils.addDeepHashCode (sum, p);
                }
            }

            return sum;
        }
        catch (Exception e)
        {
            throw new IllegalStateException ("internal error", e); //$NON-NLS-1$
        }
    }

    /**
     * Returns a string with the receiver object properties. This method uses
     * {@link StringUtils#sbAppend(StringBuilder, Object)}
     * method to append every property value. Cyclic references protection is not provided.
     */
    public static String deepToString (Object o) throws IllegalStateException
    {
        // null gives "null"; any other object gives e.g. "[class=Point,x=1,y=2]".
        if (o == null) return "null";

        StringBuilder sb = initToStringSb (o.getClass ());

        try
        {
            // Introspects afresh rather than using the cache, and walks every property except
            // class. A property without a read method makes readProperty fail, which ends in
            // IllegalStateException.
            final BeanInfo info = Introspector.getBeanInfo (o.getClass ());
            final PropertyDescriptor[] pds = info.getPropertyDescriptors ();

            for (int i = 0, sz = pds.length; i < sz; i++)
            {
                final PropertyDescriptor pd = pds[i];
                final String name = pd.getName ();
                if (name.equals (PROPERTY_CLASS_NAME) || pd.getReadMethod () == null)
                {
                    continue;
                }
                final Object value = readProperty (o, pd);
                sb.append (OBJECT_STRING_PROPERTY_SEPARATOR);
                sb.append (name);
                sb.append (OBJECT_STRING_PROPERTY_NAME_VALUE_SEPARATOR);
                // Only formatting the value is guarded; a failing getter above aborts the whole
                // string.
                try
                {
                    StringUtils.sbAppend (sb, value);
                }
                catch (RuntimeException e)
                {
                    sb.append ("'N/A - internal error: " + e.toString () + "'");
                }
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException ("failed to fetch properties", e);
        }

        return concludeToStringSb (sb);
    }

    /*
     * Initializes a string builder for the toString methods.
     */
    private static StringBuilder initToStringSb (Class<?> type)
    {
        final StringBuilder sb = new StringBuilder ();

        sb.append (OBJECT_STRING_PREFIX); //$NON-NLS-1$
        sb.append (PROPERTY_CLASS_NAME);
        sb.append (OBJECT_STRING_PROPERTY_NAME_VALUE_SEPARATOR);
        sb.append (type.getSimpleName ());

        return sb;
    }

    /*
     * Concludes a string builder used by a toString method and returns it's result.
     */
    private static String concludeToStringSb (StringBuilder sb)
    {
        sb.append (OBJECT_STRING_SUFFIX);

        return sb.toString ();
    }

    /*
     * Recursively add properties to given list.
     */
    private static void getInterfacePropertyDescriptors (List<PropertyDescriptor> pds, Class<?> type)
            throws IntrospectionException
    {
        // Collects depth-first. An interface reached by two paths contributes its descriptors
        // twice, and the first match by name wins.
        final PropertyDescriptor[] ps = Introspector.getBeanInfo (type).getPropertyDescriptors ();

        for (int i = 0; i < ps.length; i++)
        {
            pds.add (ps[i]);
        }

        final Class<?>[] ifaces = type.getInterfaces ();
        for (int i = 0; i < ifaces.length; i++)
        {
            getInterfacePropertyDescriptors (pds, ifaces[i]);
        }
    }

    /**
     * Return the property descriptor for given name and class. It also support interfaces
     * properties
     *
     * @param type the root bean class
     * @param name the property name
     * @return the property descriptor, or null if a class cannot be introspected.
     * @throws IllegalArgumentException if the property descriptor is not found.
     */
    public static PropertyDescriptor getPropertyDescriptor (Class<?> type, String name) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull (type);
        ArgUtils.assertNotNull (name);

        // Superinterfaces are walked one by one so getters an interface inherits are also found.
        if (type.isInterface ())
        {
            /*
             * Interface not support by introspector.
             */
            try
            {
                List<PropertyDescriptor> pds = new ArrayList<PropertyDescriptor> ();

                getInterfacePropertyDescriptors (pds, type);

                if (pds.size () > 0)
                {
                    final PropertyDescriptor[] pdvs = pds.toArray (new PropertyDescriptor[pds.size ()]);

                    for (int i = 0; i < pdvs.length; i++)
                    {
                        final PropertyDescriptor pd = pdvs[i];
                        if (pd.getName ().equals (name)) return pd;
                    }
                }
            }
            catch (IntrospectionException e)
            {
                // do nothing
            }

        }
        else
        {
            try
            {
                final BeanInfo info = Introspector.getBeanInfo (type);
                final PropertyDescriptor[] pds = info.getPropertyDescriptors ();

                for (int i = 0; i < pds.length; i++)
                {
                    final PropertyDescriptor pd = pds[i];
                    if (pd.getName ().equals (name)) return pd;
                }
            }
            catch (IntrospectionException e)
            {
                return null;
            }
        }

        // Reached when no descriptor matches, and also when introspecting an interface fails. For
        // a class, a failed introspection returns null instead.
        throw new IllegalArgumentException ("Could not find property with name " + name + " in class " + type);
    }

    /**
     * Reads the property of the given object as defined by the specified {@link PropertyDescriptor}.
     * Encapsulates the specific invocation target exception into the thrown exception.
     *
     * @param o the object
     * @param pd the property descriptor
     * @return the property value
     * @throws IllegalArgumentException if one of the parameters is null or the property do not have
     *             a read method
     * @throws BeanPropertyReadException if an underlying exception occurs
     */
    public static Object readProperty (Object o, PropertyDescriptor pd) throws IllegalArgumentException,
            BeanPropertyReadException
    {
        ArgUtils.assertNotNull (o);
        ArgUtils.assertNotNull (pd);

        try
        {
            final Method method = pd.getReadMethod ();
            // This IllegalArgumentException is caught below and reaches the caller as
            // BeanPropertyReadException.
            if (method == null)
            {
                throw new IllegalArgumentException (pd.getName () + " property does not have a read method."); //$NON-NLS-1$
            }
            // Lets getters not accessible from this package, such as those of a non-public class,
            // be invoked.
            if (!method.isAccessible ())
            {
                method.setAccessible (true);
            }
            return method.invoke (o);
        }
        catch (InvocationTargetException e)
        {
            // Unwraps so the exception carries the getter's own failure rather than the reflection
            // wrapper.
            throw new BeanPropertyReadException (pd.getName (), e.getCause ());
        }
        catch (Exception e)
        {
            throw new BeanPropertyReadException (pd.getName (), e);
        }
    }

    /**
     * Writes a new value to the property of the object, as defined by the specified
     * {@link PropertyDescriptor}. Encapsulates the specific invocation target exception into the
     * thrown exception.
     *
     * @param o the object
     * @param pd the property descriptor
     * @param value the value
     * @throws IllegalArgumentException if one of the parameters is null or the property do not have
     *             a write method
     * @throws BeanPropertyWriteException if an underlying exception occurs
     * @throws IllegalStateException if an underlying exception occurs
     */
    public static void writeProperty (Object o, PropertyDescriptor pd, Object value) throws IllegalArgumentException,
            BeanPropertyWriteException, IllegalStateException
    {
        ArgUtils.assertNotNull (o);
        ArgUtils.assertNotNull (pd);

        try
        {
            final Method method = pd.getWriteMethod ();
            // As in readProperty, a missing setter is caught below and comes out as
            // BeanPropertyWriteException.
            if (method == null)
            {
                throw new IllegalArgumentException (pd.getName () + " property does not have a write method."); //$NON-NLS-1$
            }
            if (!method.isAccessible ())
            {
                method.setAccessible (true);
            }

            method.invoke (o, value);
        }
        catch (InvocationTargetException e)
        {
            // A setter's own exception leaves as IllegalStateException wrapping it. Because it is
            // thrown from a catch block, the clause below does not rewrap it.
            throw new IllegalStateException (e.getCause ());
        }
        catch (Exception e)
        {
            throw new BeanPropertyWriteException (pd.getName (), e);
        }
    }

    /**
     * Returns a string with the properties of the referenced object, skipping properties whose
     * read method declares exceptions. Failures are reported in the returned string instead of
     * being thrown.
     */
    public static String safeDeepToString (Object o)
    {
        if (o == null) return "null"; //$NON-NLS-1$

        final StringBuilder sb = initToStringSb (o.getClass ());

        try
        {
            final BeanInfo info = Introspector.getBeanInfo (o.getClass ());
            final PropertyDescriptor[] pds = info.getPropertyDescriptors ();

            for (int i = 0, sz = pds.length; i < sz; i++)
            {
                final PropertyDescriptor pd = pds[i];
                final String name = pd.getName ();
                if (name.equals (PROPERTY_CLASS_NAME))
                {
                    continue;
                }
                final Method method = pd.getReadMethod ();
                // Write-only properties and getters with any throws clause are skipped, so nothing
                // is read from them.
                if (method == null || method.getExceptionTypes ().length > 0)
                {
                    continue;
                }
                // Called without setAccessible, so a getter that cannot be reached from here fails
                // and ends the loop.
                final Object value = method.invoke (o);
                sb.append (OBJECT_STRING_PROPERTY_SEPARATOR);
                sb.append (name);
                sb.append (OBJECT_STRING_PROPERTY_NAME_VALUE_SEPARATOR);
                try
                {
                    StringUtils.sbAppend (sb, value);
                }
                catch (RuntimeException e)
                {
                    sb.append ("'N/A - internal error: " + e.toString () + "'");
                }
            }
        }
        catch (Exception e)
        {
            // Stops at the first failure but keeps what was appended, e.g. "[class=Foo,a=1{{ERROR:
            // failed to evaluate properties}}]".
            sb.append ("{{ERROR: failed to evaluate properties}}");
        }

        return concludeToStringSb (sb);
    }

    /**
     * Returns a string with the public properties of the receiver object.
     *
     * @throws IllegalStateException if an unexpected exception is thrown
     */
    public static String toString (Object o) throws IllegalStateException
    {
        if (o == null) return "null"; //$NON-NLS-1$

        final StringBuilder sb = initToStringSb (o.getClass ());

        try
        {
            final BeanInfo info = Introspector.getBeanInfo (o.getClass ());
            final PropertyDescriptor[] pds = info.getPropertyDescriptors ();

            for (int i = 0, sz = pds.length; i < sz; i++)
            {
                final PropertyDescriptor pd = pds[i];
                final String name = pd.getName ();
                if (name.equals (PROPERTY_CLASS_NAME) || pd.getReadMethod () == null)
                {
                    continue;
                }
                final Object value = readProperty (o, pd);
                sb.append (OBJECT_STRING_PROPERTY_SEPARATOR);
                sb.append (name);
                sb.append (OBJECT_STRING_PROPERTY_NAME_VALUE_SEPARATOR);
                try
                {
                    // Appends value.toString(), or "null" for null, so nested beans print in their
                    // own form. A throwing toString is shown inline instead.
                    sb.append (value);
                }
                catch (RuntimeException e)
                {
                    sb.append ("'N/A - internal error: " + e.toString () + "'");
                }
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException ("failed to fetch properties", e);
        }

        return concludeToStringSb (sb);
    }

    /**
     * Returns the read method of the first property whose name the given property string ends
     * with, or null if there is none.
     */
    public static Method getPropertyReadMethod (Class<?> type, String property) throws IllegalArgumentException,
            IllegalStateException
    {
        ArgUtils.assertNotNull (type);
        ArgUtils.assertNotNull (property);

        if (type.isInterface ())
        {
            throw new IllegalArgumentException ("interfaces not supported");
        }

        PropertyDescriptor[] pds;

        try
        {
            final BeanInfo info = Introspector.getBeanInfo (type);
            pds = info.getPropertyDescriptors ();
        }
        catch (IntrospectionException e)
        {
            throw new IllegalStateException (e);
        }

        for (int i = 0; i < pds.length; i++)
        {
            // Suffix match: "order.customer.name" matches the property "name", but so does
            // "surname". The first descriptor that matches wins. Null also comes back when the
            // matching property has no read method.
            if (property.endsWith (pds[i].getName ()))
            {
                return pds[i].getReadMethod ();
            }
        }
        return null;
    }

    /**
     * Returns the list all of properties as defined by the bean specification, including the 'class'
     * property. This method analyzes the given type and it's base types. Does not support
     * interfaces.
     */
    public static PropertyDescriptor[] getPropertyDescriptors (Class<?> type) throws IllegalArgumentException,
            IllegalStateException
    {
        ArgUtils.assertNotNull (type);
        // Unlike getPropertiesReadMethods, keeps the class property and write-only properties.
        if (type.isInterface ())
        {
            throw new IllegalArgumentException ("interfaces not supported");
        }
        PropertyDescriptor[] pds;

        try
        {
            final BeanInfo info = Introspector.getBeanInfo (type);
            pds = info.getPropertyDescriptors ();
        }
        catch (IntrospectionException e)
        {
            throw new IllegalStateException (e);
        }

        return pds;
    }

    /**
     * This method compares o1 and o2 properties according to the bean property specification. The
     * property equality method
     * {@link EqualsUtils#areEqual(Object, Object)}
     * is used to compare the property values.
     */
    public static boolean defaultEquals (Object o1, Object o2) throws IllegalStateException
    {
        if (o1 == o2) return true;
        if (o1 == null || o2 == null) return false;

        // Same rules as deepEquals, but property values are compared with EqualsUtils.areEqual
        // instead of the deep form.
        if (!o1.getClass ().equals (o2.getClass ())) return false;

        try
        {
            final Method[] methods = internalGetReadMethods (o1.getClass ());

            for (int i = 0; i < methods.length; i++)
            {
                final Object p1 = methods[i].invoke (o1);
                final Object p2 = methods[i].invoke (o2);
                if (((p1 != o1) || (p2 != o2)) && ((p2 != o1) || (p1 != o2)))
                {
                    if (!EqualsUtils.areEqual (p1, p2)) return false;
                }
            }
            return true;
        }
        catch (Exception e)
        {
            throw new IllegalStateException ("internal error", e);
        }
    }

    /**
     * Generates a hashcode for this object based on its properties.
     * A property referencing the object itself only increments the hash code.
     */
    public static int defaultHashCode (Object o) throws IllegalStateException
    {
        if (o == null) return 0;

        try
        {
            final Method[] methods = internalGetReadMethods (o.getClass ());

            int sum = INITIAL_HASH_CODE;

            for (int i = 0, sz = methods.length; i < sz; i++)
            {
                final Object p = methods[i].invoke (o);
                // Same self-reference rule as deepHashCode; other values are hashed with
                // addHashCode rather than the deep form.
                if (p == o)
                {
                    sum++;
                }
                else
                {
                    sum = HashCodeUtils.addHashCode (sum, p);
                }
            }

            return sum;
        }
        catch (Exception e)
        {
            throw new IllegalStateException ("internal error", e); //$NON-NLS-1$
        }
    }
}
