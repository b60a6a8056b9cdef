/*
 * Wraps a byte array, passing it through the same helper when stored and when returned.
 */
package arrays;

public class ByteArrayValue extends wo.b_2 {

  final byte[] bytes;

  public ByteArrayValue(byte[] bytes) {
    super(false);
    // The constructor and getBytes both route the array through tq.a_2.h, so stored and returned
    // values pass through the same call.
    this.bytes = tq.a_2.h(bytes);
  }

  public byte[] getBytes() {
    return tq.a_2.h(bytes);
  }
}
