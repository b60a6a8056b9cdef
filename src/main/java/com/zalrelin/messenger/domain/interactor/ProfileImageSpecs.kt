/*
 * Data class bundling three ThumbnailSpec values; equality compares all three.
 */
package com.zalrelin.messenger.domain.interactor

data class ProfileImageSpecs(
    val profileImage: ThumbnailSpec,
    val thumbnail: ThumbnailSpec,
    val smallThumbnail: ThumbnailSpec,
)
