// Stand-in for CameraX 1.0-era androidx.camera.core.ZoomState: one zoom value of the virtual camera.
package androidx.camera.core;

public final class ZoomState {
    private final float ratio;
    private final float min;
    private final float max;

    ZoomState(float ratio, float min, float max) {
        this.ratio = ratio;
        this.min = min;
        this.max = max;
    }

    public float getZoomRatio() {
        return ratio;
    }

    public float getMinZoomRatio() {
        return min;
    }

    public float getMaxZoomRatio() {
        return max;
    }
}
