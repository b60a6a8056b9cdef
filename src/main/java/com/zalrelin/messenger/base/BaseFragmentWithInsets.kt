/*
 * Pads views so their content stays clear of the system bars, the display cutout and the on-screen
 * keyboard. By default, onViewCreated gives the root view a listener that pads the toolbar at the
 * top and sides and the list at the sides and bottom. applyWindowInsetsToContent instead pads the
 * whole view at the sides and bottom. Both listeners return the insets unchanged rather than
 * consumed.
 */
package com.zalrelin.messenger.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.R

open class BaseFragmentWithInsets : BaseFragment() {
    @Suppress("UnusedParameter")
    private fun applyInsetsToToolbarAndList(
        toolbar: Toolbar?,
        list: RecyclerView?,
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // getInsets on a combined mask returns the largest inset per side, so a 48 px navigation
        // bar with a 900 px keyboard gives a bottom of 900.
        val systemBarInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
        )

        if (toolbar != null) {
            // The toolbar keeps its own bottom padding, and the list below keeps its own top
            // padding.
            toolbar.setPadding(
                systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                toolbar.paddingBottom
            )
        }
        if (list != null) {
            list.setPadding(
                systemBarInsets.left,
                list.paddingTop,
                systemBarInsets.right,
                systemBarInsets.bottom
            )
        }
        return windowInsets
    }

    @Suppress("UnusedParameter")
    private fun applyInsetsToContent(
        content: View,
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBarInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
        )

        content.setPadding(
            systemBarInsets.left,
            content.paddingTop,
            systemBarInsets.right,
            systemBarInsets.bottom
        )
        return windowInsets
    }

    @Suppress("LongMethod")
    private fun applyWindowInsets(content: View) {
        // Looked up once when the listener is installed; either may be null if the layout lacks
        // that id, and the missing view is then skipped.
        val toolbar = content.findViewById<Toolbar>(R.id.topToolbar)
        val list = content.findViewById<RecyclerView>(R.id.recyclerView)
        // A view holds a single such listener, so a later applyWindowInsetsToContent call on the
        // same root replaces this one.
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, windowInsets ->
            applyInsetsToToolbarAndList(toolbar, list, view, windowInsets)
        }
    }

    @Suppress("LongMethod")
    fun applyWindowInsetsToContent(content: View) {
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, windowInsets ->
            applyInsetsToContent(content, view, windowInsets)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(view)
    }
}
