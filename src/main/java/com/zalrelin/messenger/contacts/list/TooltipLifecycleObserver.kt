/*
 * Shows the contacts tooltip on resume, after unregistering from the fragment's view lifecycle:
 * with no delay it anchors the tooltip on the drop-down at once, otherwise ContactsTooltipOnResume
 * runs in a coroutine tied to that view lifecycle.
 */
package com.zalrelin.messenger.contacts.list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import kotlinx.coroutines.launch

class TooltipLifecycleObserver(
    private val fragment: Fragment,
    private val delay: Long,
    private val shouldShow: Boolean,
    private val list: ContactsList
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removal comes first so a later resume does not fire again, even when the immediate path
        // returns without showing anything.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        if (delay == 0L) {
            // No tooltip while the list picker is open, isFabOpen is set, or the drop-down is not
            // visible to anchor it.
            if (list.readProviderViewModel().isListPickerOpen || list.readProviderViewModel().isFabOpen || list.readBinding().dropDown.visibility != View.VISIBLE) return
            val dropDown = list.readBinding().dropDown
            val activity = list.requireActivity()
            val useCase = list.updateProviderUserEducation
            UserEducationManager.TooltipHelper.showTooltipOnAnchor(
                anchorView = dropDown,
                activity = activity,
                type = UserEducationManager.TooltipHelper.TooltipType.CONTACTS_TOOL_TIP,
                updateProviderUserEducation = useCase
            )
            return
        }
        // The view lifecycle's scope cancels this delayed work when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
            ContactsTooltipOnResume(delay, shouldShow, fragment, list)()
        }
    }
}
