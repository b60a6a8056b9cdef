/*
 * Fetches pages of contacts from a GraphQL filter query and stores them in the Realm contact list
 * that the paging source reads. initialize skips the first refresh when the list has a stored
 * pagination token and a refresh stamp younger than the paging source's cache TTL. load turns the
 * load type into a token: refresh starts from null, append reads the token stored on the list, and
 * prepend ends at once. fetchAndStoreNextPage runs the query and passes each response to
 * ResponseCollector, which replaces or extends the list's entities in a Realm transaction and
 * records the next token. An empty token marks the end of paging.
 */
package com.zalrelin.messenger.contacts.list

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromContactEntity as toSimpleEntityFromContact
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.zalrelin.messenger.domain.interactor.FilterEntitiesUseCase
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.SharedPrefs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalPagingApi::class)
class ContactsRemoteMediator(
    private val filterEntities: FilterEntitiesUseCase,
    private val listQueryProvider: () -> ContactsList.Companion.ListQuery
) : RemoteMediator<PageKey, ContactsPagedController.ControllerEntity>() {

    /**
     * Runs a refresh fetch without the paging machinery and returns the new pagination token, or
     * null when no response carried data.
     */
    companion object {
        suspend fun fetchRefreshPage(
            listQuery: ContactsList.Companion.ListQuery,
            filterEntities: FilterEntitiesUseCase
        ): String? = fetchAndStoreNextPage(LoadType.REFRESH, null, listQuery, filterEntities)

        /**
         * Shares the pagination reference with fetchAndStoreNextPage, so the token from the last
         * stored response is what that method returns.
         */
        private class ResponseCollector(
            private val pagination: Ref.ObjectRef<String?>,
            private val listQuery: ContactsList.Companion.ListQuery,
            private val loadType: LoadType
        ) :
            FlowCollector<ApolloResponse<FilterEntitiesQuery.Data>> {
            override suspend fun emit(response: ApolloResponse<FilterEntitiesQuery.Data>) {
                storePage(response)
            }

            fun storePage(response: ApolloResponse<FilterEntitiesQuery.Data>) {
                // A response without data stores nothing and leaves the token null; if it carries
                // errors, the load fails.
                val data = response.data ?: run {
                    // error throws an IllegalStateException, which load catches and reports as
                    // MediatorResult.Error.
                    if (response.hasErrors()) error("filterEntities errors: ${response.errors}")
                    return
                }
                val responseData = data.filterEntities
                // Set before storing, because storeContactsInRealm writes this token onto the
                // list.
                pagination.element = responseData.paginationToken
                val serverEntities = responseData.entities.map { entity ->
                    entity.entity.contactEntity.toSimpleEntityFromContact()
                }

                // The list row must already exist. The use block closes this Realm instance even
                // when error throws.
                RealmProvider.getRealm().use { realm ->
                    val realmList: RealmContactList = realm.where(RealmContactList::class.java)
                        .equalTo("id", listQuery.id).findFirst()
                        ?: error("no realm list found")

                    // executeTransaction commits the clear and the add together, or cancels both
                    // if an exception is thrown.
                    realm.executeTransaction {
                        storeContactsInRealm(realmList, serverEntities)
                    }
                }
            }

            private fun storeContactsInRealm(
                realmList: RealmContactList,
                serverEntities: List<SimpleEntity>
            ) {
                val contactListEntities = realmList.entities

                // A refresh clears old entities and stamps the refresh time that initialize
                // checks. It also removes the full-refresh stamp that append sets at the end of
                // paging. For example, refreshing list "a" writes "arefresh" and removes
                // "afullRefresh".
                if (loadType == LoadType.REFRESH) {
                    contactListEntities.clear()
                    realmList.nextToken = null
                    SharedPrefs
                        .putLong(buildRefreshKey(listQuery.id), System.currentTimeMillis())
                    SharedPrefs.putBoolean("at_least_one_list_updated", true)
                    SharedPrefs.remove(buildFullRefreshKey(listQuery.id))
                    Log.d("TAG>>>", "data cleared from realm loadType = $loadType")
                }
                // Entities are appended in server order; the paging source sorts them when it
                // reads the list.
                contactListEntities.addAll(serverEntities)
                // Replaces the null set above on refresh, so the list always ends up holding the
                // token of the newest stored page.
                realmList.nextToken = pagination.element
                Log.d("TAG>>>", "data added to realm loadType = $loadType")
            }

        }

        private suspend fun fetchAndStoreNextPage(
            loadType: LoadType,
            nextToken: String?,
            listQuery: ContactsList.Companion.ListQuery,
            filterEntitiesUseCase: FilterEntitiesUseCase
        ): String? {
            // Holds the token across the collector; it stays null if no response sets it.
            val pagination = Ref.ObjectRef<String?>()
            val responseFlow = filterEntitiesUseCase.execute(
                FilterEntitiesQuery(
                    EntityListFilterInput(
                        spqlQueryFilter = Optional.present(listQuery.spqlQueryFilter)
                    ),
                    Optional.present(nextToken)
                )
            )

            // collect suspends until the flow completes, so the return below sees every emitted
            // response.
            responseFlow.collect(
                ResponseCollector(
                    pagination,
                    listQuery,
                    loadType
                )
            )

            return pagination.element
        }

        /**
         * Keys are the list id plus a suffix; for example, id "a" gives "afullRefresh". Unlike
         * buildRefreshKey, this one is public.
         */
        fun buildFullRefreshKey(listId: String): String {
            return listId + "fullRefresh"
        }

        private fun buildRefreshKey(id: String): String {
            return id + "refresh"
        }
    }

    override suspend fun initialize(): InitializeAction {
        val listQuery = listQueryProvider.invoke()
        // A null token means the list row is missing or has never stored a token.
        val nextToken: String? = RealmProvider.getRealm().use { realm ->
            realm.where(RealmContactList::class.java)
                .equalTo("id", listQuery.id)
                .findFirst()?.nextToken
        }

        val lastRefreshTimestamp =
            SharedPrefs.getLong(buildRefreshKey(listQuery.id), -1)
        // Example with the 24 hour TTL: a stamp from 23 hours ago keeps the cache. A stamp of -1
        // (never refreshed) or one from 25 hours ago does not.
        val shouldUseCache =
            lastRefreshTimestamp >= 0 &&
                    System.currentTimeMillis() - lastRefreshTimestamp <= ContactsPagingSource.cacheTtl
        return if (nextToken != null && shouldUseCache) {
            // Cache exists and it's fresh enough, we don't have to trigger a refresh.
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }


    override suspend fun load(
        loadType: LoadType,
        state: PagingState<PageKey, ContactsPagedController.ControllerEntity>
    ): MediatorResult {
        return try {
            val listQuery = listQueryProvider.invoke()
            val nextToken: String? = when (loadType) {
                LoadType.REFRESH -> {
                    null
                }
                // Prepend never fetches; loading only extends the list at its end.
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }
                LoadType.APPEND -> {
                    val nextToken = RealmProvider.getRealm().use { realm ->
                        realm.where(
                            RealmContactList::class.java
                        ).equalTo("id", listQuery.id).findFirst()?.nextToken
                    }
                    // An empty stored token means the server has no further pages. Append then
                    // records the time under the full-refresh key and stops without a request.
                    if (nextToken == "") {
                        SharedPrefs
                            .putLong(
                                buildFullRefreshKey(listQuery.id),
                                System.currentTimeMillis()
                            )
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    }
                    nextToken
                }
            }

            val pagination =
                fetchAndStoreNextPage(loadType, nextToken, listQuery, filterEntities)
            // Pagination ends only when the fetched page returned an empty token; a null token
            // from a response without data does not end it.
            return MediatorResult.Success(endOfPaginationReached = pagination == "")
        } catch (e: Exception) {
            // Any exception from the fetch or the store, including the error calls in storePage,
            // becomes a MediatorResult.Error.
            MediatorResult.Error(e)
        }
    }
}
