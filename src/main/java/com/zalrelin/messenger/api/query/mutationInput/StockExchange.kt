package com.zalrelin.messenger.api.query.mutationInput

/** The exchange a public company's stock is listed on. */
enum class StockExchange {
    NASDAQ,
    NYSE,
}
