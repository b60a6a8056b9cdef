/*
 * Turns a message dialog's outcomes into events on a view model shared with the host activity, so
 * observers of liveEvent get the results instead of callbacks. Cancel, negative and positive each
 * build a NavMessageDialogEvent from the fragment arguments and assign it through value.
 * newInstance sets the arguments, so the request code is available before the dialog is shown.
 */
package com.zalrelin.messenger.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.Event
import java.util.Date

class NavMessageDialog : MessageDialogFragment() {

  /**
   * Scoped to the activity, so every NavMessageDialog in that activity writes to the same
   * liveEvent.
   */
  private val viewModel by activityViewModels<NavMessageDialogViewModel>()

  data class NavMessageDialogEvent(
    val requestCode: Int,
    val event: Int,
    val args: Bundle,
    val time: Long = Date().time
  )

  class NavMessageDialogViewModel : ViewModel() {
    val liveEvent = MutableLiveData<Event<NavMessageDialogEvent>>()
  }

  override fun onCancel(dialog: DialogInterface) {
    viewModel.liveEvent.value = Event(
      NavMessageDialogEvent(
        arguments?.getInt(BaseDialogFragment.requestCode) ?: Integer.MIN_VALUE,
        -5,
        arguments ?: Bundle.EMPTY
      )
    )
  }

  override fun dispatchNegativeClick(dialog: DialogInterface, which: Int) {
    viewModel.liveEvent.value = Event(
      NavMessageDialogEvent(
        arguments?.getInt(BaseDialogFragment.requestCode) ?: Integer.MIN_VALUE,
        DialogInterface.BUTTON_NEGATIVE,
        arguments ?: Bundle.EMPTY
      )
    )
  }

  override fun dispatchPositiveClick(dialog: DialogInterface, which: Int) {
    viewModel.liveEvent.value = Event(
      NavMessageDialogEvent(
        arguments?.getInt(BaseDialogFragment.requestCode) ?: Integer.MIN_VALUE,
        arguments?.getInt(BaseDialogFragment.resultCode, DialogInterface.BUTTON_POSITIVE) ?: DialogInterface.BUTTON_POSITIVE,
        arguments ?: Bundle.EMPTY
      )
    )
  }

  companion object {
    /**
     * Arguments must carry the request code under BaseDialogFragment.requestCode, or results report
     * Integer.MIN_VALUE.
     */
    fun newInstance(args: Bundle, cancelable: Boolean): NavMessageDialog {
      val dialog = NavMessageDialog()
      dialog.isCancelable = cancelable
      dialog.arguments = args
      return dialog
    }
  }


}
