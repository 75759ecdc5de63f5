package net.cyritro.libuniversiacore;

/**
 * Entry point of a pluggable component: it is configured first, then asked to show its screen.
 */
public interface AppCrueCompInterface {

    AppCrueCompInterface configure(BaseCompInterface config);

    void launchComponentView();
}
