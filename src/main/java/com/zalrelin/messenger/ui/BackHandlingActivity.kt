/*
 * Routes the system back press and the toolbar Up button through fragments before falling back to
 * the default activity behavior. Up calls onUpNavigation, which by default calls onBackPressed, so
 * both paths share the same fragment check. A fragment implementing BackInterceptor can consume
 * the press, and subclasses can bypass the whole check through shouldSkipBackHandling.
 */
package com.zalrelin.messenger.ui

import android.view.MenuItem
import androidx.fragment.app.Fragment

open class BackHandlingActivity : BaseActivity() {

    /**
     * Implemented by fragments that want to handle the back press themselves.
     * Returns true when the back press was consumed.
     */
    @Deprecated("Relies on the deprecated onBackPressed")
    interface BackInterceptor {
        fun consumesBackPress(): Boolean
    }

    /**
     * When a subclass returns true, no fragment is asked and the default back behavior runs at
     * once.
     */
    protected open fun shouldSkipBackHandling(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (shouldSkipBackHandling()) {
            super.onBackPressed()
            return
        }
        // A BackInterceptor in the content container wins: only it is asked, the default back runs
        // only if it declines, and no other fragment is consulted.
        val containerFragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (containerFragment is BackInterceptor) {
            if (!containerFragment.consumesBackPress()) {
                super.onBackPressed()
            }
            return
        }
        val fragmentList = supportFragmentManager.fragments
        if (fragmentList.size > 0) {
            // Otherwise each attached fragment is asked in list order; the return inside the
            // inline lambda exits onBackPressed, so later fragments are not asked once one
            // consumes.
            fragmentList.forEach { fragment ->
                if (fragment is BackInterceptor && fragment.consumesBackPress()) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onUpNavigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Subclasses can override this so Up navigates differently from back.
     */
    protected open fun onUpNavigation() {
        onBackPressed()
    }
}
