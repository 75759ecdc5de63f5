package com.valmerel.io.csr.core.cmd.core;

/**
 * The empty request or response of a CSR command that carries no payload; use the single INSTANCE.
 */
public final class CsrEmpty {

    public static final CsrEmpty INSTANCE = new CsrEmpty();

    private CsrEmpty() {
    }

    @Override
    public String toString() {
        return "CsrEmpty";
    }
}
