/*
 * Offers the biometric-unlock prompt once: a shared-preferences flag gates it and is set before
 * the dialog is built. The configured dialog is then handed to the dialog queue, with a queue
 * observer bound to the activity's lifecycle. Once the flag is true, later calls return early.
 */
package com.zalrelin.messenger.discovery

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import app.biometric.BiometricAuthManager
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.DialogQueueObserver
import com.zalrelin.messenger.ui.DialogState
import android.graphics.drawable.Animatable
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SharedPrefs
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import kotlinx.coroutines.launch

object Discover {
    fun markDiscoveryShown() {
        SharedPrefs.putBoolean("fingerprint_discovery", true)
    }

    fun showBiometricDiscoveryIfRequired(
        context: AppCompatActivity,
        dialogViewModel: DialogQueue,
    ) {
        // Either case skips the prompt. If biometrics are unavailable the flag stays false, so a
        // later call can still offer it.
        if (SharedPrefs.getBoolean("fingerprint_discovery", false) ||
            !BiometricAuthManager.isBiometricAvailable()
        ) {
            return
        }

        // Set before the dialog exists, so the prompt counts as shown even if the queue never
        // displays it.
        markDiscoveryShown()

        val dialog = MaterialDialog(context)

        // A new observer is added on each call that gets past the guard.
        context.lifecycle.addObserver(
            DialogQueueObserver(
                dialogQueue = dialogViewModel,
            ),
        )

        // Runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed
        // first, and nothing is enqueued then.
        context.lifecycleScope.launch {
            // The animation starts only if the drawable is Animatable. A static drawable is still
            // used as the icon.
            val fingerprintDrawable = AppCompatResources.getDrawable(context, R.drawable.biometric_animation_morph)
            (fingerprintDrawable as? Animatable)?.start()

            // The dialog is only configured here; the queue decides when it is shown.
            dialog.apply {
                title(R.string.biometric)
                icon(drawable = fingerprintDrawable)
                message(R.string.biometric_discovery_description)
                // Enable opens the security screen, passing false to the intent factory. Later has
                // no callback and only closes the dialog.
                positiveButton(R.string.enable) {
                    context.startActivity(
                        ScreenIntents.securityIntent(context, false),
                    )
                }
                negativeButton(R.string.later)
                // Not cancelable, so the user must press one of the two buttons.
                this.cancelable(false)
                this.lifecycleOwner(context)
            }

            dialog.lifecycleOwner(context)
            dialogViewModel.enqueue(DialogState(dialog = dialog), context)
        }
    }
}
