package net.cyritro.libcompmessaging;

public final class R {
    private R() {}
}
