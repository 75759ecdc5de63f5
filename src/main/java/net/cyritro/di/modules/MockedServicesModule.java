/*
 * Carries the Context that every mocked response factory uses to read its bundled raw JSON
 * resource.
 */
package net.cyritro.di.modules;

import android.content.Context;

@dagger.Module
public class MockedServicesModule {

    public final Context context;

    public MockedServicesModule(Context context) {
        this.context = context;
    }
}
