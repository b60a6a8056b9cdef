// Stand-in for stkent Amplify (not served here): what the user did with the feedback prompt.
package com.github.stkent.amplify.tracking;

import com.github.stkent.amplify.tracking.interfaces.IEvent;

public enum PromptInteractionEvent implements IEvent {
    USER_GAVE_POSITIVE_FEEDBACK,
    USER_GAVE_CRITICAL_FEEDBACK,
    USER_DECLINED_FEEDBACK,
    USER_GAVE_FEEDBACK;

    @Override
    public String getTrackingKey() {
        return name();
    }
}
