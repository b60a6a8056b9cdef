/*
 * A callable holding an endpoint and block type; invoking it makes the same unblock call as
 * ViewModelEndpointActionOne.
 */
package com.zalrelin.messenger.numberBlocking

import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType

internal class ViewModelEndpointActionTwo(
  private val viewModel: ViewModel,
  private val unformattedEndpoint: String,
  private val type: BlockedInboundEndpointType
) : () -> Unit {
  override fun invoke() {
    // Each invoke repeats this call with the same captured values.
    viewModel.unblockHandler(unformattedEndpoint, type)
  }
}
