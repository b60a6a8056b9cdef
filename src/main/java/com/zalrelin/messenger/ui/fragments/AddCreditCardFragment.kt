package com.zalrelin.messenger.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.binding.CreditCardBinding
import com.stripe.android.Stripe
import com.stripe.android.core.exception.StripeException
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.billing.compose.createCardToken
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.AddCardPaymentMethodInput
import com.zalrelin.messenger.communication.network.responses.AddCardPaymentMethodPayload
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor
import com.zalrelin.messenger.errors.LegacyError.showFragmentError
import com.zalrelin.messenger.errors.LegacyError.showThrowable
import com.zalrelin.messenger.utils.ResponseUtils
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds a card to the signed-in entity: the card entered in the widget becomes a token of the
 * payment service, which addPaymentMethod saves. The server's list replaces the session's, and the
 * new card goes back to the caller as "payment_method". The nested exceptions name the failures of
 * the card and subscription steps, which billing, checkout and number porting log wrapped around
 * the cause, so the logs tell the failed step apart.
 */
class AddCreditCardFragment : NetworkFragment() {
    private var binding: CreditCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CreditCardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.billingForm.root as Toolbar).apply {
            title = getString(R.string.add_credit_card)
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener { saveCard(); true }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun saveCard() {
        val card = binding?.cardWidget?.cardParams ?: return showFragmentError(getString(R.string.card_details_incomplete))
        val stripe = Stripe(requireContext(), getString(R.string.stripe_publishable_key))
        viewLifecycleOwner.lifecycleScope.launch {
            val token = try {
                createCardToken(stripe, card)
            } catch (e: StripeException) {
                e.showThrowable(this@AddCreditCardFragment)
                return@launch
            }
            val input = AddCardPaymentMethodInput(Session.getAccount().entity.id, token.id, PaymentProcessor.STRIPE)
            trackRequest(Api.getService().addPaymentMethod(input), object : Callback<AddCardPaymentMethodPayload> {
                override fun onResponse(call: Call<AddCardPaymentMethodPayload>, response: Response<AddCardPaymentMethodPayload>) {
                    if (!ResponseUtils.isResponseSuccessful(response)) {
                        showFragmentError(ResponseUtils.getErrorMessage(response))
                        return
                    }
                    val paymentMethods = response.body()!!.data.addPaymentMethod.paymentMethods
                    Session.updatePaymentMethods(paymentMethods)
                    activity?.run {
                        setResult(Activity.RESULT_OK, Intent().putExtra("payment_method", paymentMethods.last()))
                        finish()
                    }
                }

                override fun onFailure(call: Call<AddCardPaymentMethodPayload>, t: Throwable) {
                    t.showThrowable(this@AddCreditCardFragment)
                }
            })
        }
    }

    /** A card payment step (payment request, accepting a payment) failed with the server's message. */
    class CardFlowException(message: String) : Exception(message)

    /** Subscribing to a plan failed. */
    class SubscriptionException(message: String, cause: Throwable) : Exception(message, cause)

    /** Changing the plan of a subscription failed. */
    class UpdateSubscriptionException(message: String, cause: Throwable) : Exception(message, cause)

    /** Updating a subscription's payment card failed. */
    class UpdateException(message: String, cause: Throwable) : Exception(message, cause)

    /** Subscribing to a plan while porting a number in failed. */
    class PortingSubscriptionException(message: String, cause: Throwable) : Exception(message, cause)
}
