package com.zalrelin.messenger.utils

import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * Title and subtitle of an endpoint's row in a picker: the label over the display value, or the
 * display value alone (with an empty subtitle) when the endpoint has no label.
 */
val Endpoint.names: Pair<String, String>
    get() = if (label.isBlank()) displayValue to "" else label to displayValue
