/*
 * Base bean with property change support and property-based equals, hashCode and toString.
 * Listeners live in a per-instance PropertyChangeSupport whose event source is the bean itself,
 * and the object methods read every readable property except class through BeansUtils.
 */
package com.valmerel.iclc.model.core.beans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A base core bean. Supports firing property change events.
 */
public abstract class AbstractSimpleBean
{
    // =============================================================================================
    // Instance Fields
    // =============================================================================================
    private final transient PropertyChangeSupport pcs = new PropertyChangeSupport (this);

    public void addPropertyChangeListener (PropertyChangeListener pcl)
    {
        pcs.addPropertyChangeListener (pcl);
    }

    public void removePropertyChangeListener (PropertyChangeListener pcl)
    {
        pcs.removePropertyChangeListener (pcl);
    }

    public void addPropertyChangeListener (String propName,
                                           PropertyChangeListener pcl)
    {
        pcs.addPropertyChangeListener (propName, pcl);
    }

    public void removePropertyChangeListener (String propName,
                                              PropertyChangeListener pcl)
    {
        pcs.removePropertyChangeListener (propName, pcl);
    }

    /**
     * Always fires under the name "value", so listeners added for any other property name never
     * receive it; nothing fires when both values are equal and non-null.
     */
    public final void firePropertyChange (Object oldValue, Object newValue)
    {
        pcs.firePropertyChange ("value", oldValue, newValue);
    }

    /**
     * Equal only when classes match and each property compares equal, skipping properties that
     * point back at their own beans.
     */
    @Override
    public boolean equals (Object obj)
    {
        return BeansUtils.defaultEquals (this, obj);
    }

    @Override
    public int hashCode ()
    {
        return BeansUtils.defaultHashCode (this);
    }

    @Override
    public String toString ()
    {
        return BeansUtils.toString (this);
    }
}
