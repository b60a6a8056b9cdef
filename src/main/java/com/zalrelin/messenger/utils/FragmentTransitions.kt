package com.zalrelin.messenger.utils

import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Material motion for a fragment: the shared-axis transitions move forward on enter and exit and
 * backward on return and reenter, so going back plays the opposite direction.
 */
private fun Fragment.applySharedAxisTransition(axis: Int) {
    enterTransition = MaterialSharedAxis(axis, true)
    exitTransition = MaterialSharedAxis(axis, true)
    returnTransition = MaterialSharedAxis(axis, false)
    reenterTransition = MaterialSharedAxis(axis, false)
}

fun Fragment.applySharedAxisXTransition() = applySharedAxisTransition(MaterialSharedAxis.X)

fun Fragment.applySharedAxisYTransition() = applySharedAxisTransition(MaterialSharedAxis.Y)

fun Fragment.applySharedAxisZTransition() = applySharedAxisTransition(MaterialSharedAxis.Z)

fun Fragment.applyFadeThroughTransition() {
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    returnTransition = MaterialFadeThrough()
    reenterTransition = MaterialFadeThrough()
}
