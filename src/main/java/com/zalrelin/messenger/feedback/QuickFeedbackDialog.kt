/*
 * Activity that hosts a rating dialog. onCreate builds a MaterialDialog from the rating layout. It
 * runs RatingBarSetup when the dialog shows and SubmitListener when submit is pressed. The
 * activity finishes as soon as the dialog is dismissed or cancelled. buildAppInfo supplies the app
 * description that SubmitListener puts into the Feedback it sends.
 */
package com.zalrelin.messenger.feedback

import android.content.pm.PackageManager
import android.os.Bundle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.BaseActivity
import org.rm3l.maoni.common.model.Feedback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView

/**
 * Activity that shows a rating dialog and collects the user's feedback.
 */
class QuickFeedbackDialog : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialog = MaterialDialog(this)
        dialog.title(R.string.how_would_you_rate_us)
        dialog.customView(R.layout.rate_us_dialog, scrollable = false, noVerticalPadding = false, horizontalPadding = true, dialogWrapContent = false)
        dialog.positiveButton(R.string.submit, click = SubmitListener(dialog, this@QuickFeedbackDialog))
        dialog.negativeButton(R.string.cancel)
        dialog.onShow(RatingBarSetup(dialog))
        // However the dialog closes, the activity ends with it, so dismiss and cancel both call
        // finish.
        dialog.onDismiss { _ -> finish() }
        dialog.onCancel { _ -> finish() }
        dialog.show()
    }

    /**
     * Falls back to fixed version values when packageManager is null or the package lookup throws,
     * so a Feedback.App is returned in every case.
     */
    internal fun buildAppInfo(): Feedback.App {
        val app = javaClass.simpleName
        val pkgInfo = packageManager?.let {
            try {
                it.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                timber.log.Timber.d(e)
                null
            }
        }
        val pkgName = "com.zalrelin.messenger"
        val versionCode = pkgInfo?.versionCode ?: 53039000
        val buildType = "slow"
        val buildPerspective = "release"
        val versionName: String = if (pkgInfo != null) pkgInfo.versionName else "3.3.9"
        return Feedback.App(app, false, pkgName, versionCode, buildType,
                buildPerspective, versionName)
    }
}
