/*
 * Wraps the android.hardware.Camera API in a lazily created process-wide singleton. initCamera
 * must run before the rest: it caches each camera's CameraInfo in a list indexed by camera id, and
 * findCamera, isFront, open, displayOrientation, takePicture and startRecording read from that
 * list. A CameraSession carries the chosen camera id and the open Camera; open fills it, and close
 * stops any recording and releases the camera. The controller holds at most one recorder with its
 * output file and callback; startRecording sets them and stopRecording clears them. Failures are
 * logged with Timber and come back as false or are dropped.
 */
package com.zalrelin.messenger.ui.camera;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.zalrelin.messenger.utils.EventBus;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's cameras (android.hardware.Camera): lists them once, opens a session on a preview
 * surface, takes pictures into a file and records video with a MediaRecorder.
 */
public class CameraController {

    public interface CameraControllerCallback {
        /** The recording was stopped and kept; the image is its first frame (null if none could be read). */
        void onVideoRecorded(Bitmap image);
    }

    /**
     * volatile makes sure a thread that reads a non-null instance outside the lock sees it fully
     * built.
     */
    private static volatile CameraController instance;

    private final List<Camera.CameraInfo> cameraInfos = new ArrayList<>();
    private boolean initied;
    private MediaRecorder recorder;
    private File recordedFile;
    private CameraControllerCallback recordCallback;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second read
     * inside it stops two racing threads from each creating one.
     */
    public static CameraController getInstance() {
        CameraController local = instance;
        if (local == null) {
            synchronized (CameraController.class) {
                local = instance;
                if (local == null) {
                    instance = local = new CameraController();
                }
            }
        }
        return local;
    }

    /** Lists the cameras the first time it is called and posts CameraInitiatedEvent. */
    public void initCamera() {
        // Once set, later calls return at once, even if the first listing failed; the list is
        // never filled again.
        if (initied) {
            return;
        }
        try {
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                cameraInfos.add(info);
            }
        } catch (Exception e) {
            Timber.e(e, "camera");
        }
        // The flag is set even after an exception, so a failed or partial listing leaves hasCamera
        // false or shows fewer cameras.
        initied = true;
        // The event is posted whether or not listing succeeded; listeners should check hasCamera.
        EventBus.post(new CameraInitiatedEvent());
    }

    public boolean hasCamera() {
        return initied && !cameraInfos.isEmpty();
    }

    int cameraCount() {
        return cameraInfos.size();
    }

    /** The id of a camera facing the asked way, or of the first camera when none does; -1 when there is none. */
    int findCamera(boolean frontFace) {
        // Camera ids are positions in cameraInfos, the same order Camera.getCameraInfo was read
        // in.
        int wanted = frontFace ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < cameraInfos.size(); i++) {
            if (cameraInfos.get(i).facing == wanted) {
                return i;
            }
        }
        // As a fallback, asking for the front camera on a device with only one back camera returns
        // 0, that back camera.
        return cameraInfos.isEmpty() ? -1 : 0;
    }

    /**
     * Out-of-range ids, including the -1 from findCamera, count as not front.
     */
    boolean isFront(int cameraId) {
        return cameraId >= 0 && cameraId < cameraInfos.size()
                && cameraInfos.get(cameraId).facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** Opens the session's camera on the surface and starts its preview; false when it can't be opened. */
    boolean open(CameraSession session, SurfaceTexture surface) {
        try {
            // Camera.open throws if the camera is in use or the id is invalid. The camera is
            // stored in the session at once, so a later failure in this block can still be
            // released by close.
            Camera camera = Camera.open(session.cameraId);
            session.camera = camera;
            Camera.Parameters parameters = camera.getParameters();
            // The session reads the supported flash modes before its current mode is applied to
            // the parameters.
            session.readFlashModes(parameters);
            parameters.setFlashMode(session.getCurrentFlashMode());
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only if the camera lists it; otherwise the default
            // focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation(session));
            camera.setPreviewTexture(surface);
            camera.startPreview();
            return true;
        } catch (Exception e) {
            Timber.e(e, "camera");
            // If open itself threw, session.camera is still null and close returns without doing
            // anything.
            close(session);
            return false;
        }
    }

    void close(CameraSession session) {
        if (session == null || session.camera == null) {
            return;
        }
        if (recorder != null) {
            // An open recording is stopped as cancelled, so its callback never fires when the
            // camera closes.
            stopRecording(session, true);
        }
        try {
            session.camera.stopPreview();
            session.camera.release();
        } catch (Exception e) {
            Timber.e(e, "camera");
        }
        // Cleared even if release threw, so the session is never reused with a released camera.
        session.camera = null;
    }

    private int displayOrientation(CameraSession session) {
        Camera.CameraInfo info = cameraInfos.get(session.cameraId);
        // The screen stays in portrait; a front camera's preview is mirrored.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation % 360) % 360 : info.orientation % 360;
    }

    /**
     * Does nothing without an open camera; an exception is logged, not thrown.
     */
    public void startPreview(CameraSession session) {
        if (session == null || session.camera == null) {
            return;
        }
        try {
            session.camera.startPreview();
        } catch (Exception e) {
            Timber.e(e, "camera");
        }
    }

    /**
     * Takes a picture into the file; the callback runs on the main thread once the file is written.
     * Returns whether a picture was started.
     */
    public boolean takePicture(final File file, final CameraSession session, final Runnable callback) {
        if (session == null || session.camera == null || file == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = session.camera.getParameters();
            // The JPEG is tagged with the sensor's orientation so viewers show the picture upright
            // in portrait.
            parameters.setRotation(cameraInfos.get(session.cameraId).orientation % 360);
            session.camera.setParameters(parameters);
            session.camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // A write failure is only logged; the preview still restarts and the callback
                    // still runs, so the file may be missing or partial.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    } catch (Exception e) {
                        Timber.e(e, "camera");
                    }
                    // The camera stops its preview after taking a picture, so it is restarted
                    // here.
                    startPreview(session);
                    if (callback != null) {
                        // The picture callback may not run on the main thread, so the caller's
                        // callback is posted there.
                        AndroidUtilities.runOnUIThread(callback);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            Timber.e(e, "camera");
            return false;
        }
    }

    /**
     * Records video (and sound unless mute) from the session's camera into the file. onStart, if
     * given, runs once recording has begun; the callback hears of a kept recording on stop.
     */
    public void startRecording(CameraSession session, File file, CameraControllerCallback callback, Runnable onStart, boolean mute) {
        if (session == null || session.camera == null || file == null) {
            return;
        }
        MediaRecorder mediaRecorder = null;
        try {
            // The camera must be unlocked before MediaRecorder can take it.
            session.camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(session.camera);
            // MediaRecorder needs this order: sources first, then the output format, then encoders
            // and their settings, then the output file, prepare and start.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            if (!mute) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            // The QUALITY_HIGH profile of this camera id supplies the format, size, frame rate,
            // bit rates and codecs.
            CamcorderProfile profile = CamcorderProfile.get(session.cameraId, CamcorderProfile.QUALITY_HIGH);
            mediaRecorder.setOutputFormat(profile.fileFormat);
            mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mediaRecorder.setVideoEncoder(profile.videoCodec);
            if (!mute) {
                mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
                mediaRecorder.setAudioChannels(profile.audioChannels);
                mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
                mediaRecorder.setAudioEncoder(profile.audioCodec);
            }
            mediaRecorder.setOrientationHint(cameraInfos.get(session.cameraId).orientation % 360);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The controller's fields are set only once start has succeeded, so a failed start
            // leaves no recorder behind.
            recorder = mediaRecorder;
            recordedFile = file;
            recordCallback = callback;
            if (onStart != null) {
                AndroidUtilities.runOnUIThread(onStart);
            }
        } catch (Exception e) {
            Timber.e(e, "camera");
            // On failure, the partly built recorder is released and the camera is locked again for
            // the preview.
            recorder = null;
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            try {
                session.camera.lock();
            } catch (Exception ignored) {
                // The camera was never unlocked.
            }
        }
    }

    /** Stops the recording; unless cancelled, the callback gets the recording's first frame. */
    public void stopRecording(CameraSession session, boolean cancel) {
        // All fields are taken and cleared before anything else, so a second call, or close during
        // this one, finds no recorder and returns.
        MediaRecorder mediaRecorder = recorder;
        final CameraControllerCallback callback = recordCallback;
        final File file = recordedFile;
        recorder = null;
        recordCallback = null;
        recordedFile = null;
        if (mediaRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws if no data was recorded; the recorder is still released
            // below.
            mediaRecorder.stop();
        } catch (Exception e) {
            // Stopping right after the start leaves no valid file.
            Timber.e(e, "camera");
        }
        mediaRecorder.release();
        if (session != null && session.camera != null) {
            try {
                // The camera is locked back from the recorder and its preview restarted.
                session.camera.lock();
                session.camera.startPreview();
            } catch (Exception e) {
                Timber.e(e, "camera");
            }
        }
        if (!cancel && callback != null) {
            // The thumbnail is read on the calling thread before posting and may be null if no
            // frame can be read.
            final Bitmap image = file == null ? null
                    : ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
            // onVideoRecorded always runs on the main thread.
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    callback.onVideoRecorded(image);
                }
            });
        }
    }
}
