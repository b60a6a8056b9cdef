/*
 * Maps the inbox query's and the shared fragment's saved thread types to one
 * SimpleSavedThreadQuery, keeping only id and title.
 */
package com.zalrelin.messenger.inbox

import com.zalrelin.messenger.domain.apollo.InboxQuery
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries

internal fun InboxQuery.SavedThreadQuery.toSavedThread(): SimpleSavedThreadQuery {
    return SimpleSavedThreadQuery(id, title)
}

internal fun SavedThreadQueries.SavedThreadQuery.toSavedThread(): SimpleSavedThreadQuery {
    return SimpleSavedThreadQuery(id, title)
}
