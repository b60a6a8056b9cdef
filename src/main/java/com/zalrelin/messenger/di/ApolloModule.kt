/*
 * Builds the app's single GraphQL client for Hilt and reads everything else here from it. The
 * client is assembled from the OkHttp client, the server URL and an in-memory normalized cache
 * whose objects are keyed by TypenameCacheKeyGenerator. The repository and the ApolloStore are
 * both taken from that same singleton client, so records written through one are read back through
 * the other. Timestamp scalars go through DoubleAdapter, and each response the client emits passes
 * through UnauthenticatedInterceptor.
 */
package com.zalrelin.messenger.di

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.cache.normalized.ApolloStore
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGeneratorContext
import com.apollographql.apollo3.cache.normalized.api.CacheKeyResolver
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo3.cache.normalized.api.TypePolicyCacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.logCacheMisses
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.network.okHttpClient
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ServerUrls
import com.zalrelin.messenger.domain.apollo.type.Timestamp
import com.zalrelin.messenger.domain.interactor.ThumbnailSpec
import app.apollo.cache.CachedApolloApi
import app.apollo.cache.DelegatingApolloDataSource
import app.data.MessengerRepository
import com.zalrelin.messenger.data.net.ApolloNetworkDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApolloModule {
    @Provides
    @Singleton
    fun provideApolloClient(
            okHttpClient: OkHttpClient,
            apolloServerUrl: String,
            cacheFactory: NormalizedCacheFactory,
            cacheKeyGenerator: CacheKeyGenerator,
            cacheKeyResolver: CacheKeyResolver
    ): ApolloClient {
        // CacheAndNetwork as the default policy makes a query emit the cached result first, when
        // there is one, and then the network result, so collectors can receive two emissions per
        // query.
        return ApolloClient.Builder()
                .okHttpClient(okHttpClient)
                .fetchPolicy(FetchPolicy.CacheAndNetwork)
                .serverUrl(apolloServerUrl)
                .addInterceptor(UnauthenticatedInterceptor())
                .addCustomScalarAdapter(Timestamp.type, DoubleAdapter())
                .logCacheMisses()
                .normalizedCache(cacheFactory, cacheKeyGenerator = cacheKeyGenerator)
                .build()
    }

    /**
     * The repository the use cases read: the Apollo data source over the app's client, behind the
     * cache-aware and delegating layers.
     */
    @Provides
    @Singleton
    fun provideMessengerRepository(client: ApolloClient, thumbnailSpec: ThumbnailSpec): MessengerRepository =
        DelegatingApolloDataSource(CachedApolloApi(ApolloNetworkDataSource(client, thumbnailSpec), client.apolloStore))

    @Provides
    fun getServerUrl(): String {
        // This binding is unscoped, so the base URL is read again on each injection, but the
        // singleton client keeps the URL in force when it was first built. As an unqualified
        // String binding, it is what any plain injected String in this component receives.
        return ServerUrls.getApiBaseUrl() + "/graphql"
    }

    @Provides
    fun provideApolloStore(client: ApolloClient): ApolloStore {
        // Unscoped, but it returns the store held by the singleton client, so every injection gets
        // the same store.
        return client.apolloStore
    }

    @Provides
    fun provideCacheKeyGenerator(): CacheKeyGenerator {
        // Objects of these types never get a cache key of their own
        return TypenameCacheKeyGenerator(setOf(
                "SelectableItemValue",
                "SelectableItem"
        ))
    }

    @Provides
    fun provideCacheKeyResolver(): CacheKeyResolver {
        return FieldCacheKeyResolver()
    }

    @Provides
    fun provideNormalizedCacheFactory(
        @ApplicationContext context: Context
    ): NormalizedCacheFactory {
        // 1024 * 1024 = 1,048,576 bytes; older records are evicted once this size is exceeded, and
        // nothing survives the process.
        return MemoryCacheFactory(
                maxSizeBytes = 1024 * 1024
        )
    }

    /**
     * Maps a field straight to a cache key taken from its id argument, so the field can be
     * answered from the cache when that record is already stored.
     */
    private class FieldCacheKeyResolver : CacheKeyResolver() {
        override fun cacheKeyForField(field: CompiledField, variables: Executable.Variables): CacheKey? {
            // leafType strips list and non-null wrappers, so a field of type [Endpoint!]! is
            // matched as Endpoint.
            val type = field.type.leafType().name
            return when (type) {
                // These types are not resolved from the "id" argument
                "ProviderOrganization",
                "PatientOrganization",
                "Endpoint",
                "Entity" -> null
                else -> (field.resolveArgument("id", variables) as String?)?.let { CacheKey(it) }
            }
        }
    }

    /**
     * Tries the schema's type-policy keys first, then falls back to __typename plus id. Types
     * listed in typeNamesToBeFirstClass get no key and stay embedded in their parent record.
     */
    private class TypenameCacheKeyGenerator(private val typeNamesToBeFirstClass: Set<String>) : CacheKeyGenerator {
        override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? {
            val key = TypePolicyCacheKeyGenerator.cacheKeyForObject(obj, context)
            if (key != null) {
                return key
            }

            // toString() turns a missing __typename into the string "null", which can still be
            // paired with an id.
            val typeName = obj["__typename"].toString()

            if (typeName in typeNamesToBeFirstClass)
                return null

            // Example: {__typename: "Message", id: 7} gets CacheKey("Message", "7"), while an
            // object without an id returns null and is stored inside its parent.
            return obj["id"]?.let { CacheKey(typeName, it.toString()) }
        }
    }

    /**
     * Reads and writes the Timestamp scalar as a Double.
     */
    private class DoubleAdapter : Adapter<Double> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Double =
            reader.nextDouble()

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Double) {
            writer.value(value)
        }
    }

    /**
     * Square thumbnail spec sized by R.dimen.attachment_image_size_lightning.
     */
    @Provides
    fun provideAttachmentImageSize(
    ): ThumbnailSpec = MessengerApplication.getInstance()!!.let {
        // The dimen is read through the application singleton, so getInstance()!! throws if it is
        // not set yet. The rounded pixel size is used for both sides, with crop = false.
        val imageSize = it.resources.getDimensionPixelSize(R.dimen.attachment_image_size_lightning)

        ThumbnailSpec(
                width = imageSize,
                height = imageSize,
                crop = false
        )
    }
}
