package com.zalrelin.messenger.contacts.list

internal class SearchQueryCollector
{
    suspend operator fun invoke(query: String?)
    {
        // Query changes need no handling here.
    }
}
