/*
 * Extensions that turn a MessageDialogBuilder into a NavMessageDialog tagged with the calling
 * fragment's class name, and show that dialog.
 */
package com.zalrelin.messenger.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment.MessageDialogBuilder
import timber.log.Timber

/**
 * Records the fragment's class name on the builder, then builds the bundle and keeps the builder's
 * cancelable setting.
 */
fun MessageDialogBuilder.buildMessageDialog(fragment: Fragment) : MessageDialogFragment {
    setFragmentClassName(fragment.javaClass.name)
    return NavMessageDialog.newInstance(buildBundle(), isCancelable)
}

fun MessageDialogBuilder.showMessageDialog(manager: FragmentManager, fragment: Fragment, tag: String) {
    // Any exception from building or showing is logged at debug level and the dialog is simply not
    // shown.
    try {
        buildMessageDialog(fragment).show(manager, tag)
    } catch(e: Exception) {
        Timber.d(e)
    }
}
