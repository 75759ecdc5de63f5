package net.cyritro;

/**
 * Binding-variable ids of the app's data-binding layouts.
 */
public class BR {
    public static final int _all = 0;
    public static final int challenges = 1;
}
