/*
 * Fills a MaterialDialog picker with the audio outputs that AudioFocusHelper reports, sorted by
 * sink type name. Tapping a row passes that output's sink type to the helper and closes the
 * dialog. The list is read once in init, so outputs that appear later need a new adapter.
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
import com.zalrelin.messenger.videoCall.AudioFocusHelper
import com.zalrelin.messenger.videoCall.AudioOutputItem

class AudioSinkAdapter internal constructor(
    private val audioFocusHelper: AudioFocusHelper,
    private val dialog: MaterialDialog
) : RecyclerView.Adapter<AudioSinkHolder>() {
    /**
     * Assigned only in init, and this order is the row order.
     */
    private val devices: List<AudioOutputItem>

    private fun selectDevice(
        helper: AudioFocusHelper,
        device: AudioOutputItem,
        dialog: MaterialDialog,
        v: View?
    ) {
        helper.selectRoute(device.sinkType)
        dialog.dismiss()
    }

    override fun onBindViewHolder(holder: AudioSinkHolder, position: Int) {
        val textView = holder.itemView as TextView
        val device = this.devices.get(position)

        // The label is a string resource id rather than a plain string.
        textView.setText(device.getLabelRes())
        textView.setCompoundDrawablesWithIntrinsicBounds(
            VectorDrawableCompat.create(
                textView.getResources(),
                device.getIconRes(), null
            ), null, null, null
        )
        // Rebinding replaces the listener, so a recycled row acts on the device now at its
        // position.
        textView.setOnClickListener { v: View? ->
            this.selectDevice(
                this.audioFocusHelper,
                device,
                this.dialog, v
            )
        }
    }

    override fun getItemCount(): Int {
        return this.devices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioSinkHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val view: View = inflater.inflate(R.layout.item_audio_sink, parent, false)
        return AudioSinkHolder(view)
    }

    /**
     * The helper's list is copied into a mutable list so it can be sorted in place.
     */
    init {
        val list: MutableList<AudioOutputItem> = this.audioFocusHelper.getSinks().toMutableList()
        list.let { it ->
            if (it.size > 1) {
                it.sortWith(AudioSinkComparator<AudioOutputItem>())
            }
        }

        this.devices = list
    }
}
