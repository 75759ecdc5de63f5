/*
 * Holds the Context passed in at construction and returns it unchanged from getCtx, which the
 * context factory reads on every request.
 */
package net.cyritro.di.modules;

import android.content.Context;

@dagger.Module
public class ContextAppModule {

    private Context ctx;

    public ContextAppModule(Context ctx) {
        this.ctx = ctx;
    }

    public final Context getCtx() {
        return ctx;
    }
}
