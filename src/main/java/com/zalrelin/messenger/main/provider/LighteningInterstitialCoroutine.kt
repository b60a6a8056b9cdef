/*
 * Configures the dialog passed as thisApply and hands the dialog passed as thisEnqueue to the
 * DialogQueue once it is invoked. The dialog's body is the binding's root view, which holds link
 * text and an action button. The caller's onShown runs when the dialog appears.
 */
package com.zalrelin.messenger.main.provider

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.DialogState
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.PhoneUtils
import app.binding.TextFieldsBinding
import kotlinx.coroutines.CoroutineScope
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

// Sets up the "what's new" dialog content and queues the dialog for display.
class LighteningInterstitialCoroutine(
    private val thisApply: MaterialDialog,
    private val lifecycleOwner: LifecycleOwner,
    private val dialogViewModel: DialogQueue,
    private val thisEnqueue: MaterialDialog,
    private val binding: TextFieldsBinding,
    private val onShown: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        thisApply.customView(view = binding.root, noVerticalPadding = true)
        // The text is read from the resources of the attached custom view, so customView must be
        // called before this line.
        val string: CharSequence = thisApply.getCustomView().resources.getText(R.string.whats_new_link)
        val termsOfServiceSpan = SpannableString.valueOf(string)
        // URL spans get the blue_7 colour, and LinkMovementMethod makes those links respond to
        // taps. Without it the spans would render but do nothing when tapped.
        PhoneUtils.convertUrlSpans(termsOfServiceSpan, R.color.blue_7)
        binding.ninthText.text = termsOfServiceSpan
        binding.ninthText.movementMethod = LinkMovementMethod.getInstance()
        AccessibilityUtils.markAsHeading(binding.ninthText)
        binding.actionButton.setOnClickListener {
            thisApply.dismiss()
        }
        thisApply.onShow {
            onShown()
        }
        // The dialog cannot be cancelled by Back or an outside tap, so the action button's dismiss
        // is the way to close it.
        thisApply.cancelable(false)
        thisApply.lifecycleOwner(lifecycleOwner)
        // Enqueueing comes last, so every listener and setting is already in place by the time the
        // queue shows the dialog.
        dialogViewModel.enqueue(DialogState(thisEnqueue), lifecycleOwner)
    }
}
