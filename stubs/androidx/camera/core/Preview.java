// Stand-in for CameraX 1.0-era androidx.camera.core.Preview: hands the bound virtual camera to the surface provider
// (a PreviewView), which then shows its frames.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    /** Gets the camera whose frames to show, or null when the preview stops. */
    public interface SurfaceProvider {
        void onSurfaceRequested(VirtualCamera camera);
    }

    private SurfaceProvider provider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.provider = provider;
        if (provider != null) provider.onSurfaceRequested(camera);
    }

    @Override
    void attach(VirtualCamera camera) {
        super.attach(camera);
        if (provider != null) provider.onSurfaceRequested(camera);
    }

    void frameChanged() {
        if (provider != null) provider.onSurfaceRequested(camera);
    }

    /** Stops the preview and lets go of the surface provider. */
    public void clear() {
        if (provider != null) provider.onSurfaceRequested(null);
        provider = null;
    }

    public static final class Builder {
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
