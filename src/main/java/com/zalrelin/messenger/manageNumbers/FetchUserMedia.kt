/*
 * Fetches the user's media through the use case and publishes each response's media list to the
 * view model. Failures other than cancellation are logged and posted to viewModel.error.
 */
package com.zalrelin.messenger.manageNumbers

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UserMediaQuery
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FetchUserMedia(
		private val userMedia: FetchUserMediaUseCase,
		private val viewModel: ManageNumbersViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		try {
			userMedia.fetchUserMedia().collect(UserMediaCollector(viewModel))
		} catch (e: Exception) {
			// Rethrowing cancellation lets the collecting coroutine end cleanly.
			if (e is CancellationException) throw e
			Timber.d(e)
			viewModel.error.value = Event(e)
		}
	}

	class UserMediaCollector(val viewModel: ManageNumbersViewModel) :  FlowCollector<ApolloResponse<UserMediaQuery.Data>> {
		override suspend fun emit(value: ApolloResponse<UserMediaQuery.Data>) {
			collectUserMedia(value)
		}

		private fun collectUserMedia(response: ApolloResponse<UserMediaQuery.Data>) {
			// Each emission overwrites the whole list; a response with null data or null userMedia
			// sets the value to null rather than keeping the previous list.
			viewModel.userMediaList.value = response.data?.userMedia?.map { userMediaQuery -> userMediaQuery.userMedia }
		}
	}
}
