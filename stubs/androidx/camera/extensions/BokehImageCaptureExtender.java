package androidx.camera.extensions;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

/**
 * Stand-in for the old CameraX BokehImageCaptureExtender, which the served camera-extensions 1.5.3
 * no longer has. A bokeh extension comes from the phone maker's vendor library, which this machine
 * lacks, so it is never available here and the image capture stays as it was built.
 */
public class BokehImageCaptureExtender {
    private BokehImageCaptureExtender() {
    }

    public static BokehImageCaptureExtender create(ImageCapture.Builder builder) {
        return new BokehImageCaptureExtender();
    }

    public boolean isExtensionAvailable(CameraSelector selector) {
        return false;
    }

    /** Nothing to enable without the vendor library: the builder is left unchanged. */
    public void enableExtension(CameraSelector selector) {
    }
}
