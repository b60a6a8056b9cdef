/*
 * Binds an already inflated view to its resend-code binding; a null result from binding throws
 * instead of returning.
 */
package com.zalrelin.messenger.nux

import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.databinding.FragmentResendCodeBinding

object ResendCodeBindingFactory : (View) -> FragmentResendCodeBinding {
    override fun invoke(view: View): FragmentResendCodeBinding = DataBindingUtil.bind<FragmentResendCodeBinding>(view)!!
}
