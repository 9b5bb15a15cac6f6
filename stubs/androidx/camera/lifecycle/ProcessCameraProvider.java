// Stand-in for CameraX 1.0-era androidx.camera.lifecycle.ProcessCameraProvider: binds use cases to the virtual
// camera device (VirtualCamera) of the selected lens for as long as the lifecycle owner lives. While the system
// property "camerax.unavailable" is "true", binding throws as CameraX does when no camera can be had.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DoneFuture;
import androidx.camera.core.UseCase;
import androidx.camera.core.VirtualCamera;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private VirtualCamera bound;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    public void unbindAll() {
        if (bound != null) bound.close();
        bound = null;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (Boolean.getBoolean("camerax.unavailable")) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        unbindAll();
        VirtualCamera camera = new VirtualCamera(selector, useCases);
        bound = camera;
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner o) {
                camera.close();
                if (bound == camera) bound = null;
            }
        });
        return camera;
    }
}
