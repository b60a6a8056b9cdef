// Stand-in for the Twilio Video SDK's WebRTC (tvi.webrtc): the texture a capturer draws into;
// here it only carries the thread's handler.
package tvi.webrtc;

import android.os.Handler;
import android.os.Looper;

public class SurfaceTextureHelper {
    private final Handler handler;

    private SurfaceTextureHelper(Handler handler) {
        this.handler = handler;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(new Handler(Looper.getMainLooper()));
    }

    public Handler getHandler() {
        return handler;
    }

    public void dispose() {
    }
}
