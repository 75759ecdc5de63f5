/*
 * Non-instantiable holder for the pieces of an object string such as [class=Point,x=1,y=2] and the
 * class property's name.
 */
package com.valmerel.iclc.model.core;

public final class CoreModelConstants
{
    private CoreModelConstants ()
    {
    }

    public static final String OBJECT_STRING_PREFIX = "[";
    public static final String OBJECT_STRING_SUFFIX = "]";
    public static final String OBJECT_STRING_PROPERTY_SEPARATOR = ",";
    public static final String OBJECT_STRING_PROPERTY_NAME_VALUE_SEPARATOR = "=";

    public static final String PROPERTY_CLASS_NAME = "class";
}
