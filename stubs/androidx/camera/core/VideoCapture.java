// Stand-in for CameraX 1.0-era androidx.camera.core.VideoCapture (the old File-based API): recording films the
// virtual camera at 5 frames a second (no sound: there is no microphone) and, on stopRecording, writes the frames
// as a Motion-JPEG AVI to the file asked for.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public static final int ERROR_FILE_IO = 4;
    public static final int ERROR_INVALID_CAMERA = 5;
    private static final int FPS = 5;

    private File file;
    private Executor executor;
    private OnVideoSavedCallback callback;
    private long startedAt;

    private VideoCapture() {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(File file);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public void startRecording(File file, Executor executor, OnVideoSavedCallback callback) {
        if (camera == null) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera", null));
            return;
        }
        this.file = file;
        this.executor = executor;
        this.callback = callback;
        startedAt = SystemClock.uptimeMillis();
    }

    public void stopRecording() {
        OnVideoSavedCallback cb = callback;
        if (cb == null) return;
        callback = null;
        File out = file;
        Executor ex = executor;
        VirtualCamera cam = camera;
        if (cam == null) {
            ex.execute(() -> cb.onError(ERROR_INVALID_CAMERA, "Camera closed while recording", null));
            return;
        }
        // The frame count is the elapsed time at 5 per second, at least 1: 2.5 s gives 12 and 0.1
        // s gives 1.
        int frames = (int) Math.max(1, (SystemClock.uptimeMillis() - startedAt) * FPS / 1000);
        // Every frame in the file is a copy of this one picture, taken at stop and at most 320 px
        // on its long side, unlike CameraX, which encodes the camera's frames as they come while
        // recording.
        Bitmap frame = cam.frame(320, null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(avi(jpeg.toByteArray(), frames, frame.getWidth(), frame.getHeight()));
        } catch (IOException e) {
            ex.execute(() -> cb.onError(ERROR_FILE_IO, e.getMessage(), e));
            return;
        }
        ex.execute(() -> cb.onVideoSaved(out));
    }

    /** RIFF AVI with one MJPG video stream of n copies of the JPEG frame, and its index. */
    private static byte[] avi(byte[] jpg, int n, int w, int h) {
        int chunk = 8 + jpg.length + (jpg.length & 1);
        Le hdrl = new Le().s("hdrl")
                .s("avih").i(56).i(1000000 / FPS).i(chunk * FPS).i(0).i(0x10).i(n).i(0).i(1).i(chunk).i(w).i(h)
                .i(0).i(0).i(0).i(0)
                .s("LIST").i(4 + 64 + 48).s("strl")
                .s("strh").i(56).s("vids").s("MJPG").i(0).i(0).i(0).i(1).i(FPS).i(0).i(n).i(chunk).i(-1).i(0)
                .sh(0).sh(0).sh(w).sh(h)
                .s("strf").i(40).i(40).i(w).i(h).sh(1).sh(24).s("MJPG").i(w * h * 3).i(0).i(0).i(0).i(0);
        Le movi = new Le().s("movi");
        Le idx = new Le();
        for (int k = 0; k < n; k++) {
            idx.s("00dc").i(0x10).i(movi.size()).i(jpg.length);
            movi.s("00dc").i(jpg.length).b(jpg);
            if ((jpg.length & 1) == 1) movi.b(new byte[1]);
        }
        Le riff = new Le().s("AVI ").s("LIST").i(hdrl.size()).b(hdrl.bytes())
                .s("LIST").i(movi.size()).b(movi.bytes()).s("idx1").i(idx.size()).b(idx.bytes());
        return new Le().s("RIFF").i(riff.size()).b(riff.bytes()).bytes();
    }

    /** Little-endian byte builder. */
    private static final class Le {
        private final List<byte[]> parts = new ArrayList<>();
        private int size;

        Le b(byte[] b) {
            parts.add(b);
            size += b.length;
            return this;
        }

        Le s(String fourcc) {
            return b(fourcc.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        }

        Le i(int v) {
            return b(new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
        }

        Le sh(int v) {
            return b(new byte[]{(byte) v, (byte) (v >> 8)});
        }

        int size() {
            return size;
        }

        byte[] bytes() {
            ByteArrayOutputStream o = new ByteArrayOutputStream(size);
            for (byte[] p : parts) o.write(p, 0, p.length);
            return o.toByteArray();
        }
    }

    public static final class Builder {
        /**
         * This Builder ignores aspect ratio, rotation, audio source, frame rate and bit rate,
         * unlike CameraX, which encodes with them. The file is always 5 fps Motion-JPEG with no
         * sound.
         */
        public Builder setTargetAspectRatio(int ratio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setAudioRecordSource(int source) {
            return this;
        }

        public Builder setVideoFrameRate(int rate) {
            return this;
        }

        public Builder setBitRate(int bitRate) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
