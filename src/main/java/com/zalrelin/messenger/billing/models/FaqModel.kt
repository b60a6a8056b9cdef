package com.zalrelin.messenger.billing.models

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

/**
 * One billing question with its answer. Answers carry links (the plans page), so the answer
 * text follows them when tapped.
 */
@EpoxyModelClass(layout = R.layout.item_plan_faq)
abstract class FaqModel : EpoxyModelWithHolder<FaqModel.Holder>() {

    @EpoxyAttribute
    lateinit var faq: FaqItem

    override fun bind(holder: Holder) {
        holder.questionView.text = faq.question
        holder.answerView.text = faq.answer
        holder.answerView.movementMethod = LinkMovementMethod.getInstance()
    }

    class Holder : BaseViewHolder() {
        val questionView: TextView by bind(R.id.faqQuestion)
        val answerView: TextView by bind(R.id.faqAnswer)
    }
}
