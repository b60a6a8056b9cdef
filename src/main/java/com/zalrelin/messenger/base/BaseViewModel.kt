/*
 * Counts coroutines started through launchAndTrackProgress and turns that count into show or hide
 * progress events. bindProgress forwards those events to a ProgressViewModel, and
 * launchWithFullScreenProgress switches that view model to standard mode around one tracked job
 * before restoring the earlier mode. ensureSession and signOut run their work as tracked jobs, so
 * progress shows while they run. They report results through the sessionNotAvailable and signedOut
 * events.
 */
package com.zalrelin.messenger.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.events.EmptyResultMarker
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.responses.UnauthenticatePayload
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.NavigationHelper
import com.zalrelin.messenger.utils.SharedPrefs
import com.zalrelin.messenger.utils.executeOnRealm
import com.zalrelin.messenger.utils.mapDistinct
import io.realm.kotlin.where
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Number of tracked jobs that have started but not yet completed; it starts at 0.
     */
    private val jobsCount = MutableLiveData<Int>(0)
    /**
     * True while at least one tracked job runs, so counts 0, 1, 2, 1, 0 map to false, true, true,
     * true, false.
     */
    private val jobsActiveState: LiveData<Boolean> = jobsCount.map { it > 0 }
    val showProgress = mapDistinct(jobsActiveState) { Event(it) }

    val sessionNotAvailable: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * Starts as Event(false), so observers first see a not-signed-out value.
     */
    open val signedOut = MutableLiveData<Event<Boolean>>(Event(false))

    fun CoroutineScope.launchAndTrackProgress(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val job = launch(context, start, block)
        // Each tracked job adds one here and removes one in its completion handler, which keeps
        // the count balanced.
        jobsCount.value = (jobsCount.value ?: 0) + 1
        // The handler runs when the job finishes, fails or is cancelled, so the count drops in
        // every case.
        job.invokeOnCompletion {
            val newCount = (jobsCount.value ?: 0) - 1
            jobsCount.value = newCount

            // This should never happened, but let's check it anyway
            if (newCount < 0) {
                Timber.e(IllegalStateException("newCount < 0"), "newCount < 0")
            }
        }
        return job
    }

    fun bindProgress(
        lifecycleOwner: LifecycleOwner,
        progressViewModel: ProgressViewModel,
        view: View? = null
    ) {
        // A custom view is bound only when one is given; otherwise the progress view model keeps
        // its current display.
        if (view != null) {
            progressViewModel.bindCustomView(lifecycleOwner, view)
        }

        showProgress.observe(lifecycleOwner, EventObserver {
            if (it) {
                progressViewModel.showProgress()
            } else {
                progressViewModel.hideProgress()
            }
        })
    }

    fun launchWithFullScreenProgress(
        lifecycleOwner: LifecycleOwner,
        progressViewModel: ProgressViewModel,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch {
            // The current mode is saved so it can be restored after the block ends.
            val prev = progressViewModel.getMode()
            progressViewModel.setMode(ProgressViewModel.Mode.STANDARD)
            progressViewModel.showProgress()

            val job = viewModelScope.launchAndTrackProgress { block() }
            // Returns once the block's job completes, whether it finished or failed, and only then
            // is the progress hidden.
            job.join()

            progressViewModel.hideProgress()
            progressViewModel.setMode(prev)
        }
    }

    fun ensureSession(onSessionAvailable: () -> Unit) {
        // When a session already exists, the callback runs at once on the caller's thread.
        if (!SessionUtils.isSignedOut()) {
            onSessionAvailable.invoke()
        } else {
            viewModelScope.launchAndTrackProgress {
                // Refreshes the current user and then checks the session again; the callback then
                // runs inside the coroutine.
                SessionUtils.updateMeSilent()
                if (!SessionUtils.isSignedOut()) {
                    onSessionAvailable.invoke()
                } else {
                    sessionNotAvailable.value = Event(Unit)
                }
            }
        }
    }

    open fun signOut(): Job = viewModelScope.launchAndTrackProgress {
        var response: UnauthenticatePayload? = null
        // If the call throws, response stays null, so logout receives a null voice token.
        try {
            response = Api.getService().unauthenticateNow()
        } catch (e: Exception) {
            Timber.e(e, "signout call failed")
        } finally {
            // Local cleanup runs whether or not the server call succeeded
            if (Session.isProvider()) {
                executeOnRealm {
                    // For provider sessions, this removes the preferences stored under each
                    // contact list id.
                    val ids = it.where<RealmContactList>().findAll().map { it.id }
                    if (ids.isNotEmpty()) {
                        SharedPrefs.removeAll(ids)
                    }
                }
                SharedPrefs.remove("at_least_one_list_updated")
            }
            NavigationHelper.resetClient()
            EventBus.inject(EmptyResultMarker())
            Session.logoutAndDeregister(response?.data?.unauthenticate?.twilioVoiceAccessToken)
            // signedOut fires only after a one-second pause following logout.
            delay(1000)
            signedOut.value = Event(true)
        }
    }
}
