/*
 * Gives beans value semantics by delegating equals, hashCode and toString to the deep BeansUtils
 * variants, replacing the inherited shallow ones.
 */
package com.valmerel.iclc.model.core.beans;

public abstract class AbstractComplexBean extends AbstractSimpleBean
{
    @Override
    public boolean equals (Object obj)
    {
        return BeansUtils.deepEquals (this, obj);
    }

    @Override
    public int hashCode ()
    {
        return BeansUtils.deepHashCode (this);
    }

    @Override
    public String toString ()
    {
        return BeansUtils.deepToString (this);
    }
}
