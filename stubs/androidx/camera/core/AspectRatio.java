// Stand-in for CameraX 1.0-era androidx.camera.core.AspectRatio: the ratio constants the use-case builders take.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
