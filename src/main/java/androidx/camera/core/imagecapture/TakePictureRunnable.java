/*
 * Wraps one of three deferred actions as a Runnable, chosen by the int passed in. 0 calls the
 * static TakePictureManager.b, 1 calls c on the manager, and any other value closes a
 * SafeCloseImageReaderProxy. mOwner is cast only inside run, so a type that doesn't match the
 * selector fails there with a ClassCastException.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class TakePictureRunnable implements Runnable {
    public final int mCloseImageReaderProxyOrTakePictureManager;
    public final Object mOwner;

    public TakePictureRunnable(Object obj, int i) {
        this.mCloseImageReaderProxyOrTakePictureManager = i;
        this.mOwner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mCloseImageReaderProxyOrTakePictureManager;
        Object obj = this.mOwner;
        switch (i) {
            case 0:
                TakePictureManager.b((TakePictureManager) obj);
                return;
            case 1:
                ((TakePictureManager) obj).c();
                return;
            default:
                ((SafeCloseImageReaderProxy) obj).safeClose();
                return;
        }
    }
}
