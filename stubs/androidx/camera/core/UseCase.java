// Stand-in for CameraX 1.0-era androidx.camera.core.UseCase: a use case is attached to one bound VirtualCamera.
package androidx.camera.core;

public abstract class UseCase {
    VirtualCamera camera;

    /** The provider binds (camera) or unbinds (null) the use case. */
    void attach(VirtualCamera camera) {
        this.camera = camera;
    }
}
