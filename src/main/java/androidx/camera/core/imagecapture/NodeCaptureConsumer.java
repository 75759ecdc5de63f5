/*
 * Adapts one Consumer to one of three node callbacks, picked by the int given at construction.
 * With 0 it hands a ProcessingRequest to the CaptureNode. With 1 it delivers an
 * ImageCaptureException to the CaptureNode's current request. Any other value feeds a
 * ProcessingNode.InputPacket to ProcessingNode.b.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class NodeCaptureConsumer implements Consumer {
    /**
     * Only a branch selector for accept, whatever its name says. Values other than 0 and 1 take
     * the default branch, so mNode must then be a ProcessingNode or the cast fails.
     */
    public final int mExceptionOrResult;
    public final Node mNode;

    public NodeCaptureConsumer(Node node, int i) {
        this.mExceptionOrResult = i;
        this.mNode = node;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.mExceptionOrResult;
        Node node = this.mNode;
        switch (i) {
            case 0:
                ((CaptureNode) node).c((ProcessingRequest) obj);
                return;
            case 1:
                CaptureNode captureNode = (CaptureNode) node;
                ImageCaptureException imageCaptureException = (ImageCaptureException) obj;
                // This throws when accept runs off the main thread, so case 1 must be delivered on
                // the main thread before field a is read.
                Threads.checkMainThread();
                ProcessingRequest processingRequest = captureNode.a;
                // When the node has no request in field a, the exception is dropped and nothing is
                // reported.
                if (processingRequest != null) {
                    processingRequest.j(imageCaptureException);
                    return;
                }
                return;
            default:
                ProcessingNode.b((ProcessingNode) node, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
