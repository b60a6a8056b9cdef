/*
 * Implements ThumbnailRepository over a private ApolloStore and ThumbnailSpec, declaring no
 * members of its own.
 */
package app.thumbnail

import com.apollographql.apollo3.cache.normalized.ApolloStore
import com.zalrelin.messenger.domain.interactor.ThumbnailSpec

class ApolloThumbnailRepository(
    private val apolloStore: ApolloStore,
    private val thumbnailSpec: ThumbnailSpec
) : ThumbnailRepository
