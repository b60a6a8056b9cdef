/*
 * Holds one conversation thread's settings as a Realm object; since every constructor parameter
 * has a default, Kotlin generates the no-argument constructor that Realm needs to build instances.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composer.ComposerMessage2
import com.zalrelin.messenger.composer.PostOptions2
import com.zalrelin.messenger.conversation.Avatar
import com.zalrelin.messenger.utils.realmListOf
import io.realm.RealmList
import io.realm.RealmObject

/**
 * New instances default to a secure, writable team thread, with createdAt set to the current epoch
 * milliseconds.
 */
open class Thread(
  var threadId: String = "",
  var createdAt: Long = System.currentTimeMillis(),
  var isSecure: Boolean = true,
  var isTeamThread: Boolean = true,
  var readOnly: Boolean = false,
  // If this is `true` you always allow them to send messages
  var alwaysAllowOutboundCommunication: Boolean = false,
  var postOptions: PostOptions2?  = null,
  var availableEndpoints: RealmList<Endpoint> = realmListOf(),
  var avatar: Avatar? = null,
  var externalMessageBlockingOverlay: ComposerMessage2? = null
): RealmObject()
