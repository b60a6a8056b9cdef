// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): the device's cameras as the old camera
// API lists them ("Camera <index>, Facing front|back"), read from android.hardware.Camera.
package tvi.webrtc;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Enumerator {
    public Camera1Enumerator() {
    }

    public Camera1Enumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            names.add("Camera " + i + ", Facing " + (front ? "front" : "back"));
        }
        return names.toArray(new String[0]);
    }

    public boolean isFrontFacing(String deviceName) {
        return deviceName.contains(", Facing front");
    }

    public boolean isBackFacing(String deviceName) {
        return deviceName.contains(", Facing back");
    }
}
