/*
 * Contract for building a list row view, reusing the possibly recycled convertView.
 */
package com.zalrelin.messenger.composer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ComposerViewFactory {
    fun createView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View
}
