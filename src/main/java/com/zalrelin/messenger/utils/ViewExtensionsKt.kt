/*
 * View helpers that set visibility and put a single drawable on the start side of a TextView.
 */
package com.zalrelin.messenger.utils

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

fun View.setVisibilityIfChanged(visibility: Int): Unit {
        if (this.visibility != visibility) {
            this.visibility = visibility
        }
    }

/**
 * Puts the drawable at the start side, left in left-to-right layouts. Top, end and bottom get 0,
 * which removes any drawable there.
 */
fun TextView.setCompoundDrawables(@DrawableRes drawable: Int): Unit {
        applyCompoundDrawables(
            drawable
        )
    }

fun TextView.hideIfEmpty(): Unit {
        // Null and "" count as empty; text of only spaces stays visible.
        if (TextUtils.isEmpty(this.text)) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
        }
    }

private fun TextView.applyCompoundDrawables(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0,
): Unit {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    }
