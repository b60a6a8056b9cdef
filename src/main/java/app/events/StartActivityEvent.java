package app.events;

import android.content.Intent;

/**
 * Asks the visit screen to start an activity for a result on a question's behalf (a question model
 * holds no fragment); the result comes back as an ActivityResult with the same request code.
 */
public class StartActivityEvent {
    public final int requestCode;
    public final Intent intent;

    public StartActivityEvent(int requestCode, Intent intent) {
        this.requestCode = requestCode;
        this.intent = intent;
    }
}
