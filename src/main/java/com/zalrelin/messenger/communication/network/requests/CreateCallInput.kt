/*
 * Plain holder of the values for creating a call; uuid and originatingThreadID may be null.
 */
package com.zalrelin.messenger.communication.network.requests

import com.zalrelin.messenger.communication.network.responses.NetworkType

class CreateCallInput(
    val uuid: String?,
    val organizationID: String,
    val recipientCallEndpointIDs: List<String>,
    val networkType: NetworkType,
    val originatingThreadID: String?,
)
