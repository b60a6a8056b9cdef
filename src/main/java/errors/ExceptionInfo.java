package errors;

/**
 * Describes an exception for a report's metadata: its class and message.
 */
public final class ExceptionInfo {
  private ExceptionInfo() {
  }

  public static String describe(Throwable e) {
    return e.getClass().getName() + ": " + e.getMessage();
  }
}
