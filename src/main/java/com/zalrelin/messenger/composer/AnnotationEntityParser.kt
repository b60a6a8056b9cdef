/*
 * Reads a SpruceEntity from an Annotation's JSON value when its key is spruce_entity; any other
 * key logs and yields an all-empty entity.
 */
package com.zalrelin.messenger.composer

import android.text.Annotation
import timber.log.Timber

fun Annotation.fromAnnotation(): SpruceEntity {
  return if (key != "spruce_entity") {
    Timber.d("annotationSpan doesn't contain key spruce_entity")
    SpruceEntity("", "", "")
  } else {
    val rawString = value
    SpruceEntity.fromJson(rawString)
  }
}
