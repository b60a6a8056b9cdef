/*
 * Patient settings screen that shows a list built by Controller, whose callback turns each row tap
 * into navigation, a clipboard copy, a feedback dialog or a sign-out confirmation. The ViewModel,
 * progress model and dialog queue are scoped to the host activity, so they are shared with other
 * fragments of that activity. On view creation it connects progress and error display, re-reads
 * the notification state on every resume, asks for notification permission after three seconds,
 * and restarts the app once sign-out reports success. The header, colours, motion layout and
 * status bar view are handed to the base fragment.
 */
package com.zalrelin.messenger.patientSettings

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.edit.Frame
import app.binding.PatientSettingsBinding as FragmentPatientSettingsBinding
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.notification.NotificationsPermissionHelper
import com.zalrelin.messenger.patientSettings.aboutMe.AboutMePatient
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import app.feedback.FeedbackPrompt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Settings : Hilt_Settings() {
  /**
   * Binds to the root returned by onCreateView rather than inflating again; the non-null assertion
   * throws if that root carries no binding.
   */
  private val binding by viewBinding { DataBindingUtil.bind<FragmentPatientSettingsBinding>(it)!! }
  /**
   * The factory gets the application and this fragment as the saved-state owner.
   */
  private val viewModel: ViewModel by activityViewModels { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
  private val loadingViewModel: ProgressViewModel by activityViewModels()
  /**
   * Passed to the permission helper so that its dialogs go through the activity-scoped queue.
   */
  private val settingsViewModel: DialogQueue by activityViewModels()
  /**
   * The lambda receives the permission outcome; only a false result shows the
   * notifications-unavailable notice.
   */
  private val notificationHelper = NotificationsPermissionHelper.createFor(this) {
    if (!it) {
      NotificationsPermissionHelper.showNotificationsUnavailable(
          settingsViewModel,
          this@Settings,
          requireContext())
    }
  }

  /**
   * Lazy because requireContext and resources need an attached fragment; first access is in
   * onViewCreated, and the same instance is reused if the view is recreated. The version name is
   * read once, here.
   */
  private val controller by lazy {
    Controller(requireContext(), resources, ContactUtils.getVersionName(requireContext()),
        object : Controller.Callback {
          override fun openPreferences() {
            startActivity(NavigationIntents.createPatientPreferencesIntent(requireContext()))
          }

          override fun openSecurity() {
            startActivity(IntentFactory.securityIntent(context, false))
          }

          override fun openNotifications() {
            // Records the permission request time before navigating; openAppStatus does the same,
            // and no other row does.
            NotificationsPermissionHelper.recordRequestTime()
            startActivity(IntentFactory.patientNotificationSettingsIntent(context))
          }

          override fun openHelpCenter() {
            val intent = IntentFactory.viewUrlIntent(getString(R.string.knowledge_center_patients_url))
            ActivityLauncher.launch(context, intent)
          }

          override fun sendFeedback() {
            FeedbackPrompt.showFeedbackDialog(activity)
          }

          override fun contactTechnicalSupport() {
            DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(context)
          }

          override fun showAgreements() {
            startActivity(IntentFactory.agreementsIntent(context))
          }

          override fun onVersionClicked() {
            // The clip holds the version name as plain text under a fixed label.
            val clip = ClipData.newPlainText("SPRUCE_CARE_MESSENGER_VERSION", ContactUtils.getVersionName(requireContext()))
            // Confirmation params exist only while the fragment has a view; otherwise null is
            // passed to copy.
            val params = view?.let { ClipboardHelper.ClipboardParams(it,R.string.version_copied_clipboard) }
            val clipboardHelper = ClipboardHelper(requireContext())
            clipboardHelper.copy(clip, params)
          }

          override fun openAccount() {
            startActivity(NavigationIntents.createOtherAccountFlowIntent(requireContext()))
          }

          override fun openProfile() {
            // Builds an explicit intent so FrameActivity hosts Frame, which in turn is told to
            // show AboutMePatient; both classes travel as name strings, with a white-window theme.
            val context = requireContext()
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(context, FrameActivity::class.java)
            intent.putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
            intent.putExtra("fragment_class", Frame::class.java.name)
            bundle.putString("frame_class", AboutMePatient::class.java.name)
            intent.putExtras(bundle)
            startActivity(intent)
          }

          override fun openAppStatus() {
            NotificationsPermissionHelper.recordRequestTime()
            startActivity(NavigationIntents.createAppStatusIntent(requireContext()))
          }

          override fun signOut() {
            // With no organization in the session, sign-out does nothing and no dialog appears.
            Session.getOrganization() ?: return
            MaterialDialog(requireContext()).show {
              title(text = getString(R.string.stop_receiving_notifications))
              message(text = getString(R.string.confirm_sign_out_patient))
              positiveButton(R.string.sign_out) {
                // The outcome comes back through signedOut, observed in onViewCreated.
                viewModel.signOut()
              }
              negativeButton(R.string.cancel)
              // Ties the dialog to this fragment's lifecycle.
              lifecycleOwner(this@Settings)
            }
          }
        })
  }
  override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.FADE_THROUGH

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return FragmentPatientSettingsBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Routes the view model's progress state into the shared ProgressViewModel and the loading
    // indicator.
    viewModel.bindProgress(viewLifecycleOwner, loadingViewModel, binding.loadingIndicator)
    viewModel.error.observe(viewLifecycleOwner, EventObserver {
      DialogUtils.showErrorDialog(it, requireContext())
    })

    binding.list.let {
      val simpleDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      // Throws if the divider drawable cannot be loaded.
      simpleDivider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
      it.addItemDecoration(simpleDivider)
      it.setController(controller)
    }
    // First build of the list once the controller is attached.
    controller.requestModelBuild()

    // Registered on the view lifecycle, so it goes away with the view; each resume re-reads the
    // notification state, for example after returning from the screen opened by openNotifications.
    viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
      override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        controller.notificationsEnabled = AudioCallChannelManager.areNotificationsEnabled(requireContext())
      }
    })

    // If the view is destroyed within the 3000 ms, lifecycleScope cancels this coroutine and no
    // permission request is made.
    viewLifecycleOwner.lifecycleScope.launch {
      // Short pause before asking for the notification permission
      delay(3000)
      // Skips the request when the fragment is no longer attached to an activity.
      val activity = activity ?: return@launch
      // Request permission if needed
      notificationHelper.maybeRequestPermission(activity, settingsViewModel)
    }

    viewModel.signedOut.observe(viewLifecycleOwner, EventObserver { success ->
      if (success) {
        startActivity(IntentFactory.restartAppIntent(requireContext()))
      }
    })
  }

  override val contentView: View get() = binding.header

  /**
   * Two colour resource ids, neutral_2 then surface, given to the base fragment.
   */
  override val colorRange: Pair<Int, Int> get() = Pair(R.color.neutral_2, R.color.surface)

  override val motionLayout: MotionLayout get() = binding.motionLayout

  override val backgroundView: View get() = binding.statusBarProtection
}
