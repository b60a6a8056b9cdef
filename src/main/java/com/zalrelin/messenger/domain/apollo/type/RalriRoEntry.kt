package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Interface of the entries of a ring list: RalriRoEntryEntity, RalriRoEntryPhoneNumber and RalriRoEntrySoftphone.
 */
class RalriRoEntry {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("RalriRoEntry").build()
  }
}
