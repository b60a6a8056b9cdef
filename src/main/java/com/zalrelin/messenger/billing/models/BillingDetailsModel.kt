package com.zalrelin.messenger.billing.models

import android.view.View
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R

/**
 * The subscription's billing details: the billing email and the payment method's description,
 * with edit and remove actions.
 */
@EpoxyModelClass(layout = R.layout.item_billing_details)
abstract class BillingDetailsModel : EpoxyModelWithHolder<BillingActionModel>() {

    @EpoxyAttribute
    lateinit var billingEmail: String

    @EpoxyAttribute
    lateinit var paymentInformationDescription: String

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onEditClick: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onRemoveClick: View.OnClickListener? = null

    override fun bind(holder: BillingActionModel) {
        holder.emailView.text = billingEmail
        holder.paymentView.text = paymentInformationDescription
        // The payment editor's card moves in from this one under this name.
        ViewCompat.setTransitionName(holder.cardView, "billing_detail_card")
        holder.editButton.setOnClickListener(onEditClick)
        holder.removeButton.setOnClickListener(onRemoveClick)
    }

    override fun unbind(holder: BillingActionModel) {
        holder.editButton.setOnClickListener(null)
        holder.removeButton.setOnClickListener(null)
    }
}
