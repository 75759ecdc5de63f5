/*
 * Data-binding property ids: _all is 0, challenges is 1.
 */
package net.cyritro.libuniversiaconnect;

public class BR {
    public static final int _all = 0;
    public static final int challenges = 1;
}
