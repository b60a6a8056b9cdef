/*
 * Offers one static helper that copies an array into a hash set and returns a read-only view,
 * failing fast on null or repeated elements.
 */
package com.twilio.voice;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class x0_2 {

  // Builds an unmodifiable set, rejecting null and duplicate elements.
  public static Set a(Object[] elements) {
    // Presized to the array length; an empty array yields an empty unmodifiable set.
    final Set set = new HashSet(elements.length);
    for (Object e : elements) {
      Objects.requireNonNull(e);
      // add returns false when an equal element is already present, so the second occurrence of a
      // value throws.
      if (!set.add(e)) {
        throw new IllegalArgumentException("duplicate element: " + e);
      }
    }
    return Collections.unmodifiableSet(set);
  }
}
