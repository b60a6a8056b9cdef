/*
 * Shows a camera preview on a TextureView and ties the camera's lifetime to the texture's surface.
 * When the surface becomes available, openCamera asks CameraController for a camera of the wanted
 * facing, opens a CameraSession on it and tells the delegate. When the surface is destroyed, the
 * session is closed. switchCamera and destroy close the session early, and each close clears ready
 * and cameraSession together. Drawing hides the preview's left and top edges by amounts set from
 * outside.
 */
package com.zalrelin.messenger.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The camera preview: a texture view on which CameraController opens a session once the surface is
 * there. The delegate hears when the camera is opened and when its preview is ready.
 */
public class CameraView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface CameraViewDelegate {
        void onCameraCreated(Camera camera);

        void onCameraReady();
    }

    private final TextureView textureView;
    private CameraViewDelegate delegate;
    private CameraSession cameraSession;
    private boolean frontFace;
    private boolean ready;
    private int clipLeft;
    private int clipTop;

    public CameraView(Context context, boolean frontFace) {
        super(context);
        this.frontFace = frontFace;
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setDelegate(CameraViewDelegate delegate) {
        this.delegate = delegate;
    }

    public CameraSession getCameraSession() {
        return cameraSession;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFrontCamera() {
        // The session's facing comes from the controller for the camera actually found, so once a
        // camera is open it wins over the requested facing.
        return cameraSession != null ? cameraSession.frontFace : frontFace;
    }

    public boolean canSwitchCamera() {
        return CameraController.getInstance().cameraCount() > 1;
    }

    /** Closes the camera and opens the one facing the other way on the same surface. */
    public void switchCamera() {
        CameraController.getInstance().close(cameraSession);
        cameraSession = null;
        ready = false;
        // The facing is flipped even when the surface is not available, so the next
        // onSurfaceTextureAvailable opens the other camera.
        frontFace = !frontFace;
        if (textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        }
    }

    /** Closes the camera; beforeDestroy, if given, runs first. */
    public void destroy(boolean async, final Runnable beforeDestroy) {
        if (beforeDestroy != null) {
            beforeDestroy.run();
        }
        // The session is captured before the field is cleared, so a deferred close still closes
        // the camera that was open when destroy was called.
        final CameraSession session = cameraSession;
        cameraSession = null;
        ready = false;
        if (async) {
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    CameraController.getInstance().close(session);
                }
            });
        } else {
            CameraController.getInstance().close(session);
        }
    }

    public void setClipLeft(int clipLeft) {
        this.clipLeft = clipLeft;
        invalidate();
    }

    public void setClipTop(int clipTop) {
        this.clipTop = clipTop;
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        canvas.save();
        // Hides the strip left of clipLeft and above clipTop; with clipTop 100, the child's top
        // 100 pixels are not drawn.
        canvas.clipRect(clipLeft, clipTop, getWidth(), getHeight());
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    private void openCamera(SurfaceTexture surface) {
        CameraController controller = CameraController.getInstance();
        // A negative id means no matching camera, which leaves the view with no session and not
        // ready.
        int cameraId = controller.findCamera(frontFace);
        if (cameraId < 0) {
            return;
        }
        CameraSession session = new CameraSession(cameraId, controller.isFront(cameraId));
        if (!controller.open(session, surface)) {
            return;
        }
        // The session is stored before the delegate runs, so onCameraCreated can already reach it
        // through getCameraSession.
        cameraSession = session;
        if (delegate != null) {
            delegate.onCameraCreated(session.camera);
        }
        ready = true;
        if (delegate != null) {
            delegate.onCameraReady();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Opening is skipped when a session already exists, so a repeated callback does not open a
        // second camera.
        if (cameraSession == null) {
            openCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        CameraController.getInstance().close(cameraSession);
        cameraSession = null;
        ready = false;
        // Returning true lets the TextureView release the surface texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
