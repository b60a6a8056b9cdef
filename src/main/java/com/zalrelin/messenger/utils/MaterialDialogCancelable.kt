package com.zalrelin.messenger.utils

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Whether the dialog closes on a back press and on a tap outside it.
 */
fun MaterialDialog.setDialogCancelable(cancelable: Boolean): MaterialDialog =
    cancelable(cancelable).cancelOnTouchOutside(cancelable)
