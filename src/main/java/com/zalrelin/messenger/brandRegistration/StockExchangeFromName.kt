/*
 * Maps a display name to its stock exchange by comparing it with the map's values, ignoring case;
 * any unmatched name, including an empty one, yields NASDAQ.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.StockExchange
import java.util.Locale

internal class StockExchangeFromName(private val stockExchangeMap: Lazy<LinkedHashMap<StockExchange, String>>): (String) -> StockExchange {
    override fun invoke(name: String): StockExchange {
        return this.stockExchangeMap.value.entries.find { (_, value) ->
            name.lowercase(Locale.ENGLISH).equals(value, ignoreCase = true)
        }?.key ?: StockExchange.NASDAQ
    }
}
