// Stand-in for the Twilio Video SDK: how a video view fits its frames.
package com.twilio.video;

public enum VideoScaleType { ASPECT_FIT, ASPECT_FILL, ASPECT_BALANCED }
