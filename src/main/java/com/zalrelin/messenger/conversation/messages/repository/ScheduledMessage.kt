package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm persistence requires this class to be open and every property to have a default, because
 * Realm needs a no-argument constructor.
 */
open class ScheduledMessage(
  // Key of the scheduled message that is stored in Realm
  @PrimaryKey
  var key: String = "",
  // ID of thread for this scheduled message that is stored in Realm
  var threadId: String = ""
): RealmObject()
