package net.cyritro;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.ArrayList;

/**
 * Robolectric's runner, loading the project's own helper that sits in a bouncycastle package
 * (org.bouncycastle.jcajce.provider.digest.ScreenHelpers, the view models' repository lookup) inside the app's sandbox as
 * a device loads it with the app: Robolectric leaves every org.bouncycastle class to the outer class loader, where
 * the helper would reach a second, never started copy of the app's classes.
 */
public final class AppSandboxRunner extends RobolectricTestRunner {

    private static final String PROJECT_HELPER = "org.bouncycastle.jcajce.provider.digest.ScreenHelpers";

    public AppSandboxRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, new ArrayList<>(b.instrumentedPackages),
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.equals(PROJECT_HELPER) || super.shouldAcquire(name);
            }
        };
    }
}
