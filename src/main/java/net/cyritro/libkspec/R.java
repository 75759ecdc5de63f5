package net.cyritro.libkspec;

public final class R {
    private R() {}
}
