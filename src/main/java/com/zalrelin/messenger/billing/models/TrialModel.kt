package com.zalrelin.messenger.billing.models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import java.util.Date

/**
 * The trial banner above the plans: the trial's end date in short form and the help text that
 * names it in long form. The date itself is kept so that a new end date rebinds the row.
 */
@EpoxyModelClass(layout = R.layout.item_plan_trial)
abstract class TrialModel : EpoxyModelWithHolder<TrialModel.Holder>() {

    @EpoxyAttribute
    lateinit var date: Date

    @EpoxyAttribute
    lateinit var dateText: String

    @EpoxyAttribute
    lateinit var helpText: String

    override fun bind(holder: Holder) {
        holder.dateView.text = dateText
        holder.helpView.text = helpText
    }

    class Holder : BaseViewHolder() {
        val dateView: TextView by bind(R.id.trialDate)
        val helpView: TextView by bind(R.id.trialHelp)
    }
}
