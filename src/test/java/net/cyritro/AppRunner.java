package net.cyritro;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, except that the app's own class in a library package ({@code org.bouncycastle.jcajce.provider.digest.a_2},
 * the repository and binding helper the content screens call) loads in the sandbox with the rest of the app, as in the one
 * process of a device; Robolectric leaves the whole {@code org.bouncycastle.} package to the JVM, which would give that class
 * a second copy of the app's singletons.
 */
public class AppRunner extends RobolectricTestRunner {

    private static final String APP_CLASS = "org.bouncycastle.jcajce.provider.digest.a_2";

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new AppClasses(super.createClassLoaderConfig(method));
    }

    private static final class AppClasses extends InstrumentationConfiguration {
        AppClasses(InstrumentationConfiguration base) {
            super(get(base, "classNameTranslations"), get(base, "interceptedMethods"), get(base, "instrumentedPackages"),
                    get(base, "instrumentedClasses"), get(base, "classesToNotAcquire"), get(base, "packagesToNotAcquire"),
                    get(base, "classesToNotInstrument"), get(base, "packagesToNotInstrument"), get(base, "classesToNotInstrumentRegex"));
        }

        @Override
        public boolean shouldAcquire(String name) {
            return name.equals(APP_CLASS) || super.shouldAcquire(name);
        }

        @SuppressWarnings("unchecked")
        private static <T> T get(InstrumentationConfiguration base, String field) {
            try {
                Field f = InstrumentationConfiguration.class.getDeclaredField(field);
                f.setAccessible(true);
                return (T) f.get(base);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
