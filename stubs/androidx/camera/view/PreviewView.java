// Stand-in for camera-view 1.0.0-alpha PreviewView (then not final): shows the frames of the bound virtual camera
// (VirtualCamera), filling the view, and maps view coordinates to metering points.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Rational;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.VirtualCamera;

public class PreviewView extends FrameLayout {
    private VirtualCamera camera;
    private Bitmap frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider createSurfaceProvider() {
        return cam -> {
            camera = cam;
            frame = null;
            postInvalidate();
        };
    }

    public MeteringPointFactory createMeteringPointFactory(CameraSelector selector) {
        boolean mirror = selector == CameraSelector.DEFAULT_FRONT_CAMERA;
        return new MeteringPointFactory() {
            @Override
            public MeteringPoint createPoint(float x, float y) {
                // Points are the view position divided by the view size, mirrored for the front
                // lens. Unlike CameraX's factory, nothing here allows for the centre crop of the
                // frame shown in the view.
                float nx = getWidth() == 0 ? 0 : x / getWidth();
                return new MeteringPoint(mirror ? 1 - nx : nx, getHeight() == 0 ? 0 : y / getHeight());
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (camera == null || getWidth() == 0 || getHeight() == 0) {
            canvas.drawColor(Color.BLACK);
            return;
        }
        if (frame == null) frame = camera.frame(Math.max(getWidth(), getHeight()), new Rational(getWidth(), getHeight()));
        canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
