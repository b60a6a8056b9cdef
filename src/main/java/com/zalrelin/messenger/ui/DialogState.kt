/*
 * Pairs a dialog with a mutable flag recording whether it is showing.
 */
package com.zalrelin.messenger.ui

import com.afollestad.materialdialogs.MaterialDialog

data class DialogState(val dialog: MaterialDialog, var showing: Boolean = false)
