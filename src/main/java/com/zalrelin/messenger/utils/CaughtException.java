/*
 * Wraps a caught throwable in a runtime exception whose message marks it as handled.
 */
package com.zalrelin.messenger.utils;

public class CaughtException extends RuntimeException {
  public CaughtException(Throwable cause, String message) {
    super("APP DID NOT CRASH. EXCEPTION WAS CAUGHT: " + message, cause);
  }

  public CaughtException(Throwable cause) {
    this(cause, cause.getMessage());
  }
}
