/*
 * Holds three module references that all start null; the int constructor ignores its argument and
 * only delegates to the private one.
 */
package net.cyritro.libuniversiaconnect;

public final class LibConnectModuleBuilder {

    public LibConnectNetworkModule networkModule;
    public LibConnectContextAppModule contextAppModule;
    public LibConnectRepositoryModule repositoryModule;

    private LibConnectModuleBuilder() {
    }

    public LibConnectModuleBuilder(int i) {
        this();
    }
}
