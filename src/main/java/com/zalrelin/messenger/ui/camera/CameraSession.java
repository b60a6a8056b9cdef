package com.zalrelin.messenger.ui.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * One opened camera: its id and facing, and the flash modes it offers (off, on, auto) with the one
 * in use.
 */
public class CameraSession {
    final int cameraId;
    final boolean frontFace;
    Camera camera;
    private final List<String> flashModes = new ArrayList<>();
    private String currentFlashMode = Camera.Parameters.FLASH_MODE_OFF;

    CameraSession(int cameraId, boolean frontFace) {
        this.cameraId = cameraId;
        this.frontFace = frontFace;
    }

    void readFlashModes(Camera.Parameters parameters) {
        flashModes.clear();
        List<String> supported = parameters.getSupportedFlashModes();
        if (supported != null) {
            for (String mode : new String[]{Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_AUTO}) {
                if (supported.contains(mode)) {
                    flashModes.add(mode);
                }
            }
        }
        if (!flashModes.contains(currentFlashMode)) {
            currentFlashMode = flashModes.isEmpty() ? Camera.Parameters.FLASH_MODE_OFF : flashModes.get(0);
        }
    }

    public String getCurrentFlashMode() {
        return currentFlashMode;
    }

    /** The mode after the current one, in off/on/auto order; the current one when it is the only mode. */
    public String getNextFlashMode() {
        int index = flashModes.indexOf(currentFlashMode);
        if (index < 0 || flashModes.size() < 2) {
            return currentFlashMode;
        }
        return flashModes.get((index + 1) % flashModes.size());
    }

    public void setFlashMode(String mode) {
        currentFlashMode = mode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
