package com.zalrelin.messenger.audioCall

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A plain holder, and AudioSinkAdapter casts its itemView to TextView.
 */
class AudioSinkHolder(v: View) : RecyclerView.ViewHolder(v)
