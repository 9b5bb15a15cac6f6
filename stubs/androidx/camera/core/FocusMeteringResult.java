// Stand-in for CameraX 1.0-era androidx.camera.core.FocusMeteringResult.
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean success;

    FocusMeteringResult(boolean success) {
        this.success = success;
    }

    public boolean isFocusSuccessful() {
        return success;
    }
}
