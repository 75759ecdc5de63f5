/*
 * Empty interface implemented by LoginComponentImpl; it declares no methods.
 */
package net.cyritro.libuniversiaconnect;

public interface LoginComponent {
}
