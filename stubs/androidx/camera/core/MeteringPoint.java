// Stand-in for CameraX 1.0-era androidx.camera.core.MeteringPoint: a point of the frame, normalised to 0..1.
package androidx.camera.core;

public class MeteringPoint {
    final float x;
    final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
