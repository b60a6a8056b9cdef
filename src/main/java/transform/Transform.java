/*
 * Contract for mapping one point to another, where implementations may throw checked exceptions.
 */
package transform;

import app.media.Point2;

public interface Transform {
  Point2 apply(Point2 point) throws Exception;
}
