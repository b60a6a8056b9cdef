package com.zalrelin.messenger.billing.models

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.Plan

/**
 * A plan card: title, subtitle, price with its details, a "current plan" note and one button.
 * Tapping the card runs onClick (the plan's features); the button runs onButtonClick. The button
 * reads the plan's buttonText when it has one, else its actionText; it is hidden when hideSelect
 * is set, when buttonText is empty, or when no button listener is set.
 */
@EpoxyModelClass(layout = R.layout.item_plan)
abstract class PlanModel : EpoxyModelWithHolder<PlanHolder>() {

    @EpoxyAttribute
    lateinit var plan: Plan

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var hideSelect: Boolean = false

    @EpoxyAttribute
    var currentPlanText: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onButtonClick: View.OnClickListener? = null

    override fun bind(holder: PlanHolder) {
        holder.titleView.text = plan.title
        holder.descriptionView.text = plan.subtitle
        holder.priceView.text = plan.price
        holder.pricingDetailsView.text = plan.pricingDetails
        holder.cardView.isSelected = selected
        holder.currentPlanView.text = currentPlanText
        holder.currentPlanView.isVisible = selected && !currentPlanText.isNullOrEmpty()

        // Each plan's views get names of their own, so the next screen's views pair with the
        // card that was tapped.
        ViewCompat.setTransitionName(holder.cardView, plan.planType + "card")
        ViewCompat.setTransitionName(holder.titleView, plan.planType + "title")
        ViewCompat.setTransitionName(holder.priceView, plan.planType + "price")
        ViewCompat.setTransitionName(holder.descriptionView, plan.planType + "description")

        holder.cardView.setOnClickListener(onClick)
        val buttonText = plan.buttonText ?: plan.actionText
        holder.button.text = buttonText
        holder.button.isVisible = !hideSelect && buttonText.isNotEmpty() && onButtonClick != null
        holder.button.setOnClickListener(onButtonClick)
    }

    override fun unbind(holder: PlanHolder) {
        holder.cardView.setOnClickListener(null)
        holder.button.setOnClickListener(null)
    }
}
