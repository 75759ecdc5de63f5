/*
 * Exposes four unrelated one-argument conversions through a single Function, chosen by the int
 * passed in. 0 builds a DefaultSurfaceProcessor for a DynamicRange. 1 maps a video profile through
 * BackupHdrProfileEncoderProfilesProvider.a. 2 and any other value pass a Resource to one of two
 * view-model identity mappers.
 */
package androidx.camera.core.processing;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;

import es.seldatro.android.asistencia.viewmodel.TerminosCondicionesViewModel;
import es.seldatro.android.commons.utils.livedata.Resource;

public final class FunctionDispatcher implements Function {
    public final int mDispatchType;

    public FunctionDispatcher(int i) {
        this.mDispatchType = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.mDispatchType) {
            case 0:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            case 1:
                return BackupHdrProfileEncoderProfilesProvider.a((EncoderProfilesProxy.VideoProfileProxy) obj);
            case 2:
                return TerminosCondicionesViewModel.identityDocPrivacidad((Resource) obj);
            // Selector 3 and every value outside 0 to 2 end here.
            default:
                return TerminosCondicionesViewModel.identityResultadoAceptacion((Resource) obj);
        }
    }
}
