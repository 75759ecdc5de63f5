/*
 * Implements CameraFilter by passing the camera list to one of two static helpers. Mode 0 reads
 * source as a String for Camera2CameraCoordinator.a, and any other mode reads it as
 * CameraInfoInternal.
 */
package app.camera.filter;

import androidx.camera.camera2.internal.concurrent.Camera2CameraCoordinator;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;

public final class CameraFilterAdapter implements CameraFilter {
    public final Object source;

    public CameraFilterAdapter(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }
    /**
     * Although it is declared after the constructor, this final field is still assigned there
     * before filter can be called.
     */
    public final int mode;

    @Override
    public final List filter(List list) {
        switch (mode) {
            case 0:
                return Camera2CameraCoordinator.a((String) source, list);
            default:
                return CameraInfoInternal.a((CameraInfoInternal) source, list);
        }
    }
}
