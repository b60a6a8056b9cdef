/*
 * Compares values as strings lowercased in the US locale, so "Apple" equals "apple". Any
 * non-String value throws ClassCastException.
 */
package com.zalrelin.messenger.inbox.threads

import java.util.Comparator
import java.util.Locale

class CaseInsensitiveComparator<T> : Comparator<T> {
  override fun compare(old: T, new: T): Int {
    return compareValues(
      (old as String).lowercase(Locale.US),
      (new as String).lowercase(Locale.US)
    )
  }
}
