/*
 * Holds an endpoint address as a non-empty type label plus a non-null details object, both fixed
 * at construction. Subclasses supply the type and toDisplayableString, and the details value is
 * kept as Object and cast back to D when read.
 */
package com.valmerel.iclc.io.conn.address.impl;

import app.text.StringOps;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public abstract class AbstractEpAddress<D>
extends AbstractComplexPojo
implements IEpAddress {
    
    public final Object details;
    public final String type;
    
    public
    AbstractEpAddress(final String type, final D details)
            throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty(type);
        ArgUtils.assertNotNull(details);

        this.details = (Object)details;
        this.type    = type;
    }

    @Override
    public D
    getDetails() {
        // The cast to D is unchecked. It holds because only the constructor writes this field, and
        // the constructor takes a D.
        return (D) this.details;
    }

    @Override
    public String
    getType() {
        return this.type;
    }
    
    @Override
    public String
    toString() {
        return StringOps.appendObjectString(
            (new StringBuilder("["))
            .append(this.type).append(": "),
            this.details,
            "]"
        );
    }
}
