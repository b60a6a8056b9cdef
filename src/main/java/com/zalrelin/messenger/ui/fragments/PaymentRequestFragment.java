/*
 * Lets the user type an amount, keeps the field formatted as US currency while typing, and sends a
 * payment request for that amount in cents for the session's organization. The text watcher
 * reformats the input and refreshes the options menu, and onPrepareOptionsMenu then enables Done
 * only for a positive amount. Done in the toolbar and the keyboard's done action both go through
 * validateAndSubmit, which parses the field, checks the range, and either shows a message or
 * starts the request. A successful request hands the created payment request to the host activity
 * and closes it.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.binding.PaymentRequestBinding;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.CreatePaymentRequestInput;
import com.zalrelin.messenger.communication.network.responses.CreatePaymentRequestErrorCode;
import com.zalrelin.messenger.communication.network.responses.CreatePaymentRequestPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PaymentRequestFragment extends NetworkFragment {

    private PaymentRequestBinding binding;
    private ModalProgress.ProgressHandler progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        progressDialog = new ModalProgress.ProgressHandler(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, the toolbar's Done item and onPrepareOptionsMenu are never used.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.done, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem menuItem = menu.findItem(R.id.done);
        // Only positivity is checked here, so an amount above the limit keeps Done enabled and
        // validateAndSubmit can explain the limit in a dialog.
        menuItem.setEnabled(isAmountPositive(getAmountInCents()));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.done) {
            validateAndSubmit();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        progressDialog = null;

        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = PaymentRequestBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar((Toolbar) binding.footer.getRoot());
        setActionBarTitle(getString(R.string.payment_request));
        setDisplayHomeAsUpEnabled(true);

        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(@NonNull TextView v, int actionId, @Nullable KeyEvent event) {

                // The keyboard's done action takes the same path as the toolbar Done item.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateAndSubmit();

                    return true;
                } else {
                    return false;
                }
            }
        });
        binding.input.addTextChangedListener(new SimpleTextWatcher() {

            private String currencySymbol;
            private String stripPattern;
            // The last text this watcher wrote itself. setText below fires the watcher again, and
            // a match with this value stops that second pass.
            private String lastFormatted;

            {
                // The symbol comes from the currency of the US format. stripPattern is a character
                // class that removes each of its characters, along with commas and whitespace,
                // turning formatted text back into a plain decimal.
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
                this.currencySymbol = format.getCurrency().getSymbol();
                this.stripPattern   = String.format("[%s,\\s]", this.currencySymbol);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (s.length() > 0) {
                    String numText = s.toString();

                    if (numText.equals(lastFormatted)) {
                        // Value is already formatted. Ignore.
                        return;
                    } else if (TextUtils.equals(numText, currencySymbol)) {
                        // Reset
                        binding.input.setText("");
                        // Only the bare symbol is left, so the field is cleared and the menu
                        // refreshed to turn Done off; the empty text that setText triggers is
                        // skipped by the length check.
                        getActivity().supportInvalidateOptionsMenu();

                        return;
                    }

                    // Strip the currency symbol, grouping commas and whitespace...
                    numText = numText.replaceAll(stripPattern, "");

                    // Nothing left to format...
                    if (TextUtils.isEmpty(numText)) {
                        return;
                    }

                    // Re-format as currency...
                    getActivity().supportInvalidateOptionsMenu();

                    // True only when the whole remaining text is a single dot.
                    boolean endsWithDot = TextUtils.equals(numText, ".");

                    int mark = numText.indexOf(".");
                    // substring(mark) includes the dot, so a length of 3 or more means at least
                    // two fraction digits. Text with no dot, a lone dot, or two or more fraction
                    // digits is reformatted. Text such as "12." or "12.5" is left alone so the
                    // user can keep typing cents.
                    if ((mark == -1) || endsWithDot || ((numText.substring(mark)).length() >= 3)) {

                        // A lone dot becomes "0."
                        if (endsWithDot) {
                            numText = "0.";
                        }

                        // Recomputed after the lone-dot rewrite, so only "0." can end with a dot
                        // here. If the formatted number lost that dot, it is put back so the user
                        // can go on typing fraction digits.
                        endsWithDot = numText.endsWith(".");
                        numText = ContactUtils.formatCurrency(Double.parseDouble(numText));
                        if (endsWithDot && !numText.endsWith(".")) {
                            numText = numText + ".";
                        }

                        lastFormatted = numText;
                        binding.input.setText(numText);
                        // Keeps the cursor after the last character so typing continues at the
                        // end.
                        binding.input.setSelection(numText.length());
                    }
                }
            }
        });

        binding.input.requestFocus();
        // The keyboard is shown after a delay rather than at once; the binding check covers a view
        // destroyed before the runnable runs.
        binding.input.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    KeyboardUtils.showKeyboard(binding.input);
                }
            }
        }, 700);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    /**
     * An amount over the limit gets the dialog. Any other invalid input, including text that fails
     * to parse and so reads as 0, ends in the snackbar.
     */
    private void validateAndSubmit() {
        double amount = getAmountInCents();
        if (isAmountValid(amount)) {
            createPaymentRequest(amount);
        } else if (isAmountTooLarge(amount)) {
            MessageDialogFragment dialog = MessageDialogFragment.create(
                    getString(R.string.payment_request_too_big),
                    getString(R.string.okay),
                    null);
            dialog.show(getChildFragmentManager(), "MessageDialogFragment");
        } else {
            Snackbar.make(
                    binding.getRoot(),
                    R.string.amount_not_correct,
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    private boolean isAmountValid(double amount) {
        return isAmountPositive(amount) && !isAmountTooLarge(amount);
    }

    private boolean isAmountPositive(double amount) {
        return amount > 0;
    }

    private boolean isAmountTooLarge(double amount) {
        // The limit is in cents: 1e7 cents is 100,000.00, so $100,000.00 is accepted and
        // $100,000.01 (10,000,001 cents) is too large.
        return amount > 1e7;
    }

    private double getAmountInCents() {
        // Returned as a double, so it can fall slightly off a whole number: 0.29 gives
        // 28.999999999999996, which createPaymentRequest rounds to 29.
        return parseAmount() * 100;
    }

    /**
     * Parses the field with the US currency format. Empty text reads as 0, and any text that
     * format rejects is logged and also read as 0, which keeps Done disabled.
     */
    private double parseAmount() {
        try {
            String numText = binding.input.getText().toString();
            if (TextUtils.isEmpty(numText)) {
                return 0;
            }

            NumberFormat frmt = NumberFormat.getCurrencyInstance(Locale.US);
            frmt.setMaximumFractionDigits(2);
            frmt.setMinimumFractionDigits(0);

            Number number = frmt.parse(numText);

            return number.doubleValue();
        } catch (Exception e) {
            Timber.e(e, ">>>");

            return 0;
        }
    }

    private void createPaymentRequest(double amount) {
        progressDialog.scheduleShow(false);
        // Math.round turns the cents back into a whole int before sending, alongside the session's
        // organization id.
        trackRequest(Api.getService().createPaymentRequest(new CreatePaymentRequestInput(
                (int) Math.round(amount),
                Session.getOrganizationId())), new Callback<CreatePaymentRequestPayload>() {
            @Override
            public void onResponse(@NonNull Call<CreatePaymentRequestPayload> call,
                    @NonNull Response<CreatePaymentRequestPayload> response) {

                progressDialog.scheduleDismiss();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    CreatePaymentRequestPayload body = response.body();
                    // A successful HTTP response can still carry an error code.
                    // NO_VENDOR_FOR_ENTITY gets its own message, and any other code is treated as
                    // success.
                    if (body.data.createPaymentRequest.errorCode == CreatePaymentRequestErrorCode.NO_VENDOR_FOR_ENTITY) {
                        LegacyError.INSTANCE.showFragmentError(PaymentRequestFragment.this, getString(R.string.error_no_vendor_for_entity));
                    } else {
                        Intent intent = new Intent();
                        // The created request goes back under "payment_request" with RESULT_OK,
                        // and the screen closes.
                        intent.putExtra("payment_request", body.data.createPaymentRequest.paymentRequest);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    LegacyError.INSTANCE.showFragmentError(PaymentRequestFragment.this, ResponseUtils.errorMessageOf(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CreatePaymentRequestPayload> call,
                    @NonNull Throwable throwable) {

                // Progress is hidden on the failure path as well as on both response branches.
                progressDialog.scheduleDismiss();
                LegacyError.INSTANCE.showThrowable(throwable, PaymentRequestFragment.this);
            }
        });
    }
}
