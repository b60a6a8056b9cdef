// Stand-in for the Twilio Video SDK: how much network quality detail is reported.
package com.twilio.video;

public enum NetworkQualityVerbosity { NETWORK_QUALITY_VERBOSITY_NONE, NETWORK_QUALITY_VERBOSITY_MINIMAL }
