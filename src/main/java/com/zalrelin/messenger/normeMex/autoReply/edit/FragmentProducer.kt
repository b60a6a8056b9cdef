/*
 * Returns the fragment it was constructed with on every call, as a zero-argument function.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducer(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
