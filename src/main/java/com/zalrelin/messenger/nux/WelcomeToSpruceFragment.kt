/*
 * Runs the welcome step of the account-creation flow. Two chips record a choice of creating an
 * account or logging in under "welcomeScreenChoice" in the shared flow data, then move on. Each
 * time the view is created, the clipboard is checked for URL text. If the "canAccessClip"
 * preference is true, an invite link or a routable deep link is opened. Otherwise a Compose dialog
 * asks for permission and saves the answer before any link is read.
 */
package com.zalrelin.messenger.nux

import app.theme.SpruceColorProvider
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.theme.SpruceTheme
import app.theme.SpruceButton as spruceButton
import app.theme.SpruceTextButton as spruceTextButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import app.binding.WelcomeBinding as FragmentWelcomeToSpruceBinding
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SharedPrefs
import timber.log.Timber

class WelcomeToSpruceFragment : BaseAccountCreationFlowFragment() {

    companion object

    /**
     * Holds the two button callbacks, so the composable does not know about the dialog or the
     * clipboard. The caller decides what dismissing and pasting mean.
     */
    data class PasteData(val onAllowPaste: () -> Unit, val onCancel: () -> Unit)

    /**
     * DataBindingUtil.bind returns null when the view has no data-binding tag, and the `!!` turns
     * that case into an exception on first use of `binding`.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentWelcomeToSpruceBinding>(it)!! }

    /**
     * Lays out a column that is padded only for the horizontal system-bar insets. It holds an
     * icon, a bold title, two description paragraphs, a full-width paste button and a cancel text
     * button, in that order.
     */
    @Composable
    fun PasteLinkPermission(pasteData: PasteData) {
        SpruceTheme {
            Column(
                modifier = Modifier.windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Color.Unspecified draws the drawable in its own colors instead of tinting it
                // with the current content color.
                Icon(
                    painter = painterResource(id = R.drawable.ic_link_paste),
                    contentDescription = "",
                    modifier = Modifier.padding(16.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.allow_spruce_to_paste_invite_link),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.invite_link_paste_description_1),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.invite_link_paste_description_2),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(Modifier.height(32.dp))
                spruceButton(
                    onClick = pasteData.onAllowPaste,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .height(40.dp),
                    content = { Text(text = stringResource(id = R.string.paste_clipboard)) }
                )
                Spacer(Modifier.height(8.dp))
                spruceTextButton(
                    onClick = pasteData.onCancel,
                    content = { Text(text = stringResource(id = R.string.cancel)) }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes attachToParent = false because the fragment framework adds the returned root to
        // the container itself.
        return FragmentWelcomeToSpruceBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-checks the chips from the choice already stored in the flow data, for example when
        // the user navigates back to this screen.
        restoreWelcomeChoice()

        binding.chip.setOnClickListener(::onCreateAccountClicked)
        binding.secondChip.setOnClickListener(::onLoginClicked)

        // Runs on every view creation, so a permission dialog or link handling can happen again
        // after the view is recreated.
        checkClipboardOnStart()
    }

    /**
     * Does nothing when no choice is stored. A stored value that is not an Int unchecks both
     * chips. For example, a stored R.id.login sets chip to false and secondChip to true.
     */
    private fun restoreWelcomeChoice() {
        flowViewModel.flowData["welcomeScreenChoice"]?.let {
            binding.chip.isChecked = it as? Int == R.id.createAccount
            binding.secondChip.isChecked = it as? Int == R.id.login
        }
    }

    private fun onLoginClicked(view: View) {
        // Clears the whole flow data first, so answers from an earlier pass through the flow
        // cannot leak into the login path.
        flowViewModel.flowData.clear()
        flowViewModel.flowData["welcomeScreenChoice"] = R.id.login
        restoreWelcomeChoice()

        // The welcome activity is finished and the login activity is started. The hosting activity
        // does not stay in the back stack behind login.
        requireActivity().finish()
        startActivity(ScreenIntents.loginIntent(requireContext(), false))
    }

    private fun onCreateAccountClicked(view: View) {
        // Same reset as the login path, but the flow continues inside this activity through
        // navigation, to the choose-account-type screen.
        flowViewModel.flowData.clear()
        flowViewModel.flowData["welcomeScreenChoice"] = R.id.createAccount
        findNavController().navigate(R.id.action_welcomeToSpruceFragment_to_chooseAccountTypeFragment)

        restoreWelcomeChoice()
    }

    private fun checkClipboardOnStart() {
        val clipboard = ClipboardHelper(requireContext())
        // Get the clipboard string, if it's a spruce link, open the deeplink.
        if (!clipboard.hasUrlText()) return
        // The preference defaults to false, so the first check with a URL on the clipboard always
        // shows the dialog.
        if (canAccessClipboard()) {
            processClipboard(clipboard)
        } else {
            showClipAccessPermission(clipboard)
        }
    }

    /**
     * Invite links are tested before general routing, so a link that is both goes down the invite
     * path. A matched link is cleared from the clipboard before it is opened, so a later check
     * does not reopen it. An unmatched link stays on the clipboard and is reported again on each
     * later check.
     */
    private fun processClipboard(clipboard: ClipboardHelper) {
        // Let's determine the type of deeplink
        val clipboardUri = clipboard.getText()
        val clipboardDataUri = Uri.parse(clipboardUri)
        val deeplink = DeepLinkRouter.of(clipboardDataUri)
        if (deeplink.isInvite()) {
            clipboard.clearClipboard()
            openInviteLink(clipboardUri)
        } else if (DeepLinkRouter.isRoutable(clipboardDataUri)) {
            clipboard.clearClipboard()
            openClipboardUri(clipboardUri)
        } else {
            // Unknown link type: leave a breadcrumb and report it.
            Bugsnag
                .leaveBreadcrumb(
                    "UnknownClipboardLink",
                    mapOf("url" to clipboardUri.toString()),
                    BreadcrumbType.LOG
                )
            MessengerApplication.reportThrowable(RuntimeException("UnknownClipboardLink"))
        }
    }

    /**
     * Parses the string again and re-checks isInvite. Only an invite finishes the hosting
     * activity, and it does so before the link opens. Any exception is logged rather than thrown,
     * and the info log runs whether or not the link was opened.
     */
    private fun openInviteLink(clipboardUri: String?) {
        try {
            val clipboardDataUri = Uri.parse(clipboardUri)
            val deepLink = DeepLinkRouter.of(clipboardDataUri)
            if (deepLink.isInvite()) {
                requireActivity().finish()
                deepLink.open(requireContext())
            }
            Timber.i("clipboardDataUri: $clipboardDataUri")
        } catch (ex: Exception) {
            Timber.e(ex, "couldn't parse clipboard uri")
        }
    }

    /**
     * Unlike the invite path, this does not finish the activity, so the welcome screen stays under
     * whatever the link opens.
     */
    private fun openClipboardUri(clipboardUri: String?) {
        try {
            val clipboardDataUri = Uri.parse(clipboardUri)
            val deeplink = DeepLinkRouter.of(clipboardDataUri)
            if (DeepLinkRouter.isRoutable(clipboardDataUri)) {
                deeplink.open(requireContext())
            }
            Timber.i("clipboardDataUri: $clipboardDataUri")
        } catch (ex: Exception) {
            Timber.e(ex, "couldn't parse clipboard uri")
        }
    }

    private fun showClipAccessPermission(clipboard: ClipboardHelper) {
        val dialog = MaterialDialog(requireContext())
        DialogUtils.setComposeContent(
            dialog,
            fullScreen = false,
            roundedCorner = false,
            lifecycleOwner = this,
            dialogWindowProvider = null,
            context = requireContext()
        ) {
            // Both callbacks write the preference and dismiss the dialog. Only the allow path goes
            // on to read the clipboard, and it reads the text at tap time, not at the time the
            // dialog was shown.
            PasteLinkPermission(
                PasteData(
                    onAllowPaste = {
                        // store permission so we don't ask again.
                        SharedPrefs.putBoolean("canAccessClip", true)
                        dialog.dismiss()
                        processClipboard(clipboard)
                    },
                    onCancel = {
                        SharedPrefs.putBoolean("canAccessClip", false)
                        dialog.dismiss()
                    }
                )
            )
        }
        // Binds the dialog to this fragment's lifecycle through the materialdialogs lifecycle
        // extension. Turning off outside-touch cancellation makes the user choose one of the two
        // buttons.
        dialog.lifecycleOwner(this)
        dialog.cancelOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The key is absent until the dialog is answered, so this returns false until the user taps
     * the paste button.
     */
    private fun canAccessClipboard(): Boolean =
        SharedPrefs.getBoolean("canAccessClip", false)
}
