/*
 * Holds an entity reference and turns it into an XML ref element with its id, a fixed Entity type
 * and the draw string as text, or to and from JSON with Gson. fromJson logs any parse failure and
 * returns an all-empty entity.
 */
package com.zalrelin.messenger.composer

import android.util.Xml
import com.google.gson.Gson
import timber.log.Timber
import java.io.StringWriter

data class SpruceEntity(
  val entityId: String,
  val drawString: String,
  val underlyingSequence: String,
) {
  fun toXmlRef(): String {
    val xmlSerializer = Xml.newSerializer()

    val writer = StringWriter()
    xmlSerializer.setOutput(writer)

    val entityId = this.entityId
    return with(xmlSerializer) {
      startTag(null, "ref")
      attribute(null, "id", entityId)
      attribute(null, "type", "Entity")
      text(this@SpruceEntity.drawString)
      endTag(null, "ref")
      endDocument()
      writer.toString()
    }
  }

  companion object {
    fun SpruceEntity.toJson2(): String {
      val gson = Gson()
      return gson.toJson(this)
    }

    fun fromJson(jsonString: String): SpruceEntity {
      return try {
        val gson = Gson()
        // The !! turns a null result from Gson, as for empty input, into an exception that the
        // catch below handles.
        gson.fromJson(jsonString, SpruceEntity::class.java)!!
      } catch (e: Exception) {
        Timber.e(e)
        SpruceEntity("", "", "")
      }
    }
  }
}
