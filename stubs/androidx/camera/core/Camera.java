// Stand-in for CameraX 1.0-era androidx.camera.core.Camera: what bindToLifecycle hands back.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
