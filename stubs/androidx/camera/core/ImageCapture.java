// Stand-in for CameraX 1.0-era androidx.camera.core.ImageCapture: a still capture writes a JPEG of the virtual
// camera's current frame (cropped to the crop aspect ratio) to the file asked for.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Rational;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private Rational cropAspectRatio;

    private ImageCapture() {
    }

    public void setCropAspectRatio(Rational ratio) {
        cropAspectRatio = ratio;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        VirtualCamera cam = camera;
        if (cam == null) {
            ImageCaptureException e = new ImageCaptureException("Not bound to a valid Camera", null);
            executor.execute(() -> callback.onError(e));
            return;
        }
        // The frame is taken, compressed and written on the calling thread before takePicture
        // returns, unlike CameraX, which captures in the background; only the callback goes
        // through the executor.
        Bitmap frame = cam.frame(1920, cropAspectRatio);
        try (OutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            ImageCaptureException ex = new ImageCaptureException("Failed to write temp file", e);
            executor.execute(() -> callback.onError(ex));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        /**
         * This Builder ignores capture mode, target aspect ratio and rotation, unlike CameraX,
         * where they shape the capture.
         */
        public Builder setCaptureMode(int mode) {
            return this;
        }

        public Builder setTargetAspectRatio(int ratio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
