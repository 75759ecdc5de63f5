/*
 * Checks that a value encrypted for the Et database can still be decrypted once EtCryptoManager's
 * statics start over, as they do in a new process. The test encrypts through EtEncryptedConverter
 * with the normally loaded class. It then loads a second, separate copy of EtCryptoManager and
 * decrypts through that copy's INSTANCE. Decrypting to the same text shows that the key does not
 * live only in the first copy's static state.
 */
package net.cyritro.libuniversiaet.secure;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import net.cyritro.AndroidKeyStoreStandIn;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Et database's encrypted fields: what one process writes, the next one reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EtCryptoManagerTest {

    /** EtCryptoManager as a new process of the app loads it: a class of its own, its statics made again. */
    private static Object inANewProcess() throws Exception {
        ClassLoader app = EtCryptoManager.class.getClassLoader();
        String name = EtCryptoManager.class.getName();
        // Every class except EtCryptoManager goes to the app's loader as usual, so the two copies
        // share all other types and their state.
        ClassLoader process = new ClassLoader(app) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(name)) {
                    return super.loadClass(className, resolve);
                }
                // Holding the loading lock and checking findLoadedClass first means the class is
                // defined at most once by this loader; a second defineClass of the same name would
                // throw a LinkageError.
                synchronized (getClassLoadingLock(className)) {
                    Class<?> loaded = findLoadedClass(className);
                    if (loaded == null) {
                        // The bytes are read from the app loader's .class resource, so this copy
                        // has the same code but its own static fields.
                        try (InputStream in = app.getResourceAsStream(className.replace('.', '/') + ".class")) {
                            byte[] bytes = in.readAllBytes();
                            loaded = defineClass(className, bytes, 0, bytes.length);
                        } catch (IOException e) {
                            throw new ClassNotFoundException(className, e);
                        }
                    }
                    return loaded;
                }
            }
        };
        // Passing true runs the static initializer, which builds a fresh INSTANCE; it is read
        // reflectively because its type is not the test's EtCryptoManager and cannot be cast to
        // it.
        return Class.forName(name, true, process).getField("INSTANCE").get(null);
    }

    @Test
    public void readsAfterARestartWhatWasWrittenBefore() throws Exception {
        AndroidKeyStoreStandIn.install();
        String stored = new EtEncryptedConverter().toEncryptedString("12345678Z").getValue();
        Object restarted = inANewProcess();
        // decrypt is found and invoked through reflection for the same reason.
        assertEquals("12345678Z", restarted.getClass().getMethod("decrypt", String.class).invoke(restarted, stored));
    }
}
