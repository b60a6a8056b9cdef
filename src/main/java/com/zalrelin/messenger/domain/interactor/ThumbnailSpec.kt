/*
 * Holds thumbnail width, height and crop flag; equality compares all three.
 */
package com.zalrelin.messenger.domain.interactor

data class ThumbnailSpec(
    val width: Int,
    val height: Int,
    val crop: Boolean,
)
