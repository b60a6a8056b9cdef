/*
 * Composes transforms in insertion order, feeding each result into the next step; an empty chain
 * returns the input unchanged, and an exception from any step aborts the chain.
 */
package transform;

import app.media.Point2;

import java.util.ArrayList;
import java.util.List;

public class ChainTransform implements Transform {
  private final List<Transform> transforms = new ArrayList<>();

  @Override
  public Point2 apply(Point2 point) throws Exception {
    // Each transform receives the result of the previous one
    for(Transform transform : transforms) {
      point = transform.apply(point);
    }

    return point;
  }

  public void add(Transform t) {
    transforms.add(t);
  }
}
