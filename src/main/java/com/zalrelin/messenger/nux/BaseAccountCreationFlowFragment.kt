/*
 * Base class for account-creation screens. It sets a horizontal shared-axis transition and exposes
 * two view models: one shared across the account_creation navigation graph and one scoped to the
 * activity.
 */
package com.zalrelin.messenger.nux

import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.ui.ProgressViewModel

abstract class BaseAccountCreationFlowFragment : BaseFragment() {
    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    val flowViewModel
        get() = sharedViewModelLazy

    val creationViewModel
        get() = creationViewModelLazy

    /**
     * Scoped to the account_creation graph's back-stack entry, so screens in that graph share one
     * instance.
     */
    private val sharedViewModelLazy by navGraphViewModels<ViewModel>(R.id.account_creation)
    private val creationViewModelLazy by activityViewModels<ProgressViewModel>()
}
