/*
 * Wraps a short array the way the byte version does, but passes true to the superclass
 * constructor.
 */
package arrays;

public class ShortArrayValue extends wo.b_2 {

  final short[] shorts;

  public ShortArrayValue(short[] shorts) {
    super(true);
    this.shorts = tq.a_2.n(shorts);
  }

  public short[] getShorts() {
    return tq.a_2.n(shorts);
  }
}
