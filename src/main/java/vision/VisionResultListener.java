/*
 * Acts as both the success and the failure listener for a detection task. It passes the outcome,
 * together with the stored processor and overlay, to onDetectionSuccess or onDetectionFailure on
 * VisionProcessorBase.
 */
package vision;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import es.seldatro.android.asistencia.scanner.GraphicOverlay;
import es.seldatro.android.asistencia.scanner.VisionProcessorBase;

public final class VisionResultListener implements OnSuccessListener,
        OnFailureListener
{

	public final VisionProcessorBase processor;
	public final GraphicOverlay overlay;

	public VisionResultListener(
			final VisionProcessorBase processor,
			final GraphicOverlay overlay
	)
	{
		super();
		this.processor = processor;
		this.overlay = overlay;
	}

	@Override
	public final void onFailure(final Exception e)
	{
		VisionProcessorBase.onDetectionFailure(processor, overlay, e);
	}

	@Override
	public final void onSuccess(final Object result)
	{
		// The result arrives as Object and is passed on without a cast, so any type checking
		// happens in onDetectionSuccess.
		VisionProcessorBase.onDetectionSuccess(processor, overlay, result);
	}

}
