/*
 * Binds a single title string into item_plan_header's one text view.
 */
package com.zalrelin.messenger.billing.models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

/**
 * A section title of the plan lists ("Select a Plan", "Your Plan", "FAQ", ...).
 */
@EpoxyModelClass(layout = R.layout.item_plan_header)
abstract class HeaderModel : EpoxyModelWithHolder<HeaderModel.Holder>() {

    /**
     * Must be set before bind, or the lateinit read throws; a new title rebinds the row.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: Holder) {
        holder.titleView.text = title
    }

    class Holder : BaseViewHolder() {
        val titleView: TextView by bind(R.id.headerTitle)
    }
}
