/*
 * Relays CameraX frame analysis and activity results to static handlers on one fragment, passing
 * the fragment first. The only state it holds is the fragment reference.
 */
package camera;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import es.seldatro.android.asistencia.ui.scanner.CameraXLivePreviewFragment;

public final class CameraAnalyzerCallback implements ActivityResultCallback,
        ImageAnalysis.Analyzer
{

	public final CameraXLivePreviewFragment fragment;


	public CameraAnalyzerCallback(final CameraXLivePreviewFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void analyze(final ImageProxy imageProxy)
	{
		CameraXLivePreviewFragment.forwardImageProxyAnalysis(fragment,
		                                                     imageProxy);
	}

	@Override
	public final void onActivityResult(final Object result)
	{
		// The raw result is cast to Boolean, so if this is registered for a result of another
		// type, the cast throws ClassCastException.
		CameraXLivePreviewFragment.forwardPermissionResult(fragment,
		                                                   ((Boolean) result));
	}


}
