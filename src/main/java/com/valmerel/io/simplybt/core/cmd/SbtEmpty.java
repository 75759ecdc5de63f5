package com.valmerel.io.simplybt.core.cmd;

/**
 * The empty request or response of a SBT command that carries no payload; use the single INSTANCE.
 */
public final class SbtEmpty {

    public static final SbtEmpty INSTANCE = new SbtEmpty();

    private SbtEmpty() {
    }

    @Override
    public String toString() {
        return "SbtEmpty";
    }
}
