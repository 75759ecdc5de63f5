/*
 * Observes LiveData for the fragment and passes each change to one of two static handlers chosen
 * by kind. It first casts the untyped value to the type that handler takes.
 */
package camera;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.ui.scanner.CameraXLivePreviewFragment;
import es.seldatro.android.commons.utils.livedata.Evento;

public final class CameraObserver implements Observer
{

	public final int kind;
	public final CameraXLivePreviewFragment fragment;

	public CameraObserver(final CameraXLivePreviewFragment fragment,
	                      final int kind)
	{
		super();
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(final Object value)
	{

		// Kind 0 expects a ProcessCameraProvider and any other kind an Evento. If the observed
		// data has a different type, the cast throws ClassCastException on the first change.
		switch (kind) {

			case 0:
			{
				CameraXLivePreviewFragment.forwardCameraProviderReady(fragment,
				                                                      (ProcessCameraProvider) value);
				return;
			}
			default:
			{
				CameraXLivePreviewFragment.forwardBindUsesEvent(fragment,
				                                                ((Evento) value));
				return;
			}
		}
	}


}
