/*
 * Builds and shows a bottom sheet of tappable choices. Builder writes every setting into a Bundle
 * that becomes the sheet's arguments, so the settings survive the fragment being recreated.
 * onCreateDialog reads the window settings from those arguments, and onCreateView builds a title
 * and a RecyclerView grid or list from them. A tap on a row goes through onItemTapped, which
 * dismisses the sheet and then hands the item and the return arguments to the parent fragment or,
 * failing that, the activity.
 */
package com.zalrelin.messenger.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrelin.messenger.utils.DimensionUtils
import java.io.Serializable

/**
 * A bottom sheet offering a list of choices (attachment kinds, message actions, a contact's
 * numbers). The tapped item and the return arguments go to the fragment that showed the sheet
 * (or its activity) through [OnItemSelectedListener], and the sheet closes.
 */
class ItemsBottomSheet : BottomSheetDialogFragment() {

    /**
     * One choice: [id] tells the listener which one was tapped; [icon] 0 means no icon.
     */
    data class Item(val id: Int, val title: String, @DrawableRes val icon: Int) : Serializable

    /**
     * Implemented by the fragment that shows the sheet or by its activity; the sheet finds it by a
     * cast when an item is tapped, so nothing has to register.
     */
    interface OnItemSelectedListener {
        /**
         * extras is the bundle given to setReturnArgs, null when none was set.
         */
        fun onItemSelected(item: Item?, extras: Bundle?)
    }

    /**
     * Collects the sheet's settings into its arguments; [show] adds the sheet to the manager.
     */
    class Builder {
        /**
         * Every setter writes here; build copies it, so one builder can go on to make more sheets
         * without changing the ones already built.
         */
        private val args = Bundle()

        fun setTitle(title: String?) = apply { args.putString(ARG_TITLE, title) }

        /**
         * Stored as Serializable, so each Item must stay serializable; with no list set the sheet
         * has no rows.
         */
        fun setItems(items: ArrayList<Item>) = apply { args.putSerializable(ARG_ITEMS, items) }

        /** Items per row in the grid form; the list form always has one. */
        fun setColumnCount(count: Int) = apply { args.putInt(ARG_COLUMNS, count) }

        /** [TYPE_GRID] (icon above text) or [TYPE_LIST] (one row per item, icon before text). */
        fun setType(type: Int) = apply { args.putInt(ARG_TYPE, type) }

        /**
         * Leaving this uncalled keeps the dim; false removes it in onCreateDialog.
         */
        fun setDimBehind(dim: Boolean) = apply { args.putBoolean(ARG_DIM, dim) }

        /**
         * Read into isCancelable; when false, back and taps outside don't close the sheet, so only
         * a chosen item does.
         */
        fun setCancelable(cancelable: Boolean) = apply { args.putBoolean(ARG_CANCELABLE, cancelable) }

        /** Height in pixels the collapsed sheet shows; 0 leaves the sheet's default. */
        fun setPeekHeight(height: Int) = apply { args.putInt(ARG_PEEK_HEIGHT, height) }

        /** Handed back unchanged with the tapped item, so the listener can tell sheets apart. */
        fun setReturnArgs(returnArgs: Bundle?) = apply { args.putBundle(ARG_RETURN, returnArgs) }

        fun build(): ItemsBottomSheet = ItemsBottomSheet().also { it.arguments = Bundle(args) }

        /**
         * Shows the sheet under tag and returns it, so the caller can keep a handle on it.
         */
        fun show(manager: FragmentManager, tag: String?): ItemsBottomSheet =
            build().also { it.show(manager, tag) }
    }

    private val items: List<Item>
        /**
         * Read from the arguments on each access; a missing entry or one of another type gives an
         * empty list, and the cast doesn't check the elements.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        get() = (requireArguments().getSerializable(ARG_ITEMS) as? ArrayList<Item>).orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Set before the dialog is created; the sheet is cancelable unless the builder said
        // otherwise.
        isCancelable = args.getBoolean(ARG_CANCELABLE, true)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val peekHeight = args.getInt(ARG_PEEK_HEIGHT, 0)
        // Only a positive height is applied, so 0 or a negative value keeps the behaviour's own
        // peek height.
        if (peekHeight > 0) {
            dialog.behavior.peekHeight = peekHeight
        }
        // Dim is on unless turned off; the dim amount drops to zero rather than the flag being
        // cleared.
        if (!args.getBoolean(ARG_DIM, true)) {
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        // Any type other than TYPE_LIST, or none at all, gives the grid.
        val list = args.getInt(ARG_TYPE, TYPE_GRID) == TYPE_LIST
        val padding = DimensionUtils.dpToPx(16).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Half padding above and below the whole sheet; the title and the rows use full
            // padding at the sides.
            setPadding(0, padding / 2, 0, padding / 2)
        }
        // A null or empty title adds no header view.
        args.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() }?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                setPadding(padding, padding / 2, padding, padding / 2)
            })
        }
        // A grid column count below 1 becomes 1, as GridLayoutManager rejects a span count under
        // 1; for example, 4 columns and 6 items give rows of 4 and 2.
        val columns = if (list) 1 else args.getInt(ARG_COLUMNS, 1).coerceAtLeast(1)
        root.addView(RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, columns)
            // The adapter gets the list once, when the view is built.
            adapter = ItemsAdapter(items, list, padding, ::onItemTapped)
        })
        return root
    }

    private fun onItemTapped(item: Item) {
        val returnArgs = requireArguments().getBundle(ARG_RETURN)
        // Looked up at each tap: the showing fragment first, then the activity; if neither
        // implements the listener, the tap only closes the sheet.
        val listener = parentFragment as? OnItemSelectedListener ?: activity as? OnItemSelectedListener
        dismiss()
        // Called after dismiss(), so the listener reacts with the sheet already closing.
        listener?.onItemSelected(item, returnArgs)
    }

    private class ItemsAdapter(
        private val items: List<Item>,
        private val list: Boolean,
        private val padding: Int,
        private val onTap: (Item) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row is a single TextView whose icon is a compound drawable.
            val view = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // List rows start from the start edge; grid cells centre their icon and text.
                gravity = if (list) Gravity.CENTER_VERTICAL or Gravity.START else Gravity.CENTER
                compoundDrawablePadding = padding / 2
                setPadding(padding, padding, padding, padding)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView as TextView
            view.text = item.title
            // An icon of 0 sets null, which also clears any icon a recycled row held for an
            // earlier item.
            val icon = if (item.icon != 0) ContextCompat.getDrawable(view.context, item.icon) else null
            if (list) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null)
            }
            // Set again on every bind, so a recycled row reports the item now bound to it.
            view.setOnClickListener { onTap(item) }
        }
    }

    companion object {
        const val TYPE_GRID = 0
        const val TYPE_LIST = 1

        /**
         * These keys are private: only Builder writes these arguments and only this class reads
         * them.
         */
        private const val ARG_TITLE = "title"
        private const val ARG_ITEMS = "items"
        private const val ARG_COLUMNS = "column_count"
        private const val ARG_TYPE = "type"
        private const val ARG_DIM = "dim_behind"
        private const val ARG_CANCELABLE = "cancelable"
        private const val ARG_PEEK_HEIGHT = "peek_height"
        private const val ARG_RETURN = "return_args"
    }
}
