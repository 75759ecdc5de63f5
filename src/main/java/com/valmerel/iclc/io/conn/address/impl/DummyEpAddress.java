/*
 * Endpoint address of type "dummy" whose details can be any non-null object. Its display form is
 * "dummy:" followed by the details' string form, without the brackets that toString adds.
 */
package com.valmerel.iclc.io.conn.address.impl;

public class DummyEpAddress
extends AbstractEpAddress<Object> {

    public static final String EP_TYPE = "dummy";

    public
    DummyEpAddress(final Object details)
            throws IllegalArgumentException {
        super(DummyEpAddress.EP_TYPE, details);
    }

    @Override
    public String
    toDisplayableString() {
        return (DummyEpAddress.EP_TYPE+':'+this.details);
    }
}
