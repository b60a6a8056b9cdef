package com.zalrelin.messenger.ui

import com.afollestad.materialdialogs.MaterialDialog as c_2

/**
 * showing is mutable while the rest of the state is fixed at construction.
 */
data class DialogState(val dialog: c_2, var showing: Boolean = false)
