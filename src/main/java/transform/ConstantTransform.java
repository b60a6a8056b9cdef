package transform;

import app.media.Point2;

/**
 * Transform that ignores its input and returns the point fixed at construction.
 */
public class ConstantTransform implements Transform {
  private final Point2 value;

  public ConstantTransform(int x, int y) {
    this.value = new Point2(x, y);
  }

  @Override
  public Point2 apply(Point2 point) {
    return this.value;
  }
}
