// Stand-in for the camera device behind CameraX: a virtual camera that keeps lens, torch, zoom and focus as state
// and gives frames. A frame is a plain picture (a dial on a coloured ground, brighter with the torch on), or the
// image file that the system property "camerax.frame" names. Zoom crops the frame's centre.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Rational;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class VirtualCamera implements Camera, CameraControl, CameraInfo {
    static final float MIN_ZOOM = 1f;
    static final float MAX_ZOOM = 8f;

    final CameraSelector selector;
    private boolean torch;
    private float zoom = MIN_ZOOM;
    MeteringPoint focusPoint;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(MIN_ZOOM, MIN_ZOOM, MAX_ZOOM));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
    private final UseCase[] useCases;

    public VirtualCamera(CameraSelector selector, UseCase... useCases) {
        this.selector = selector;
        this.useCases = useCases;
        for (UseCase u : useCases) {
            if (u != null) u.attach(this);
        }
    }

    /** Detaches the use cases: the preview goes blank, captures fail. */
    public void close() {
        for (UseCase u : useCases) {
            if (u != null && u.camera == this) u.attach(null);
        }
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean on) {
        // On the front lens the torch stays off but the future still completes, unlike CameraX,
        // which fails it with IllegalStateException when there is no flash unit.
        torch = on && selector.back; // the front lens has no flash unit
        set(torchState, torch ? 1 : 0);
        changed();
        return new DoneFuture<>(null);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // An out-of-range ratio is clamped to 1..8 and succeeds, so 10 gives 8. CameraX fails the
        // future with IllegalArgumentException instead.
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio));
        set(zoomState, new ZoomState(zoom, MIN_ZOOM, MAX_ZOOM));
        changed();
        return new DoneFuture<>(null);
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        // Linear 0..1 maps onto ratios 1..8, so 0.5 gives 4.5. Values outside are clamped rather
        // than failing the future as in CameraX.
        return setZoomRatio(MIN_ZOOM + (MAX_ZOOM - MIN_ZOOM) * Math.max(0f, Math.min(1f, linearZoom)));
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        MeteringPoint p = action.point;
        // The result comes at once, and the action's flags and auto-cancel time are ignored,
        // unlike CameraX, which focuses asynchronously and cancels after that time.
        boolean inside = p.x >= 0 && p.x <= 1 && p.y >= 0 && p.y <= 1;
        if (inside) focusPoint = p;
        return new DoneFuture<>(new FocusMeteringResult(inside));
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    private void changed() {
        for (UseCase u : useCases) {
            if (u instanceof Preview) ((Preview) u).frameChanged();
        }
    }

    /** The current frame as the sensor sees it, zoom applied, cropped to crop (null: whole frame). */
    public Bitmap frame(int maxSide, Rational crop) {
        Bitmap src = source();
        float w = src.getWidth() / zoom, h = src.getHeight() / zoom;
        if (crop != null && crop.floatValue() > 0) {
            if (w / h > crop.floatValue()) w = h * crop.floatValue();
            else h = w / crop.floatValue();
        }
        float scale = Math.min(1f, maxSide / Math.max(w, h));
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)),
                Bitmap.Config.ARGB_8888);
        int l = Math.round((src.getWidth() - w) / 2), t = Math.round((src.getHeight() - h) / 2);
        new Canvas(out).drawBitmap(src, new Rect(l, t, l + Math.round(w), t + Math.round(h)),
                new Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private Bitmap source() {
        String path = System.getProperty("camerax.frame");
        Bitmap file = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (file != null) return file;
        Bitmap b = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(selector.back ? (torch ? Color.rgb(120, 170, 170) : Color.rgb(40, 80, 80))
                : Color.rgb(80, 60, 110));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        c.drawCircle(270, 480, 200, p);
        p.setColor(Color.DKGRAY);
        c.drawRect(150, 440, 390, 520, p);
        return b;
    }
}
