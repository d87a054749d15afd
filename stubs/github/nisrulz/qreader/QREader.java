// Stand-in for QREader, a camera QR-code scanner library (not served by any registry): only the members this app calls.
package github.nisrulz.qreader;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Scans QR codes from the camera preview shown in a SurfaceView. No camera can be opened here, so
 * a started reader sees no frames and detects nothing; the listener is never called.
 */
public final class QREader {

    public static final int BACK_CAM = 0;

    private final Context context;
    private final QRDataListener listener;
    private final int facing;
    private final boolean autofocus;
    private final int width;
    private final int height;
    private SurfaceView surfaceView;
    private boolean started;

    private QREader(Builder builder) {
        this.context = builder.context;
        this.surfaceView = builder.surfaceView;
        this.listener = builder.listener;
        this.facing = builder.facing;
        this.autofocus = builder.autofocus;
        this.width = builder.width;
        this.height = builder.height;
    }

    public void initAndStart(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void releaseAndCleanup() {
        stop();
        surfaceView = null;
    }

    public static final class Builder {
        private final Context context;
        private final SurfaceView surfaceView;
        private final QRDataListener listener;
        private int facing = BACK_CAM;
        private boolean autofocus;
        private int width;
        private int height;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.context = context;
            this.surfaceView = surfaceView;
            this.listener = listener;
        }

        public Builder facing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder enableAutofocus(boolean autofocus) {
            this.autofocus = autofocus;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public QREader build() {
            return new QREader(this);
        }
    }
}
