package com.zalrelin.messenger.utils

import android.content.Context
import android.content.Intent
import com.zalrelin.messenger.R
import com.zalrelin.messenger.login.LoginActivity
import com.zalrelin.messenger.security.SecurityFragmentCompose
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment
import com.zalrelin.messenger.ui.fragments.ResetPasswordFragment

/**
 * The app's screen intents (also read as ScreenIntents). A FrameActivity intent names its
 * fragment ("fragment_class") and window theme ("theme"); its other extras become the fragment's
 * arguments.
 */
object IntentFactory {

    private fun frameIntent(context: Context, fragmentClass: Class<*>, theme: Int) =
        Intent(context, FrameActivity::class.java).apply {
            putExtra("theme", theme)
            putExtra("fragment_class", fragmentClass.name)
        }

    /** The entry activity, which routes to sign-in, onboarding or home. */
    @JvmStatic
    fun mainActivityIntent(context: Context) = Intent(context, MainActivity::class.java)

    /** Home after signing in: the entry activity as the only screen of the task. */
    @JvmStatic
    fun homeIntent(context: Context) = mainActivityIntent(context).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** Starts the app over from its entry activity, dropping every screen above it. */
    @JvmStatic
    fun restartAppIntent(context: Context) = homeIntent(context)

    @JvmStatic
    fun appRestartIntent(context: Context) = restartAppIntent(context)

    /** Sign-in; with clearTask the sign-in screen becomes the only screen of the task. */
    @JvmStatic
    fun loginIntent(context: Context?, clearTask: Boolean) =
        Intent(context, LoginActivity::class.java).apply {
            if (clearTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    /**
     * The unlock screen, which fetches the encryption key again; the intent that was being opened
     * ("NEXT_INTENT") follows once the key is back.
     */
    @JvmStatic
    fun fetchEncryptionKeyIntent(context: Context, nextIntent: Intent?) =
        frameIntent(context, FetchAuthorizedEncryptionKeyFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("NEXT_INTENT", nextIntent)
        }

    @JvmStatic
    fun resetPasswordIntent(context: Context) =
        frameIntent(context, ResetPasswordFragment::class.java, R.style.AppThemeLightning_WhiteWindow)

    /**
     * Security settings (biometric unlock); with autoCreateNewKey the screen sets up the biometric
     * key as soon as it opens (the user already chose it during onboarding).
     */
    @JvmStatic
    fun securityIntent(context: Context, autoCreateNewKey: Boolean) =
        frameIntent(context, SecurityFragmentCompose::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("auto_create_new_key", autoCreateNewKey)
        }
}
