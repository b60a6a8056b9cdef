/*
 * Builds an Epoxy list for managed custom contact fields: a header, an optional drag hint and one
 * row per field, then, when modification is allowed, a spacer and an add-field action, or
 * otherwise an empty-state footer when there are no fields. Taps, drag starts and the add action
 * go out through Callback. Assigning fields schedules a rebuild. moveField and removeField turn
 * adapter positions into list indexes by subtracting the two leading rows.
 */
package com.zalrelin.messenger.clinic.additionalContactsFields

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EpoxyHolderUtils
import androidx.core.content.ContextCompat
import app.ui.models.CallToActionModel_ as CallToActionModel2
import app.ui.models.FooterItem_ as FooterHolder
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.TextItem_
import app.ui.models.TextWithIconModel_ as TextWithIconModel2

class Controller(
    private val context: Context,
    private val resources: Resources,
    private val allowModifyManagedCustomFields: Boolean,
    private val callBack: Callback,
) : AsyncEpoxyController() {
    /**
     * Any assignment, including null or the same list, schedules an asynchronous model rebuild.
     */
    var fields: List<ManagedCustomField>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    // The "@" in the hint text is replaced by the drag handle icon.
    private val helpText: SpannedString by lazy {
        // The resource is read once and kept as an immutable SpannedString.
        SpannableStringBuilder().apply {
            append(resources.getString(R.string.drag_hint_custom_field))

            val targetImageSpanIndex = indexOf("@")
            // The span covers only the single "@" character, so the icon is drawn in its place.
            setSpan(
                ImageSpan(context, R.drawable.ic_drag_handle_black_24dp),
                targetImageSpanIndex,
                targetImageSpanIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }.let { SpannedString(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun buildModels() {
        // A null or empty list skips the header, hint and field rows and goes straight to the
        // trailing rows.
        fields
            ?.takeIf(List<ManagedCustomField>::isNotEmpty)
            ?.also { fields ->
                add(HeaderHolder().apply {
                    id("additional_contact_fields")
                    label(resources.getString(R.string.additional_contact_fields))
                })

                // The hint appears only when fields can be rearranged, which puts the first field
                // at adapter position 2 as moveField and removeField expect.
                if (allowModifyManagedCustomFields) {
                    add(TextItem_().apply {
                        id("description")
                        text(helpText)
                        textColor(ContextCompat.getColor(context, R.color.neutral_8))
                        textSizeOverride(14f)
                        drawDivider(false)
                    })
                }

                fields.forEachIndexed { _, field ->
                    add(TextWithIconModel2().apply {
                        // Rows are keyed by field id, so Epoxy can track each row across reorders.
                        id(field.id)
                        text(field.name)
                        // Without modify permission, a row has no icon, tap action or touch
                        // listener.
                        if (allowModifyManagedCustomFields) {
                            icon(R.drawable.ic_drag_handle_black_24dp)
                            onTap { _, _, _, _ ->
                                callBack.onFieldClick(field)
                            }
                            onBind { _, holder, _ ->
                                val handle = holder.binding.icon
                                // Touching the handle starts a drag at once by passing this row's
                                // holder to the callback; the listener returns true for every
                                // event on the handle.
                                handle.setOnTouchListener { v, event ->
                                    if (event.action == MotionEvent.ACTION_DOWN) {
                                        EpoxyHolderUtils.findEpoxyHolder(holder.binding.root)
                                            ?.also(callBack::startDrag)
                                    }

                                    true
                                }
                            }
                            // Clearing the listener keeps a recycled view from holding a listener
                            // tied to an earlier binding.
                            onUnbind { _, holder ->
                                holder.binding.icon
                                    .setOnTouchListener(null)
                            }
                        }
                    })
                }
            }

        if (allowModifyManagedCustomFields) {
            // A header with a blank label acts as spacing above the add action.
            add(HeaderHolder().apply {
                id("separator")
                label(resources.getString(R.string.empty))
            })

            add(CallToActionModel2().apply {
                id("add_field")
                text(resources.getString(R.string.add_new_contact_field))
                onTap { _, _, _, _ ->
                    callBack.onAddFieldClick()
                }
            })
        }

        // The footer appears only when there is nothing to list and nothing can be added.
        if (fields.isNullOrEmpty() && !allowModifyManagedCustomFields) {
            add(FooterHolder().apply {
                id("footer")
                text(resources.getString(R.string.empty_custom_fields))
            })
        }
    }

    fun moveField(
        from: Int,
        to: Int,
    ) {
        // Adapter positions are offset by the header and description rows.
        fields = (fields?.toMutableList() ?: mutableListOf()).apply {
            // Example: adapter positions 2 and 4 become indexes 0 and 2. Values past either end
            // are clamped to the first or last field.
            val endIndex = size - 1

            DialogUtils.moveItem(
                this,
                (from - 2).coerceIn(0, endIndex),
                (to - 2).coerceIn(0, endIndex),
            )
        }
        requestModelBuild()
    }

    /**
     * Returns the id at the adjusted index and leaves the list unchanged. Returns null when fields
     * is null.
     */
    fun removeField(position: Int): String? {
        val actualPosition = position - 2
        return fields?.get(actualPosition)?.id
    }

    /**
     * Receives field taps, the add action and drag starts from the handle.
     */
    interface Callback {
        fun onFieldClick(field: ManagedCustomField)

        fun onAddFieldClick()

        fun startDrag(holder: RecyclerView.ViewHolder)
    }
}
