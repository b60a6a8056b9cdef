/*
 * Builds a new ordered map of the two stock exchanges to their display names, with NASDAQ listed
 * first.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.StockExchange

internal object StockExchangeNamesMap: () -> LinkedHashMap<StockExchange, String> {
    override fun invoke(
    ): LinkedHashMap<StockExchange, String> {
        return linkedMapOf(
            StockExchange.NASDAQ to "NASDAQ",
            StockExchange.NYSE to "NYSE",
        )
    }
}
