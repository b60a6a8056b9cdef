/*
 * Turns an endpoint into its display value styled with the bold Roboto typeface. The typeface is
 * fetched from the FontUtils instance on each call.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.utils.FontUtils
import com.zalrelin.messenger.utils.TextUtils2

internal object EndpointDisplayFormatter : Function1<Endpoint, CharSequence> {
    override operator fun invoke(endpoint: Endpoint): CharSequence {
        return TextUtils2.withTypefaceSpan(
            endpoint.displayValue,
            FontUtils.getInstance().getTypeface("roboto-bold")
        )
    }
}
