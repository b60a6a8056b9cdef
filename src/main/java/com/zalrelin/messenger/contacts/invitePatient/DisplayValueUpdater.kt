/*
 * Callback that copies a new display value onto the endpoint and asks the controller to rebuild
 * its model.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.communication.network.responses.Endpoint

internal class DisplayValueUpdater(
  private val ep: Endpoint,
  private val controller: Controller
) : (String?) -> Unit {
  override fun invoke(p1: String?) {
    // An unchanged value skips both the write and the rebuild.
    if (ep.displayValue != p1) {
      ep.displayValue = p1!!
      controller.requestModelBuild()
    }
  }
}
