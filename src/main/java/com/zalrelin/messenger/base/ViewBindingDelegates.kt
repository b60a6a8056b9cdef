/*
 * Adds a fragment extension that pairs the fragment with a factory turning its view into a
 * binding.
 */
package com.zalrelin.messenger.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) = ViewBindingProperty(this, viewBindingFactory)
