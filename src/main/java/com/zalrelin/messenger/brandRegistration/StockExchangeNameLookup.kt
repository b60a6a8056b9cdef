/*
 * Returns the display name for a stock exchange from the lazily built map, or null when the
 * exchange has no entry.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.StockExchange

internal class StockExchangeNameLookup(private val stockExchangeMap: Lazy<LinkedHashMap<StockExchange, String>>): (StockExchange) -> String? {
    override fun invoke(stockExchange: StockExchange): String? {
        return this.stockExchangeMap.value[stockExchange]
    }
}
