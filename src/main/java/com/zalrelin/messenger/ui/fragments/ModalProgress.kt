/*
 * Shows a full-screen modal progress dialog over a FragmentActivity and removes it again, always
 * under the fragment tag "dialog", so a new show replaces any earlier one. Callers use
 * ModalProgressHelper, whose requests become messages on a ProgressHandler. The handler resolves
 * its weakly held activity and calls the companion's showProgress or dismissDialog, which add or
 * remove the fragment in one transaction. The fragment reads cancelable and an optional auto-hide
 * timeout from its arguments. Its dialog finishes the activity when back is pressed on a
 * non-cancelable progress.
 */
package com.zalrelin.messenger.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zalrelin.messenger.R
import java.lang.ref.WeakReference

/**
 * Draw a modal progress bar that blocks all interaction.
 * It can be shown or removed based on the Activity context.
 */
class ModalProgress : SpruceAnalyticsDialogFragment() {

    /**
     * Created only when an auto-hide timeout is set, and its pending callback is cleared in
     * onDetach.
     */
    private var handler: Handler? = null

    override fun isAutoTrackingEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: Bundle.EMPTY
        // Missing arguments leave the dialog cancelable.
        isCancelable = arguments.getBoolean(CANCELABLE, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments ?: Bundle.EMPTY
        val activity = requireActivity()
        val dialog: ModalDialog = ModalDialog(activity, this)
        dialog.setContentView(View.inflate(getActivity(), R.layout.modal_dialog, null))
        // The default of -1 means no auto-hide; any other value, such as 3000, dismisses the
        // dialog after that many milliseconds.
        val autoHideTimeout: Int = arguments.getInt(AUTO_HIDE_TIME_OUT_MILLIS, -1)
        if (autoHideTimeout != -1) {
            if (handler == null) {
                handler = Handler()
            }
            // The dismiss goes through the companion, so it removes whichever fragment holds the
            // "dialog" tag at that moment, not necessarily this instance.
            handler?.postDelayed({ dismissDialog(activity) }, autoHideTimeout.toLong())
        }
        return dialog
    }

    override fun onDetach() {
        // Drops any pending auto-hide so it cannot run after this fragment has left its activity.
        handler?.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val window: Window? = dialog.window
        // The keyboard neither resizes nor pans the window, and its shown or hidden state is kept
        // when the dialog appears.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        )
    }

    class ModalDialog(
        activity: FragmentActivity,
        private val progress: ModalProgress
    ) : Dialog(activity, R.style.ModalProgressDialogStyle) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            // Dialog cancels itself here only when cancelable. For a non-cancelable progress, back
            // instead finishes the host activity, so the user is not left stuck behind it.
            super.onBackPressed()
            if (!progress.isCancelable) {
                progress.requireActivity().finish()
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this must be
     * created on a thread that has one.
     */
    class ProgressHandler(activity: FragmentActivity) : Handler() {
        /**
         * Held weakly so queued messages do not keep an activity alive; once it is collected,
         * handleMessage drops every message.
         */
        private val activityRef: WeakReference<FragmentActivity>

        fun scheduleDismiss() {
            if (hasMessages(SHOW)) {
                removeMessages(SHOW)
            }
            sendEmptyMessage(DISMISS)
        }

        fun scheduleShow(cancelable: Boolean) {
            // A pending dismiss is discarded when a show arrives, so the latest request wins.
            // Earlier queued shows remain, but each one replaces the previous dialog.
            if (hasMessages(DISMISS)) {
                removeMessages(DISMISS)
            }
            // Cancelable is packed into arg1 as the SHOW value itself, or 0 when not cancelable,
            // and handleMessage compares arg1 against SHOW to unpack it.
            sendMessage(
                Message.obtain(
                    this,
                    SHOW,
                    if (cancelable) SHOW else 0,
                    0
                )
            )
        }

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            if (activity == null) {
                return
            }
            when (msg.what) {
                DISMISS -> {
                    dismissDialog(activity)
                    return
                }

                SHOW -> {
                    showProgress(activity, msg.arg1 == SHOW)
                    return
                }

                else -> {
                    super.handleMessage(msg)
                    return
                }
            }
        }

        companion object {
            private const val SHOW = 1
            private const val DISMISS = 3
        }

        init {
            activityRef = WeakReference(activity)
        }
    }

    /**
     * Shows and dismisses the modal progress over an activity. Requests go through a
     * ProgressHandler, so a show quickly followed by a dismiss ends dismissed.
     */
    class ModalProgressHelper(activity: FragmentActivity?) {
        /**
         * A null activity gives no handler, so show, hide and dismiss then do nothing.
         */
        private val handler = activity?.let { ProgressHandler(it) }

        @JvmOverloads
        fun show(cancelable: Boolean = true) {
            handler?.scheduleShow(cancelable)
        }

        fun hide() {
            handler?.scheduleDismiss()
        }

        fun dismiss() {
            handler?.scheduleDismiss()
        }
    }

    companion object {
        const val CANCELABLE = "cancelable"
        const val AUTO_HIDE_TIME_OUT_MILLIS = "autoHideTimeOutMillis"

        /**
         * The old "dialog" fragment is removed and the new one added in the same transaction,
         * which show() commits. An exception such as committing after state is saved is printed,
         * and nothing is shown.
         */
        private fun showProgress(
            activity: FragmentActivity?,
            cancelable: Boolean,
            autoHideTimeOutMillis: Int = -1
        ) {
            if (activity == null) return
            val manager = activity.getSupportFragmentManager()
            val transaction = manager.beginTransaction()
            removeExistingDialog(transaction, manager)
            val dialogFragment: ModalProgress = ModalProgress()
            val bundle = Bundle()
            // The key is written only when a timeout is given, so otherwise the fragment's -1
            // default applies.
            if (autoHideTimeOutMillis != -1) {
                bundle.putInt(AUTO_HIDE_TIME_OUT_MILLIS, autoHideTimeOutMillis)
            }
            bundle.putBoolean(CANCELABLE, cancelable)
            dialogFragment.arguments = bundle
            try {
                dialogFragment.show(transaction, "dialog")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Does nothing for a null or finishing activity. A failing commit, for instance after
         * state is saved, is logged rather than thrown.
         */
        private fun dismissDialog(activity: FragmentActivity?) {
            try {
                if (activity == null || activity.isFinishing) return
                val manager = activity.getSupportFragmentManager()
                val transaction = manager.beginTransaction()
                removeExistingDialog(transaction, manager)
                transaction.commit()
            } catch (e: Exception) {
                timber.log.Timber.e(e, "<<<")
            }
        }

        private fun removeExistingDialog(
            transaction: FragmentTransaction,
            manager: FragmentManager
        ) {
            // Any fragment tagged "dialog" in this manager is removed, whether or not it is a
            // ModalProgress.
            val fragmentByTag = manager.findFragmentByTag("dialog")
            if (fragmentByTag != null) {
                transaction.remove(fragmentByTag)
            }
        }
    }
}
