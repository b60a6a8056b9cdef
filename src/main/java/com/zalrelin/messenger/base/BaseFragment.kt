/*
 * Provides a base fragment that keeps an optional toolbar reference, styles it from a
 * ToolbarConfig, and applies an enter/exit transition. The transition is chosen once in onCreate
 * from getTransitionType, which subclasses may override. Toolbar styling only works after a
 * non-null toolbar has been registered through setToolbar or setupAsToolbar. The reference is
 * cleared in onDestroyView so it does not outlive the view.
 */
package com.zalrelin.messenger.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.TextUtils2
import com.zalrelin.messenger.utils.FontUtils
import com.zalrelin.messenger.utils.applyFadeThroughTransition
import com.zalrelin.messenger.utils.applySharedAxisXTransition
import com.zalrelin.messenger.utils.applySharedAxisYTransition
import com.zalrelin.messenger.utils.applySharedAxisZTransition

@Suppress("TooManyFunctions")
abstract class BaseFragment : Fragment() {
    /**
     * Only setToolbar assigns it and onDestroyView clears it, so it is null before registration
     * and after the view is destroyed.
     */
    protected var toolbar: Toolbar? = null
        private set

    protected fun getArgumentsOrEmpty(): Bundle {
        // Callers always get a non-null bundle to read from; missing keys give the getter's
        // default.
        return arguments ?: Bundle.EMPTY
    }

    protected fun setToolbar(toolbar: Toolbar?, toolbarState: ToolbarConfig? = null) {
        // A null toolbar keeps the current one, so a config alone restyles the toolbar already
        // registered.
        if (toolbar != null) {
            this.toolbar = toolbar
        }
        if (toolbarState != null) {
            applyToolbarState(toolbarState)
        }
    }

    /** Makes this toolbar the fragment's toolbar, set up from the config. */
    protected fun Toolbar.setupAsToolbar(toolbarState: ToolbarConfig) {
        setToolbar(this, toolbarState)
    }

    // Subclasses override this to pick another transition.
    open fun getTransitionType(): TransitionType {
        return TransitionType.SHARED_AXIS_Z
    }

    protected fun applyToolbarState(toolbarState: ToolbarConfig?) {
        if (toolbar == null || toolbarState == null) {
            return
        }
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val toolbar = toolbar ?: return
        if (toolbarState.homeAsUp) {
            // When the flag is off, no click listener is set here, but the icon is still shown.
            if (toolbarState.navigationOnClick) {
                toolbar.setNavigationOnClickListener { view ->
                    onNavigationClick(view)
                }
            }
            var navigationIcon = toolbarState.navigationIcon
            // 0 means no icon was given, so it falls back to the standard back arrow.
            if (navigationIcon == 0) {
                navigationIcon = R.drawable.abc_ic_ab_back_material
            }
            toolbar.setNavigationIcon(navigationIcon)
            toolbar.setNavigationContentDescription(getString(R.string.navigate_up))
        }
        if (toolbarState.showProfileIcon) {
            toolbar.setLogo(R.drawable.ic_menu_profile)
        }
        // Title and subtitle are overwritten on every call, with medium and regular typefaces
        // respectively.
        toolbar.title = TextUtils2.withTypefaceSpan(
            toolbarState.title,
            FontUtils.getInstance().getTypeface("roboto-medium")
        )
        toolbar.subtitle = TextUtils2.withTypefaceSpan(
            toolbarState.subtitle,
            FontUtils.getInstance().getTypeface("roboto-regular")
        )
    }

    @Suppress("UnusedParameter")
    private fun onNavigationClick(view: View) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decided once per creation, so a later change to getTransitionType's result only takes
        // effect on the next onCreate; NONE leaves the fragment's transitions as they are.
        when (getTransitionType()) {
            TransitionType.SHARED_AXIS_Z -> applySharedAxisZTransition()
            TransitionType.SHARED_AXIS_Y -> applySharedAxisYTransition()
            TransitionType.SHARED_AXIS_X -> applySharedAxisXTransition()
            TransitionType.FADE_THROUGH -> applyFadeThroughTransition()
            TransitionType.NONE -> {
            }
        }
    }

    override fun onDestroyView() {
        toolbar = null
        super.onDestroyView()
    }

    enum class TransitionType {
        NONE, SHARED_AXIS_Z, SHARED_AXIS_Y, SHARED_AXIS_X, FADE_THROUGH
    }
}
