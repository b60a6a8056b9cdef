package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.billing.compose.PaymentCard2 as PaymentCard

/**
 * Data class to hold objects we use thru the billing details UI flow.
 *
 * @property allowEditPaymentInformation if true, user can manage payment info.
 * @property editPaymentActionText text to indicate what type of user operation they can do with payment info, ex. Add card.
 * @property paymentCard current card used for overall account billing flow.
 * @property promoCode promo code, if applied.
 * @property paymentInformationDescription describes what they can do with payment info.
 * @property allowEditBillingInformation if true, user can manage billing info.
 * @property editBillingActionText text to indicate what type of user operation they can do with billing info, ex. Add info.
 * @property email email associated with the billing info.
 * @property businessAddress business address to show for the billing info.
 */
data class BillingDetailsViewData(
    val allowEditPaymentInformation: Boolean,
    val editPaymentActionText: String? = null,
    val paymentCard: PaymentCard? = null,
    val promoCode: String? = null,
    val paymentInformationDescription: String? = null,
    val allowEditBillingInformation: Boolean,
    val editBillingActionText: String? = null,
    val email: String?,
    val businessAddress: BusinessAddress?,
)
