package com.zalrelin.messenger.billing.models

import android.view.View
import android.widget.TextView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

/**
 * The views of the billing details card (item_billing_details): the card the editor's screen
 * moves from, the billing email, the payment method and its edit and remove actions.
 */
class BillingActionModel : BaseViewHolder() {
    val cardView: View by bind(R.id.billingDetailCard)
    val emailView: TextView by bind(R.id.billingEmail)
    val paymentView: TextView by bind(R.id.paymentDescription)
    val editButton: View by bind(R.id.billingEdit)
    val removeButton: View by bind(R.id.billingRemove)
}
