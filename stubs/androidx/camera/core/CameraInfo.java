// Stand-in for CameraX 1.0-era androidx.camera.core.CameraInfo: the observable state of the virtual camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    /** 1 = torch on, 0 = off (TorchState.ON / OFF). */
    LiveData<Integer> getTorchState();
}
