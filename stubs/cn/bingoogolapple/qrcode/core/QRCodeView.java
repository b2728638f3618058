/*
 * Stand-in for the BGA QR code library's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView), which is not
 * served here. Own code written from the app's calls: a FrameLayout showing the back camera's preview under a
 * ScanBoxView; while spotting, each preview frame (cropped to the box when asked) goes to processData on a
 * worker thread, and a decoded text is reported to the Delegate on the main thread. Short names the app calls:
 * x starts camera and spotting, z stops spotting, y stops the camera, j releases the view, E sets the types.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import e.a.a.a.b_2;

public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Average luma below which the scene counts as dark. */
    private static final int DARK_LUMA = 60;

    private final SurfaceView surface;
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private Camera camera;
    private boolean surfaceReady;
    private boolean spotting;
    private Boolean dark;
    private ExecutorService worker;
    protected b_2 barcodeType = b_2.ALL;
    protected Map<Object, Object> hints = new LinkedHashMap<>();

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes one NV21 frame, only inside area when it is not null; null when no code is found. */
    protected abstract String processData(byte[] data, int width, int height, Rect area);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Sets the barcode types to decode and the decoding hints. */
    public void E(b_2 type, Map<Object, Object> hints) {
        barcodeType = type;
        this.hints = new LinkedHashMap<>(hints);
    }

    /** Opens the camera, shows the preview and starts decoding frames. */
    public void x() {
        openCamera();
        spotting = camera != null;
        requestFrame();
    }

    /** Stops decoding and closes the camera. */
    public void y() {
        spotting = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Stops decoding; the preview goes on. */
    public void z() {
        spotting = false;
    }

    /** Closes the camera and lets the delegate and worker go. */
    public void j() {
        y();
        delegate = null;
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setDisplayOrientation(isPortrait() ? 90 : 0);
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
            requestFrame();
        } catch (IOException | RuntimeException e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private boolean isPortrait() {
        return getHeight() > getWidth();
    }

    private void requestFrame() {
        if (spotting && camera != null && surfaceReady) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!spotting || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        reportBrightness(data, width * height);
        Rect area = scanBoxView.isOnlyDecodeScanBoxArea() ? frameArea(width, height) : null;
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
        worker.execute(() -> {
            String result = processData(data, width, height, area);
            post(() -> {
                if (!spotting) {
                    return;
                }
                if (result != null && delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                } else {
                    requestFrame();
                }
            });
        });
    }

    /** The scan box mapped from view pixels onto the frame, which is turned 90 degrees in portrait. */
    private Rect frameArea(int frameWidth, int frameHeight) {
        Rect box = scanBoxView.getFramingRect();
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        if (isPortrait()) {
            return new Rect(box.top * frameWidth / h, (w - box.right) * frameHeight / w,
                    box.bottom * frameWidth / h, (w - box.left) * frameHeight / w);
        }
        return new Rect(box.left * frameWidth / w, box.top * frameHeight / h,
                box.right * frameWidth / w, box.bottom * frameHeight / h);
    }

    /** Tells the delegate when the frame's average luma crosses the dark threshold. */
    private void reportBrightness(byte[] data, int pixels) {
        long sum = 0;
        int count = 0;
        for (int i = 0; i < Math.min(pixels, data.length); i += 10) {
            sum += data[i] & 0xFF;
            count++;
        }
        boolean isDark = count > 0 && sum / count < DARK_LUMA;
        if (dark == null || dark != isDark) {
            dark = isDark;
            if (delegate != null) {
                delegate.onCameraAmbientBrightnessChanged(isDark);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
