package com.zalrelin.messenger.utils

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The holder base of the app's Epoxy models: keeps the item view Epoxy hands to bindView, and
 * looks views up by id on first use (`val title: TextView by bind(R.id.title)`).
 */
abstract class BaseViewHolder : EpoxyHolder() {
    private lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    /**
     * The view with this id in the item view, found once and then kept; a missing id throws, naming
     * the property.
     */
    protected fun <V : View> bind(id: Int): ReadOnlyProperty<BaseViewHolder, V> =
        object : ReadOnlyProperty<BaseViewHolder, V> {
            private var view: V? = null

            override fun getValue(thisRef: BaseViewHolder, property: KProperty<*>): V =
                view ?: (thisRef.itemView.findViewById<V>(id)
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
                    .also { view = it }
        }
}
