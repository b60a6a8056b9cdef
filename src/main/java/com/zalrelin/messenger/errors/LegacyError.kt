/*
 * Routes errors from fragments, activities and throwables into one non-cancelable error dialog per
 * fragment manager, which is found again through a shared tag. The extension functions forward to
 * the private Handler. Handler picks the fragment manager, turns a throwable into a message and
 * calls showDialog. A socket timeout instead gets its own connectivity dialog under a separate
 * tag, and that dialog is added only when none is present. Errors from a fragment with no activity
 * are dropped.
 */
package com.zalrelin.messenger.errors

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import app.error.DetailedException
import java.net.SocketTimeoutException

/**
 * LegacyError
 *
 * Shows error dialogs for both fragments and activities.
 *
 * An error shown without a bundle reuses an error dialog that is already on screen.
 */
object LegacyError {

  /**
   * Shows the throwable with no bundle, so an error dialog already on screen just gets the new
   * message.
   */
  fun Throwable.showThrowable(fragment: Fragment?) {
    showThrowableWithBundle(fragment, null)
  }

  fun Throwable.showThrowableWithBundle(fragment: Fragment?, bundle: Bundle?) {
    Handler.handleThrowable(fragment, this, bundle)
  }

  /**
   * Shows the message with no bundle, so an existing error dialog in this fragment's child manager
   * is reused.
   */
  fun Fragment.showFragmentError(error: String) {
    showFragmentErrorWithBundle(error, null)
  }

  fun Fragment.showFragmentErrorWithBundle(error: String, bundle: Bundle?) {
    Handler.showFragmentError(this, error, bundle)
  }

  fun FragmentActivity.showActivityError(error: String) {
    showActivityErrorWithBundle(error, null)
  }

  fun FragmentActivity.showActivityErrorWithBundle(error: String, bundle: Bundle?) {
    Handler.showActivityError(this, error, bundle)
  }

  private object Handler {

    /**
     * Returns without showing anything when the fragment has no activity or is detached. The
     * dialog goes into the child fragment manager, so it is tied to this fragment rather than to
     * the activity.
     */
    fun showFragmentError(fragment: Fragment, error: String, bundle: Bundle?) {
      if (fragment.activity == null || fragment.isDetached) {
        return
      }

      // All error dialogs share one tag, so a new error can reuse the dialog already shown.
      val tag = "ErrorDialogFragment"

      val maceFragmentManager = fragment.childFragmentManager
      showDialog(error, bundle, tag, maceFragmentManager)
    }

    /**
     * No attachment check is made here. The dialog lives in the activity's support fragment
     * manager, whose tags are separate from any fragment's child manager.
     */
    fun showActivityError(activity: FragmentActivity, error: String, bundle: Bundle?) {
      val tag = "ErrorDialogFragment"
      val maceFragmentManager: FragmentManager = activity.supportFragmentManager
      showDialog(error, bundle, tag, maceFragmentManager)
    }

    fun handleThrowable(fragment: Fragment?, throwable: Throwable, bundle: Bundle?) {
      // Nothing to show without a fragment attached to an activity.
      if (fragment == null || fragment.activity == null) {
        return
      }

      // Timeouts skip message resolution and go straight to the connectivity dialog, with the
      // bundle passed along.
      if (isTimeout(throwable)) {
        fragment.childFragmentManager.run {
          showInternetErrorDialog(this, bundle)
        }
        return
      }

      // Without a context, the generic server error text is taken from the application, so the
      // user still gets a dialog.
      val context: Context = fragment.context ?: run {
        MessengerApplication.getStringById(R.string.error_server).apply {
          LegacyError.Handler.showFragmentError(fragment = fragment, error = this, bundle = bundle)
        }
        return
      }

      return LegacyError.Handler.showFragmentError(
        fragment, resolveMessage(context, throwable), bundle
      )
    }

    /**
     * Checks run in order. A DetailedException shows its errorMessage, or the server error text
     * when that is null. Any other throwable shows its own message, and a null or empty message
     * also falls back to the server error text. For example, a message of "boom" is shown as
     * "boom".
     */
    private fun resolveMessage(context: Context, e: Throwable): String {
      if (e is SocketTimeoutException) {
        return context.getString(R.string.internet_connectivity_error)
      }

      if (e is DetailedException) {
        return (e as DetailedException).errorMessage ?: context.getString(R.string.error_server)
      }

      val message = e.message ?: ""
      return if (message.isEmpty()) context.getString(R.string.error_server) else message
    }

    private fun isTimeout(e: Throwable): Boolean {
      return e is SocketTimeoutException
    }

    /**
     * The "errorInternet" tag keeps a single connectivity dialog. If one is found, nothing new is
     * shown and the bundle is ignored.
     */
    private fun showInternetErrorDialog(fragmentManager: FragmentManager, bundle: Bundle?) {
      try {
        val connectivityFragment = fragmentManager.findFragmentByTag("errorInternet")
        if (connectivityFragment == null) {
          MessageDialogFragment.MessageDialogBuilder()
            .setHeading(MessengerApplication.getStringById(R.string.internet_connectivity_error))
            .setArguments(bundle)
            .setPositiveText(MessengerApplication.getInstance().getString(R.string.okay))
            .show3(fragmentManager, "errorInternet")
          // Runs the show transaction at once, so a second timeout that follows immediately finds
          // this dialog by tag instead of adding another.
          fragmentManager.executePendingTransactions()
        }
      } catch (exception: Exception) {
        // Failures to show the dialog are ignored.
      }
    }


    class ErrorDialogFragment : MessageDialogFragment() {
      /**
       * Changes the text only once the dialog exists as an AlertDialog. Before that, the call does
       * nothing.
       */
      fun setErrorMessage(error: String?) {
        val dialog: Dialog? = dialog
        if (dialog is AlertDialog) {
          (dialog as AlertDialog).setMessage(error)
        }
      }
    }

    /**
     * With a non-null bundle, a new dialog is always added, even if one with the same tag is
     * already shown, so the caller's arguments reach it.
     */
    private fun showDialog(error: String, bundle: Bundle?, tag: String, fragmentManager: FragmentManager) {
      // Without a bundle, an error dialog that is already shown just gets the new message.
      if (bundle == null) {
        val currentFragment = fragmentManager.findFragmentByTag(tag)
        if (currentFragment is ErrorDialogFragment) {
          currentFragment.setErrorMessage(error)
          return
        }
      }

      // Build out the dialog and pass the bundle along with it.
      val dialogArguments = MessageDialogFragment.MessageDialogBuilder()
        .setHeading(error)
        .setPositiveText(MessengerApplication.getStringById(R.string.okay))
        .setArguments(bundle)
        .buildBundle()

      val errorDialog = ErrorDialogFragment()
      // Back presses and outside taps do not dismiss this dialog.
      errorDialog.isCancelable = false
      errorDialog.arguments = dialogArguments

      try {
        // If show throws, the exception is swallowed and the error is not displayed.
        errorDialog.show(fragmentManager, tag)
      } catch (exception: Exception) {
        // Failures to show the dialog are ignored.
        return
      }
    }

  }
}
