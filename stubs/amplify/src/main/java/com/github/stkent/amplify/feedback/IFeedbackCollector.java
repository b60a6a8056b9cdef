// Stand-in for stkent Amplify (not served here): collects feedback once the user has answered the prompt.
package com.github.stkent.amplify.feedback;

import android.app.Activity;

import com.github.stkent.amplify.IApp;
import com.github.stkent.amplify.IDevice;
import com.github.stkent.amplify.IEnvironment;

public interface IFeedbackCollector {
    boolean tryCollectingFeedback(Activity currentActivity, IApp app, IEnvironment environment, IDevice device);
}
