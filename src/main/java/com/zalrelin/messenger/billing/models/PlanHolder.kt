package com.zalrelin.messenger.billing.models

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

/**
 * The views of a plan card (item_plan). The screens pair the card, title, price and description
 * with the next screen's views for the shared-element move, by the transition names PlanModel
 * gives them.
 */
class PlanHolder : BaseViewHolder() {
    val cardView: View by bind(R.id.planCard)
    val titleView: TextView by bind(R.id.planTitle)
    val priceView: TextView by bind(R.id.planPrice)
    val descriptionView: TextView by bind(R.id.planDescription)
    val pricingDetailsView: TextView by bind(R.id.planPricingDetails)
    val currentPlanView: TextView by bind(R.id.planCurrent)
    val button: MaterialButton by bind(R.id.planButton)
}
