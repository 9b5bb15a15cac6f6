// Stand-in for CameraX 1.0-era androidx.camera.core.CameraSelector (not served in that API): picks the lens
// of the virtual camera device (VirtualCamera).
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(true);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(false);

    final boolean back;

    private CameraSelector(boolean back) {
        this.back = back;
    }
}
