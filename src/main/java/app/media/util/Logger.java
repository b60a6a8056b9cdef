/*
 * Every public method, with or without a throwable, funnels into log with a fixed level. log
 * checks that level against the instance's minimum and then picks the matching Log call.
 */
package app.media.util;

import android.util.Log;

/**
 * Tag-based wrapper around android.util.Log that drops messages below a minimum level.
 */
public class Logger {

  // Levels: 0 verbose, 1 info, 2 warn, 3 error.
  private final String tag;
  /**
   * Copied from defaultLevel at construction. Nothing here changes defaultLevel, so every instance
   * drops verbose output.
   */
  private final int minLevel;
  private static int defaultLevel = 1;

  public Logger(String tag) {
    this.tag = tag;
    this.minLevel = defaultLevel;
  }

  public void error(String message) {
    error(message, null);
  }

  public void error(String message, Throwable throwable) {
    log(3, message, throwable);
  }

  public void info(String message) {
    info(message, null);
  }

  public void info(String message, Throwable throwable) {
    log(1, message, throwable);
  }

  public void verbose(String message) {
    verbose(message, null);
  }

  public void verbose(String message, Throwable throwable) {
    log(0, message, throwable);
  }

  public void warn(String message) {
    warn(message, null);
  }

  public void warn(String message, Throwable throwable) {
    log(2, message, throwable);
  }


  private void log(int level, String message, Throwable throwable) {
    // Example: with minLevel 1, verbose (0) returns here, while info (1), warn (2) and error (3)
    // reach the switch.
    if (!isLoggable(level)) {
      return;
    }

    // Levels come only from the public methods, so each value from 0 to 3 hits a case.
    switch (level) {
      case 3:
        Log.e(tag, message, throwable);
        break;
      case 1:
        Log.i(tag, message, throwable);
        break;
      case 0:
        Log.v(tag, message, throwable);
        break;
      case 2:
        Log.w(tag, message, throwable);
        break;
    }
  }

  private boolean isLoggable(int level) {
    return minLevel <= level;
  }

}
