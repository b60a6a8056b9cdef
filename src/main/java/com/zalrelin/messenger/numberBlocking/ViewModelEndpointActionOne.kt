/*
 * Captures an endpoint and its block type as a no-argument function that asks the view model to
 * unblock them.
 */
package com.zalrelin.messenger.numberBlocking

import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType

internal class ViewModelEndpointActionOne(
  private val viewModel: ViewModel,
  private val unformattedEndpoint: String,
  private val type: BlockedInboundEndpointType
) : () -> Unit {
  override fun invoke() {
    // The endpoint is passed exactly as captured, without formatting.
    viewModel.unblockHandler(unformattedEndpoint, type)
  }
}
