/*
 * Static entry point that forwards font overrides for a view to the ITypeFaceProvider registered
 * in CommonsBase. The provider is looked up again on every call.
 */
package es.seldatro.android.commons.utils.typeface;

import android.content.Context;
import android.view.View;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;

public final class TypeFaceProvider {

    private TypeFaceProvider() {

    }

    private static ITypeFaceProvider getTypeFaceProvider() {
        return CommonsBase.getTypeFaceProvider();
    }

    public static void overrideFonts(
            final Context context,
            final View view,
            final String pathFont
    ) throws TypeFaceProviderException {
        // Delegates with a tracking of 0. Any TypeFaceProviderException from the provider
        // propagates to the caller.
        getTypeFaceProvider().overrideFonts(context, view, pathFont, 0);
    }

    public static void overrideFonts(
            final Context context,
            final View view,
            final String pathFont,
            float cantidadTracking
    ) throws TypeFaceProviderException {
        getTypeFaceProvider().overrideFonts(context, view, pathFont, cantidadTracking);
    }

}
