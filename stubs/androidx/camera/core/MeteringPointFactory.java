// Stand-in for CameraX 1.0-era androidx.camera.core.MeteringPointFactory: turns view coordinates into frame points.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public abstract MeteringPoint createPoint(float x, float y);
}
