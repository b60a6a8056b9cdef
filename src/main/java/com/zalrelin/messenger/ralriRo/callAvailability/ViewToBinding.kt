/*
 * Turns a fragment's root view into its compose-host binding for the viewBinding delegate. It
 * throws if the view has no such binding.
 */
package com.zalrelin.messenger.ralriRo.callAvailability

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

internal object ViewToBinding : (View) -> FragmentWithComposeBinding {
    override fun invoke(view: View): FragmentWithComposeBinding {
        return DataBindingUtil.bind<ViewDataBinding>(view)!! as FragmentWithComposeBinding
    }
}
