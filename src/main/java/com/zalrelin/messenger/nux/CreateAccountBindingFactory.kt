/*
 * Binds an already inflated view to its create-account binding; a null result from binding throws
 * instead of returning.
 */
package com.zalrelin.messenger.nux

import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.databinding.FragmentCreateAccountBinding

object CreateAccountBindingFactory : (View) -> FragmentCreateAccountBinding {
    override fun invoke(view: View): FragmentCreateAccountBinding = DataBindingUtil.bind<FragmentCreateAccountBinding>(view)!!
}
