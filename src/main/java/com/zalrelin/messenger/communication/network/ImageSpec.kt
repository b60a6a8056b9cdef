package com.zalrelin.messenger.communication.network

import com.google.gson.JsonObject

/**
 * The size images in a response are asked for, and whether they are cropped to it.
 */
class ImageSpec(
    val width: Int,
    val height: Int,
    val crop: Boolean = false,
) {
    /**
     * Adds "width", "height" and "crop" to [variables].
     */
    fun addSelf(variables: JsonObject) {
        variables.addProperty("width", width)
        variables.addProperty("height", height)
        variables.addProperty("crop", crop)
    }
}
