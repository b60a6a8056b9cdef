/*
 * Watches each response of the GraphQL client for a NOT_AUTHENTICATED error and, on a match, posts
 * a session-expired dialog to the main thread. Choosing Log in clears the stored list state, the
 * caches and the session, posts a sign-out event and restarts the app. A single dialogShowing flag
 * in the companion is shared by all instances. It is set when the dialog opens and cleared on
 * login or dismissal, so repeated errors while the dialog is open do not stack dialogs, and other
 * code can read or set the flag.
 */
package com.zalrelin.messenger.di

import android.os.Handler
import com.afollestad.materialdialogs.callbacks.onDismiss
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.utils.CacheUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SharedPrefs
import com.zalrelin.messenger.utils.executeOnRealm
import events.SignedOutEvent as LogoutEvent
import io.realm.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Shows a session-expired dialog when a GraphQL response carries a NOT_AUTHENTICATED error.
 */
class UnauthenticatedInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        // onEach passes every response through unchanged and only adds the check as a side effect.
        // The check runs once per emitted response, so a cache-and-network query can trigger it
        // twice.
        return chain.proceed(request).onEach { result ->
            if (isNotAuthenticated(result.errors)) {
                showSessionExpired()
            }
        }
    }

    companion object {
        fun isDialogShowing() = dialogShowing

        /**
         * True from the moment the dialog is shown until Log in or dismissal clears it.
         */
        private var dialogShowing = false

        /**
         * A null or empty list gives false. Otherwise the result is true as soon as one error has
         * a non-standard field "type" equal to the string NOT_AUTHENTICATED. Example: [{message,
         * type: "NOT_AUTHENTICATED"}] gives true, while a non-string type gives false.
         */
        private fun isNotAuthenticated(errors: List<Error>?): Boolean {
            errors?.let {
                if(it.isEmpty() )
                    return false

                it.forEach { error ->
                    error.nonStandardFields?.let { data ->
                        if ((data["type"] as? String) == "NOT_AUTHENTICATED") {
                            return true
                        }
                    }
                }
            }
            return false
        }

        private fun showSessionExpiredDialog() {
            // A second post that arrives while a dialog is open returns here. When no app context
            // is available, the flag stays false and nothing is shown.
            if (dialogShowing) return
            val context = MessengerApplication.getAppContext() ?: return

            // The flag is set before show, so any call posted after this one sees it.
            dialogShowing = true
            MaterialDialog(context).show {
                title(text = context.getString(R.string.session_expired))
                message(text = context.getString(R.string.your_session_has_expired_please_log_in_again))
                positiveButton(text = context.getString(R.string.log_in), click = ::onLoginClicked)

                this.onDismiss(::onDismissClicked)
                // Back presses and outside touches do not close the dialog, so the user leaves
                // through Log in.
                this.cancelable(false)
                // The dialog is bound to a lifecycle only when the app context is itself a
                // LifecycleOwner.
                if (context is LifecycleOwner) {
                    lifecycleOwner(context)
                }
            }
        }

        private fun onLoginClicked(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog) {
            logOut()
            dialogShowing = false
        }

        private fun onDismissClicked(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog) {
            dialogShowing = false
        }

        private fun logOut() {
            // Signed-in providers also drop the stored list state
            if (Session.isProvider() && Session.hasAnySession()) {
                // Contact-list ids are read before CacheUtils and Session.logout run, while the
                // stored data still exists.
                executeOnRealm { realm -> collectContactIds(realm) }
                SharedPrefs.remove("at_least_one_list_updated")
            }

            // Caches are cleared first, and the sign-out event is posted before Session.logout
            // runs, then the app is restarted.
            CacheUtils.clear()

            // Notify listeners of the logout
            EventBus.post(LogoutEvent())

            Session.logout()

            // Falls back to the application instance when no app context is set, and the restart
            // intent is started from whichever context is found.
            val context = MessengerApplication.getAppContext()
                ?: MessengerApplication.getInstance()
            context.startActivity(ScreenIntents.restartAppIntent(context))
        }

        private fun collectContactIds(realm: Realm) {
            // Reads every stored contact list and removes the SharedPrefs entries keyed by their
            // ids; with no lists, nothing is removed.
            val ids = realm.where(RealmContactList::class.java).findAll().map { it.id }

            if (ids.any()) {
                SharedPrefs.removeAll(ids)
            }
        }

        /**
         * Lets other code set the shared flag directly, which either blocks or re-allows the
         * dialog.
         */
        fun setDialogShowingFlag(showing: Boolean){
            dialogShowing = showing
        }

        /**
         * Posts the session-expired dialog to the main thread.
         */
        fun showSessionExpired() {
            // Callable from any thread, since the dialog is always built on the main looper.
            Handler(Looper.getMainLooper()).post(::showSessionExpiredDialog)
        }
    }
}
