// Stand-in for CameraX 1.0-era androidx.camera.core.ImageCaptureException.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
