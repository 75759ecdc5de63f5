/*
 * Gets an application Context from the shared login component: the constructor hands this object
 * to injectContextHolder, which sets the context field.
 */
package net.cyritro.libuniversiaconnect;

import android.content.Context;

public final class ContextHolder {

    public static ContextHolder instance;

    public Context context;

    public ContextHolder() {
        ((LoginComponentImpl) LibConnect.getInstance(context).
                getLoginComponent()).injectContextHolder(this);
    }

}
