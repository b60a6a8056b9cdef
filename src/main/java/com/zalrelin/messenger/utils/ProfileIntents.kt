package com.zalrelin.messenger.utils

import android.content.Context
import android.content.Intent

/**
 * An entity's public profile; with [showSelect] the profile offers its select action, and the
 * selected entity comes back as the activity's result.
 */
fun entityProfileWithSelectIntent(context: Context?, entityId: String?, showSelect: Boolean): Intent =
    IntentFactory.entityProfileIntent(context, entityId).apply {
        putExtra("showSelect", showSelect)
    }
