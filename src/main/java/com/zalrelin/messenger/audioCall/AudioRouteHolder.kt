package com.zalrelin.messenger.audioCall

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A plain holder, and AudioRouteAdapter casts its itemView to TextView.
 */
class AudioRouteHolder(v: View) : RecyclerView.ViewHolder(v)
