/*
 * Records fragment creation and destruction as Bugsnag navigation breadcrumbs, so error reports
 * show which fragments were created or destroyed beforehand. It receives events only once
 * registered as lifecycle callbacks on a FragmentManager.
 */
package com.zalrelin.messenger.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

class FragmentLifecycleBreadcrumbs: FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Uses the fragment's fully qualified class name as the breadcrumb message and stores which
     * callback fired under the FragmentLifecycleCallback metadata key.
     */
    private fun addBreadcrumb(f: Fragment, callback: String) {
        Bugsnag.leaveBreadcrumb(
            f.javaClass.name,
            hashMapOf<String, Any>("FragmentLifecycleCallback" to callback),
            BreadcrumbType.NAVIGATION
        )
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        addBreadcrumb(f, "onFragmentCreated()")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        addBreadcrumb(f, "onFragmentDestroyed()")
    }
}
