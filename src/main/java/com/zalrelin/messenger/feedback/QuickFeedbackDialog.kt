package com.zalrelin.messenger.feedback

import android.content.pm.PackageManager
import android.os.Bundle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.BaseActivity
import org.rm3l.maoni.common.model.Feedback

/**
 * Activity that shows a rating dialog and collects the user's feedback.
 */
class QuickFeedbackDialog : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialog = f.a.a.c(this, null, 2, null)
        f.a.a.c.A(dialog, R.string.how_would_you_rate_us, null, 2, null)
        f.a.a.q.a.b(dialog, R.layout.rate_us_dialog, null, false, false, true, false, 46, null)
        f.a.a.c.x(dialog, R.string.submit, null, SubmitListener(dialog, this@QuickFeedbackDialog), 2, null)
        f.a.a.c.s(dialog, R.string.cancel, null, null, 6, null)
        f.a.a.o.a.e(dialog, RatingBarSetup(dialog))
        // Both of these dialog callbacks close the activity, so the screen never outlives the
        // dialog.
        f.a.a.o.a.c(dialog) { _ -> finish() }
        f.a.a.o.a.b(dialog) { _ -> finish() }
        dialog.show()
    }

    internal fun buildAppInfo(): Feedback.App {
        val app = javaClass.simpleName
        val pkgInfo = packageManager?.let {
            try {
                it.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is logged, not thrown, and the fixed fallbacks below apply.
                timber.log.Timber.d(e)
                null
            }
        }
        val pkgName = "com.zalrelin.messenger"
        // When the package info is missing, fixed fallbacks are used for both the version code and
        // the version name.
        val versionCode = pkgInfo?.versionCode ?: 53039000
        val buildType = "slow"
        val buildPerspective = "release"
        val versionName: String = if (pkgInfo != null) pkgInfo.versionName else "3.3.9"
        return Feedback.App(app, false, pkgName, versionCode, buildType,
                buildPerspective, versionName)
    }
}
