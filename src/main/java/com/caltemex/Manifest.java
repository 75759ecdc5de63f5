/*
 * Holds permission name strings as compile-time constants in a nested class, so other code can
 * refer to each name by field rather than repeating its literal text.
 */
package com.caltemex;

public final class Manifest {
  public static final class permission {
    public static final String ACCESS="net.cyritro.ucomillas.did.ACCESS";

    public static final String PROCESS_PUSH_MSG="net.cyritro.ucomillas.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER="net.cyritro.ucomillas.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER="net.cyritro.ucomillas.permission.PUSH_WRITE_PROVIDER";
  }
}
