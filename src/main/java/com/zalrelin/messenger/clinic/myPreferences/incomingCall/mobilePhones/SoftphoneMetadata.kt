/*
 * Breadcrumb metadata map, prefilled with one string-valued softphone permission flag.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.mobilePhones

class SoftphoneMetadata : HashMap<String, Any>() {
  init {
    put("softphone permissions requested", "true")
  }
}
