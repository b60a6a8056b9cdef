/*
 * Looks up the contacts list ViewModel scoped to the main activity: ViewModelProvider creates it
 * on the first call.
 */
package com.zalrelin.messenger.main.provider

import androidx.lifecycle.ViewModelProvider

import com.zalrelin.messenger.contacts.list.ViewModel
import com.zalrelin.messenger.ui.MainActivity

/**
 * Later calls return the stored instance for as long as the activity's ViewModelStore lives.
 */
internal class ContactsViewModelLazy(private val activity: MainActivity) : () -> ViewModel {
    override fun invoke(): ViewModel =
        ViewModelProvider(activity).get(ViewModel::class.java)
}
