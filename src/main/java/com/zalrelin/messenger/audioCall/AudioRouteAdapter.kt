/*
 * Shows TelecomAudioRouter endpoints as rows of a MaterialDialog. Tapping a row asks the router to
 * select that endpoint by its identifier, then closes the dialog. Each row is a TextView inflated
 * from item_audio_sink and given the route's localized name and a leading vector icon.
 */
package com.zalrelin.messenger.audioCall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.telecom.TelecomAudioRouter
import com.zalrelin.messenger.telecom.TelecomAudioRouter.Companion.TelecomAudioSink

/**
 * Adapter for displaying audio routes in a dialog
 * Similar to AudioSinkAdapter but works with TelecomAudioRouter
 */
class AudioRouteAdapter internal constructor(
    routeList: List<TelecomAudioSink>,
    private val router: TelecomAudioRouter,
    private val dialog: MaterialDialog,
) : RecyclerView.Adapter<AudioRouteHolder>() {
    /**
     * This is a copy made at construction, so later changes to the caller's list do not show in
     * the dialog.
     */
    private val routes: List<TelecomAudioSink> = routeList.toMutableList()

    private fun selectRoute(telecomRouter: TelecomAudioRouter, route: TelecomAudioSink, dialog: MaterialDialog, v: View?) {
        telecomRouter.selectEndpoint(route.endpointIdentifier)
        // Dismissing right after selection makes the picker a single-tap choice.
        dialog.dismiss()
    }

    override fun onBindViewHolder(holder: AudioRouteHolder, position: Int) {
        // This cast holds only because onCreateViewHolder inflates item_audio_sink, whose root
        // must be a TextView.
        val textView = holder.itemView as TextView
        val route = routes[position]

        textView.text = route.getLocalizedName(textView.context)
        // The icon goes in the start slot, and the other three drawable slots are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(textView.resources, route.getIconResId(), null), null, null, null)
        // The listener is set again on each bind, so a recycled row selects the route now at its
        // position.
        textView.setOnClickListener { selectRoute(router, route, dialog, it) }
    }

    override fun getItemCount(): Int {
        return routes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioRouteHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_audio_sink, parent, false)
        return AudioRouteHolder(view)
    }
}
