/*
 * Performs the network fetch for a thread when the boundary callback has no items. It chooses
 * between a plain thread query and a focused-message query and collects the resulting flow into
 * the matching collector. The collectors report success, while this class reports failure: it
 * records the failure on the request callback and posts a failed load state with a localized
 * message. Network errors get the connectivity message, and GraphQL errors or any other exception
 * get the server error message.
 */
package com.zalrelin.messenger.conversation.messages.repository

import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.FocusedMessageQuery
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import com.zalrelin.messenger.utils.BoundaryPager
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.cancellation.CancellationException
import com.apollographql.apollo3.exception.ApolloNetworkException
import timber.log.Timber

internal class ZeroItemsLoader(
    private val boundaryCallback: MessageBoundaryCallback,
    private val message: AtomicReference<Message?>,
    private val callback: BoundaryPager.Request.Callback
) {

    suspend fun load() {
        try {
            // Without a focus item, the stored message reference decides the query. When it holds
            // a message, that message's threadItemId and networkPageSize fill the third and fourth
            // arguments; otherwise only pageSize is passed, in the fifth.
            if (boundaryCallback.focusItemId.isNullOrEmpty()) {
                Timber.d(">>>>>> onZeroItemsLoaded: ${boundaryCallback.threadId}, networkPageSize: ${boundaryCallback.pageSize}")

                (message.get()?.let { message ->
                    boundaryCallback.getThread.fetchThread(
                        ThreadQuery(
                            boundaryCallback.threadId,
                            Optional.Absent,
                            Optional.presentIfNotNull(message.threadItemId),
                            Optional.presentIfNotNull(boundaryCallback.networkPageSize),
                            Optional.Absent,
                            Optional.Absent,
                            Optional.Absent,
                            Optional.Absent
                        )
                    )
                }
                    ?: boundaryCallback.getThread
                        .fetchThread(
                            ThreadQuery(
                                boundaryCallback.threadId,
                                Optional.Absent,
                                Optional.Absent,
                                Optional.Absent,
                                Optional.presentIfNotNull(
                                    boundaryCallback.pageSize
                                ),
                                Optional.Absent,
                                Optional.Absent,
                                Optional.Absent
                            )
                        ))
                    .collect(InitialThreadCollector(boundaryCallback, callback))
            } else {
                Timber.d(">>>>>> onZeroItemsLoaded: ${boundaryCallback.threadId}, focusedMessageId: ${boundaryCallback.focusItemId}, networkPageSize: ${boundaryCallback.pageSize}")
                // The focus id is passed as the first argument and again as the sixth and seventh.
                // pageSize is split evenly into the last two by integer division, so a pageSize of
                // 31 gives 15 and 15.
                boundaryCallback.fetchThreadWithFocusedMessage.fetchFocusedMessage(
                    FocusedMessageQuery(
                        boundaryCallback.focusItemId,
                        boundaryCallback.threadId,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.presentIfNotNull(boundaryCallback.focusItemId),
                        Optional.presentIfNotNull(boundaryCallback.focusItemId),
                        Optional.presentIfNotNull(boundaryCallback.pageSize / 2),
                        Optional.presentIfNotNull(boundaryCallback.pageSize / 2)
                    )
                ).collect(FocusedMessageCollector(boundaryCallback, callback))
            }
        } catch (e: ApolloNetworkException) {
            Timber.d(e)
            callback.recordFailure(e)
            boundaryCallback.loadState.postValue(
                NetworkState.failed(
                    MessengerApplication.getStringById(
                        R.string.internet_connectivity_error
                    )
                )
            )
        } catch (e: GraphQlErrorsException) {
            Timber.d(e)
            callback.recordFailure(e)
            boundaryCallback.loadState.postValue(
                NetworkState.failed(
                    MessengerApplication.getStringById(
                        R.string.error_server
                    )
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it stops the coroutine instead of being caught by
            // the general handler below and reported as a failure.
            throw e
        } catch (t: Exception) {
            // Any other exception, including one thrown by a collector while handling a response,
            // is reported as a server error.
            Timber.d(t)
            callback.recordFailure(t)
            boundaryCallback.loadState.postValue(
                NetworkState.failed(
                    MessengerApplication.getStringById(
                        R.string.error_server
                    )
                )
            )
        }
    }
}
