/*
 * Passes a finished task, together with the camera frame it ran on, to onImageTaskComplete on one
 * of two VisionProcessorBase classes in different packages. Kind 0 selects the asistencia scanner
 * class and any other kind the qractivation one.
 */
package vision;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import es.seldatro.android.asistencia.scanner.VisionProcessorBase;

public final class ScannerTaskListener implements OnCompleteListener {

	public final int kind;
	/**
	 * Held from creation until the task completes, then handed to the handler with the task.
	 */
	public final ImageProxy imageProxy;

	public ScannerTaskListener(ImageProxy proxy, int kind) {
		super();
		this.kind = kind;
		this.imageProxy = proxy;
	}

	@Override
	public final void onComplete(final Task task) {

		switch(kind) {

			case 0:
			{
				VisionProcessorBase.onImageTaskComplete(imageProxy, task);
				return;
			}
			default:
			{
				es.seldatro.android.qractivation.scanner.VisionProcessorBase.onImageTaskComplete(imageProxy, task);
				return;
			}
		}
	}
}
