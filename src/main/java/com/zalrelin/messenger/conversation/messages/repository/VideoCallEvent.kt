/*
 * Persists one video call in Realm: direction, answer status and duration.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject
import java.util.Calendar

open class VideoCallEvent: RealmObject() {
  /**
   * Set to current epoch milliseconds.
   */
  var createdTimestamp = Calendar.getInstance().timeInMillis
  var description: String = ""
  var durationInSeconds: Float = 0f
  var inbound: Boolean = false
  var answered: Boolean = false
}
