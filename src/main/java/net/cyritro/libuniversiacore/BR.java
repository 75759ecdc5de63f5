/*
 * Two int constants: _all is 0 and challenges is 1.
 */
package net.cyritro.libuniversiacore;

public class BR {
    public static final int _all = 0;
    public static final int challenges = 1;
}
