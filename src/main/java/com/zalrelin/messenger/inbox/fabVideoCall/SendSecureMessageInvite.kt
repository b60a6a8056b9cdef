package com.zalrelin.messenger.inbox.fabVideoCall

import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.utils.Event

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the invite and publishes the resulting thread. Cancellation is rethrown; any other
 * exception is logged and exposed through error.
 */
internal suspend fun ViewModel.sendSecureMessageInvite(
  sendSecureMessageInvite: SendSecureMessageInviteUseCase,
  input: SendSecureMessageInviteInput,
) {
  try {
    val flow = sendSecureMessageInvite.execute(input)
    flow.collect(BrandRegistrationCollector(this))
  } catch (c: CancellationException) {
    throw c
  } catch (t: Exception) {
    Timber.d(t)
    error.value = Event(t)
  }
}
