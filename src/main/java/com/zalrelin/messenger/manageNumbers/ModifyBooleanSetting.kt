/*
 * Sends one boolean setting change for a node, optionally under a sub-key, and reports the outcome
 * to the view model. The request is built, then executed on the IO dispatcher. On success the
 * returned setting is stored in Session and a refresh event fires; an unsuccessful response or a
 * thrown exception becomes an error event instead.
 */
package com.zalrelin.messenger.manageNumbers

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.BooleanInput
import com.zalrelin.messenger.communication.network.requests.ModifySettingInputType
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.ResponseUtils
import app.error.DetailedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ModifyBooleanSetting(
		private val key: String,
		private val nodeID: String,
		private val subKey: String?,
		private val set: Boolean,
		private val viewModel: ManageNumbersViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// subKey is passed through as given, so a null value reaches the builder unchanged.
		val modifySettingInputType = ModifySettingInputType.ModifySettingInputTypeBuilder().setKey(key).setNodeID(nodeID)
				.setSubkey(subKey).setBooleanValue(BooleanInput(set)).createModifySettingInputType()
		val call = Api.getService().modifySetting(modifySettingInputType)
		try {
			// The blocking request runs on the IO dispatcher.
			val response = withContext(Dispatchers.IO) { call.execute() }
			val body = response.body()

			if(ResponseUtils.isResponseSuccessful(response)) {
				Session.updateNotificationSetting(body!!.data.modifySetting.setting)
				viewModel.refresh.value = Event(Unit)
			}
			else {
				// An unsuccessful response does not throw, so it is turned into a
				// DetailedException carrying the message ResponseUtils extracts from it.
				val exception = DetailedException(ResponseUtils.errorMessageOf(response))
				Timber.d(exception)
				viewModel.error.value = Event(exception)
			}
		} catch (e: Exception) {
			if (e is CancellationException) throw e
			Timber.d(e)
			viewModel.error.value = Event(e)
		}
	}
}
