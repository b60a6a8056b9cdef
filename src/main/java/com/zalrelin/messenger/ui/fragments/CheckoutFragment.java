/*
 * Shows one payment request, lets the user pick or add a payment method, and accepts the request
 * with that method. onViewCreated first picks a default method from the session entity, then
 * fetches the request named by the "payment_request_id" argument unless one is already held, and
 * bindPaymentRequest chooses between a read-only status view and the pay view. The paymentRequest
 * and paymentMethod fields are shared by every step. Picker and add-card screens report back
 * through onActivityResult with codes 100 and 101, and the add-card prompt dialog reaches the same
 * add-card flow through onDialogPositive. A successful accept finishes the host activity.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.ui.DialogResultCallback;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.AcceptPaymentRequestInput;
import com.zalrelin.messenger.communication.network.responses.AcceptPaymentRequestPayload;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.PaymentMethod;
import com.zalrelin.messenger.communication.network.responses.PaymentRequest;
import com.zalrelin.messenger.communication.network.responses.PaymentRequestPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.DateFormatter2;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.IntentFactory;

import androidx.core.content.ContextCompat;

import app.binding.FragmentCheckoutBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CheckoutFragment extends NetworkFragment implements DialogResultCallback {
    private FragmentCheckoutBinding binding;
    /**
     * Null until fetchPaymentRequest succeeds. If it is still set when the view is rebuilt,
     * onViewCreated rebinds it without fetching again.
     */
    private PaymentRequest paymentRequest;
    /**
     * The method sent with the accept request. updatePaymentMethodView enables the submit button
     * only while it is non-null.
     */
    private PaymentMethod paymentMethod;

    /**
     * Does nothing unless both a method and a request are held. The button is disabled before the
     * call so repeated taps send only one request, and it is re-enabled on both error paths.
     * Success closes the activity, so the button is never re-enabled after it.
     */
    private void acceptPayment() {
        if (paymentMethod != null && paymentRequest != null) {
            binding.submitButton.setEnabled(false);
            showLoading();
            trackRequest(Api.getService().acceptPaymentRequest(new AcceptPaymentRequestInput(paymentMethod.id, paymentRequest.id)), new Callback<AcceptPaymentRequestPayload>() {
                @Override
                public void onResponse(Call<AcceptPaymentRequestPayload> call, Response<AcceptPaymentRequestPayload> response) {
                    hideLoading();
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        getActivity().finish();
                    } else {
                        binding.submitButton.setEnabled(true);
                        final String message = ResponseUtils.getErrorMessage(response);
                        // The server message is logged wrapped in
                        // AddCreditCardFragment.CardFlowException, prefixed with the method name
                        // so the log shows which call failed.
                        Timber.d(new AddCreditCardFragment.CardFlowException("acceptPayment() " + message), "<<<");
                        LegacyError.INSTANCE.showFragmentError(CheckoutFragment.this, message);
                    }
                }

                @Override
                public void onFailure(Call<AcceptPaymentRequestPayload> call, Throwable t) {
                    hideLoading();
                    binding.submitButton.setEnabled(true);
                    LegacyError.INSTANCE.showThrowable(t, CheckoutFragment.this);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar((Toolbar) binding.statusView.getRoot());
        setActionBarTitle(getString(R.string.payment_request));
        setDisplayHomeAsUpEnabled(true, R.drawable.abc_ic_clear_material);

        // With at least one saved method, a tap opens the picker, preselected with the current
        // method, under code 100. With none, it opens add-card under code 101. Both results are
        // handled in onActivityResult.
        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Entity entity = Session.getAccount().getEntity();
                if (entity.getPaymentMethods() != null && entity.getPaymentMethods().size() > 0) {
                    startActivityForResult(IntentFactory.paymentMethodIntent(getContext(), paymentMethod), 100);
                } else {
                    startActivityForResult(IntentFactory.addCreditCardIntent(getContext()), 101);
                }
            }
        });

        // Must run before bindPaymentRequest, which reads paymentMethod to decide whether to show
        // the add-card prompt.
        loadDefaultPaymentMethod();
        if (paymentRequest == null) {
            fetchPaymentRequest();
        } else {
            bindPaymentRequest();
        }

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptPayment();
            }
        });
    }

    /**
     * Reads the request id from the fragment arguments. On success it stores the response node and
     * binds it. Both failure paths only hide loading and show the error, with no retry.
     */
    private void fetchPaymentRequest() {
        showLoading();
        trackRequest(Api.getService().paymentRequest(getArguments().getString("payment_request_id")), new Callback<PaymentRequestPayload>() {
            @Override
            public void onResponse(Call<PaymentRequestPayload> call, Response<PaymentRequestPayload> response) {
                hideLoading();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    paymentRequest = response.body().data.node;
                    bindPaymentRequest();
                } else {
                    final String message = ResponseUtils.getErrorMessage(response);
                    Timber.d(new AddCreditCardFragment.CardFlowException("fetchPaymentRequest() " + message), "<<<");
                    LegacyError.INSTANCE.showFragmentError(CheckoutFragment.this, message);
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPayload> call, Throwable t) {
                hideLoading();
                LegacyError.INSTANCE.showThrowable(t, CheckoutFragment.this);
            }
        });

    }

    private void bindPaymentRequest() {
        if (paymentRequest != null) {
            // The amount passes through ContactUtils.percentToFraction before formatting, and the
            // request's timestamp is formatted into the same title string.
            final float amount = ContactUtils.percentToFraction(paymentRequest.amountInCents);
            binding.titleView.setText(getString(R.string.payment_details_text, paymentRequest.requestingEntity.getDisplayName(), ContactUtils.formatCurrency(amount), DateFormatter2.formatDate(paymentRequest.requestedTimestamp)));
            // The pay view appears only when allowPay is true and completedTimestamp is 0. For
            // example, allowPay false with completedTimestamp 0 shows "awaiting payment", while
            // any non-zero completedTimestamp shows the paid-on date whatever allowPay is.
            if (!paymentRequest.allowPay || paymentRequest.completedTimestamp != 0) {
                binding.submitButton.setVisibility(View.GONE);
                binding.summaryLayout.setVisibility(View.GONE);
                binding.paymentLayout.setVisibility(View.VISIBLE);
                if (paymentRequest.completedTimestamp == 0) {
                    binding.totalView.setText(getString(R.string.awaiting_payment));
                    binding.totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.neutral_6));
                } else {
                    final String dateTime = DateFormatter2.formatDate(paymentRequest.completedTimestamp);
                    binding.totalView.setText(getString(R.string.paid_on_date, dateTime));
                    binding.totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.neutral_10));
                }
            } else {
                binding.submitButton.setVisibility(View.VISIBLE);
                binding.summaryLayout.setVisibility(View.VISIBLE);
                binding.paymentLayout.setVisibility(View.GONE);
                updatePaymentMethodView();
                // With no method available, the prompt's arguments carry request code 101 and this
                // class name, which onDialogPositive checks before acting.
                if (paymentMethod == null) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt(BaseDialogFragment.requestCode, 101);
                    bundle.putString(BaseDialogFragment.FRAGMENT_CLASS_NAME_KEY, CheckoutFragment.class.getName());
                    MessageDialogFragment.createWithButtons(getString(R.string.add_credit_card),
                            getString(R.string.add_credit_card_message),
                            getString(R.string.add),
                            getString(R.string.cancel),
                            bundle).show(getChildFragmentManager(), "MessageDialogFragment");
                }
            }
        }
    }

    /**
     * Keeps the subtitle and the submit button in step with paymentMethod. Every place that
     * changes the selection after binding calls it.
     */
    private void updatePaymentMethodView() {
        if (paymentMethod != null) {
            binding.subtitleView.setText(paymentMethod.getDisplayText());
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
            binding.subtitleView.setText(R.string.add_credit_card);
        }
    }

    /**
     * Swaps the button row for the progress bar. Every network callback path calls hideLoading to
     * swap them back.
     */
    private void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.buttonRow.setVisibility(View.GONE);
    }

    private void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonRow.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps an existing selection. Otherwise it takes the last method flagged isDefault, and falls
     * back to the first in the list. The selection stays null only if the entity has no methods.
     */
    private void loadDefaultPaymentMethod() {
        if (paymentMethod == null) {
            final Entity entity = Session.getAccount().getEntity();
            if (entity.getPaymentMethods() != null && entity.getPaymentMethods().size() > 0) {
                for (PaymentMethod pm : entity.getPaymentMethods()) {
                    if (pm.isDefault) {
                        paymentMethod = pm;
                    }
                }
                if (paymentMethod == null) {
                    paymentMethod = entity.getPaymentMethods().get(0);
                }
            }
        }
    }

    /**
     * A null selection makes loadDefaultPaymentMethod choose again, so the selection goes back to
     * the entity's default rather than to the previous choice.
     */
    private void clearPaymentMethod() {
        paymentMethod = null;
        loadDefaultPaymentMethod();
    }

    @Override
    public void onDialogPositive(DialogInterface dialog, int which, Bundle args) {
        if (args != null) {
            final String callerClass = args.getString(BaseDialogFragment.FRAGMENT_CLASS_NAME_KEY);
            if (CheckoutFragment.class.getName().equals(callerClass)) {
                final int requestCode = args.getInt(BaseDialogFragment.requestCode);
                if (requestCode == 101) {
                    startActivityForResult(IntentFactory.addCreditCardIntent(getContext()), 101);
                }
            }
        }
    }

    /**
     * Cancelling leaves the selection null, so submit stays disabled until a method is chosen
     * through the subtitle.
     */
    @Override
    public void onDialogNegative(DialogInterface dialog, int which, Bundle args) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, for any request code, resets the selection to the default and
        // refreshes the view.
        if (resultCode != Activity.RESULT_OK) {
            clearPaymentMethod();
            updatePaymentMethodView();
            return;
        }
        switch (requestCode) {
            case 100:
            case 101:
                // Both the picker and add-card return the chosen method in the "payment_method"
                // extra.
                paymentMethod = data.getParcelableExtra("payment_method");
                updatePaymentMethodView();
                break;
        }
    }
}
