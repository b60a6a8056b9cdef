/*
 * Unchecked error whose package-private constructor lets only code in media.sink create it.
 */
package media.sink;

public class SinkException extends RuntimeException {
  SinkException(String msg) {
    super(msg);
  }
}
