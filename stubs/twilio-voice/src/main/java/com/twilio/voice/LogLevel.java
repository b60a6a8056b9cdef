// Stand-in for the Twilio Voice SDK: the SDK's log levels.
package com.twilio.voice;

public enum LogLevel { OFF, FATAL, ERROR, WARNING, INFO, DEBUG, TRACE, ALL }
