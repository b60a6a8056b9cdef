/*
 * Finds the Activity behind a context and shows the app's MaterialDialog prompts: email setup,
 * feature gates, missing call permission or app, and the organization's outbound call and SMS
 * gates. Each dialog is tied to the context's lifecycle when the context is a LifecycleOwner, so
 * it is dismissed along with that owner. The outbound gates read the session's organization and
 * return false without showing anything when it is not a ProviderOrganization or has no such gate.
 * Otherwise they show the dialog and return true, which ContextUtils.cannotSendSms passes on to
 * its callers.
 */
package com.zalrelin.messenger.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.ui.fragments.CreateDomainFragment

/**
 * The activity this context is or wraps, or null for a context without one (the application).
 */
fun Context.findActivity(): Activity? {
    // Walks the wrapper chain, unwrapping one baseContext per step until an Activity is found or a
    // context that is not a wrapper ends the walk.
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Gives the plain function its own JVM name, because it and the extension above would otherwise
 * compile to the same static signature.
 */
@JvmName("findActivityOf")
fun findActivity(context: Context): Activity? = context.findActivity()

fun showEmailSetupRequired(context: Context, listener: (emailSetup: Boolean) -> Unit) {
    // The dialog is not cancelable, so the user must choose. The listener hears true before the
    // setup screen is started, and false on cancel.
    val dialog = MaterialDialog(context)
        .cancelable(false)
        .title(R.string.email_setup_required_title)
        .message(R.string.email_setup_required_message)
        .positiveButton(R.string.email_setup_button) { dialog: MaterialDialog ->
            listener(true)
            context.startActivity(
                IntentFactory.emailSetupIntent(context, CreateDomainFragment::class.java.name, null)
            )
        }
        .negativeButton(R.string.cancel) { dialog: MaterialDialog ->
            listener(false)
        }
    if (context is LifecycleOwner) {
        dialog.lifecycleOwner(context)
    }
    dialog.show()
}

fun showFeatureGate(context: Context, featureGate: FeatureGate): Boolean {
    MaterialDialog(context)
        .show {
            featureGate.title?.let { title(text = it) }
            // HTML markup wins over the plain message when both are set.
            val messageText = featureGate.messageMarkup?.let {
                toSpannableFromHtml(it)
            } ?: featureGate.message
            message(text = messageText) {
                AccessibilityUtils.setupTextView(messageTextView)
            }

            // A null or blank title falls back to the app's okay string.
            val buttonText = if (featureGate.buttonTitle.isNullOrBlank()) {
                context.getString(R.string.okay)
            } else {
                featureGate.buttonTitle
            }
            positiveButton(text = buttonText) {
                // Without a URL, the button opens nothing.
                featureGate.buttonURL?.let { url ->
                    UrlClickHandler.openUrl(context, url)
                }
            }

            if (context is LifecycleOwner)
                lifecycleOwner(context)
        }

    // Always true, because this dialog is shown unconditionally.
    return true
}

fun showNoCallPermissionDialog(context: Context) {
    MaterialDialog(context)
        .show {
            title(R.string.no_call_permission_title)
            message(R.string.no_call_permission)
            positiveButton(R.string.okay)
        }
}

fun showNoAppAvailableDialog(context: Context) {
    MaterialDialog(context)
        .show {
            title(R.string.no_app_available_title)
            message(R.string.no_app_available)
            positiveButton(R.string.okay)
        }
}

fun showOutboundCommunicationGate(context: Context): Boolean {
    // Any other organization type, or no organization, leaves the gate null and returns false.
    val providerOrganization = Session.getOrganization() as? ProviderOrganization
    val outboundCommunicationFeatureGate =
        providerOrganization?.outboundCommunicationFeatureGate ?: return false
    val dialog = MaterialDialog(context)
        .message(
            text = outboundCommunicationFeatureGate.message
        )
        .positiveButton(
            text = outboundCommunicationFeatureGate.buttonTitle
        ) {
            outboundCommunicationFeatureGate.buttonURL?.let { urlString ->
                val buttonUrl = Uri.parse(urlString)
                // The URL is parsed and handed to the deep link router along with this context.
                DeepLinkRouter.of(buttonUrl).open(context)
            }
        }

    if (context is LifecycleOwner) {
        dialog.lifecycleOwner(context)
    }
    dialog.show()
    return true
}

fun showOutboundSmsGate(context: Context): Boolean {
    val providerOrganization = Session.getOrganization() as? ProviderOrganization
    val outboundSmsFeatureGate =
        providerOrganization?.outboundSMSFeatureGate ?: return false

    val dialog = MaterialDialog(context)
        .message(
            text = outboundSmsFeatureGate.messageMarkup?.let {
                // Uses the same markup-over-plain choice as showFeatureGate, and the message view
                // gets the accessibility setup.
                toSpannableFromHtml(it)
            } ?: outboundSmsFeatureGate.message,
        ) {
            AccessibilityUtils.setupTextView(messageTextView)
        }
        .positiveButton(
            text = outboundSmsFeatureGate.buttonTitle
        ) {
            outboundSmsFeatureGate.buttonURL?.let { urlString ->
                val buttonUrl = Uri.parse(urlString)
                DeepLinkRouter.of(buttonUrl).open(context)
            }
        }

    if (context is LifecycleOwner) {
        dialog.lifecycleOwner(context)
    }
    dialog.show()
    return true
}

/**
 * Checks the callers make before an action that needs the network, an unlocked device or the
 * organization's leave to send SMS.
 */
object ContextUtils {
    /**
     * True when no active network offers internet access.
     */
    fun isNetworkUnavailable(context: Context): Boolean {
        // Having no connectivity service, or no capabilities for the active network, counts as
        // unavailable.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return true
        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * True while the lock screen is showing.
     */
    fun isDeviceLocked(context: Context): Boolean {
        // Without a keyguard service the device is treated as unlocked.
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return false
        return keyguard.isKeyguardLocked
    }

    /**
     * True when the organization gates outbound SMS; the gate's dialog is then shown.
     */
    fun cannotSendSms(context: Context): Boolean = showOutboundSmsGate(context)
}
