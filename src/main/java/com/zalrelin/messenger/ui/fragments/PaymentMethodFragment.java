/*
 * Shows the account's saved payment methods as radio rows, returns the one the user checks to the
 * host activity, and lets a row be deleted through a popup menu. Rows are built from the Session
 * account's list and rebuilt after a delete or after the add-card screen returns. The checked
 * row's PaymentMethod travels back in the result intent. PaymentMethodTouchListener opens the
 * popup and stores it here through the package-private accessors, and PopupMenuItemClickListener
 * calls deletePaymentMethodById, whose response replaces both the Session list and the rows. The
 * binding, progress handler and popup each live only between their matching lifecycle callbacks.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import app.binding.PaymentMethodBinding;
import app.binding.PaymentMethodItemBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.DeletePaymentMethodInput;
import com.zalrelin.messenger.communication.network.responses.DeletePaymentMethodPayload;
import com.zalrelin.messenger.communication.network.responses.PaymentMethod;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.DimensionUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodFragment extends NetworkFragment {

    /**
     * Key used both for the preselected method read from the fragment arguments and for the chosen
     * method put in the result intent.
     */
    private static final String EXTRA_PAYMENT_METHOD = "payment_method";
    /**
     * Request code that onActivityResult matches to know the add-card screen has returned.
     */
    private static final int CREDIT_CARD_REQUEST_CODE = 100;

    private PaymentMethodBinding binding;
    private ModalProgress.ProgressHandler progressDialog;
    /**
     * At most one open row menu: the touch listener dismisses the old one before storing a new one
     * here, and onDestroyView dismisses whatever is left.
     */
    private PopupMenu popupMenu;

    // Width of the area at a row's right edge whose tap opens the row's menu
    private final float deleteIconWidth = DimensionUtils.dpToPx(40);

    float getDeleteIconWidth() {
        return deleteIconWidth;
    }

    PopupMenu getPopupMenu() {
        return popupMenu;
    }

    void setPopupMenu(PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Tied to the activity of this attach; onDetach drops it again.
        progressDialog = new ModalProgress.ProgressHandler(getActivity());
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
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = PaymentMethodBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar((Toolbar) binding.optionsBinding.getRoot());
        setActionBarTitle(getString(R.string.payment_method));
        setDisplayHomeAsUpEnabled(true);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onPaymentMethodSelected(group, checkedId);
            }
        });

        // Initial rows come from the Session account, not from the arguments; the arguments only
        // decide which row starts checked.
        renderPaymentMethods(Session.getAccount().getEntity().getPaymentMethods());

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome comes back in onActivityResult under CREDIT_CARD_REQUEST_CODE.
                startActivityForResult(IntentFactory.addCreditCardIntent(getContext()), CREDIT_CARD_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Released with the view; the popup below is anchored to a row of that view, so it is
        // dismissed and dropped too.
        binding = null;

        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    /**
     * Called from a row's popup menu. Shows progress, asks the server to delete the method, and on
     * success takes the remaining methods from the response as the new list: they are written to
     * Session and the rows are rebuilt, so the deleted row disappears and the preselected one
     * stays checked if it is still listed. Error responses and transport failures both hide
     * progress and show an error tied to this fragment.
     */
    void deletePaymentMethodById(String paymentMethodId) {
        progressDialog.scheduleShow(false);
        trackRequest(Api.getService().deletePaymentMethod(new DeletePaymentMethodInput(paymentMethodId)),
                new Callback<DeletePaymentMethodPayload>() {
            @Override
            public void onResponse(@NonNull Call<DeletePaymentMethodPayload> call,
                    @NonNull Response<DeletePaymentMethodPayload> response) {

                progressDialog.scheduleDismiss();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    List<PaymentMethod> paymentMethods = response.body().data.deletePaymentMethod.paymentMethods;
                    Session.updatePaymentMethods(paymentMethods);
                    renderPaymentMethods(paymentMethods);
                } else {
                    LegacyError.INSTANCE.showFragmentError(PaymentMethodFragment.this, ResponseUtils.errorMessageOf(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeletePaymentMethodPayload> call,
                    @NonNull Throwable throwable) {

                progressDialog.scheduleDismiss();
                LegacyError.INSTANCE.showThrowable(throwable, PaymentMethodFragment.this);
            }
        });
    }

    private void onPaymentMethodSelected(@NonNull RadioGroup radioGroup, int checkedId) {
        // NO_ID arrives when the group's check is cleared, so there is nothing to return.
        if (checkedId == View.NO_ID) {
            return;
        }

        final View selectedRadioButton = radioGroup.findViewById(checkedId);
        if (selectedRadioButton == null) {
            return;
        }

        // The tag set in createPaymentMethodView carries the method; a button without one is
        // ignored.
        PaymentMethod selectedPaymentMethod = (PaymentMethod) selectedRadioButton.getTag();
        if (selectedPaymentMethod == null) {
            return;
        }

        // The chosen method goes back under EXTRA_PAYMENT_METHOD with RESULT_OK and the screen
        // closes at once, so checking a row is the whole selection step.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAYMENT_METHOD, selectedPaymentMethod);

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void renderPaymentMethods(@Nullable List<PaymentMethod> paymentMethods) {
        // Cleared first so a rebuild after a delete or an added card replaces the rows instead of
        // appending; a null or empty list leaves the group empty.
        binding.radioGroup.removeAllViews();

        if (paymentMethods == null || paymentMethods.size() <= 0) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // getArguments() must be non-null here. The preselected method is matched by id, not by
        // object identity: with an argument id of "a" and rows "a" and "b", only the first row
        // starts checked. TextUtils.equals also counts two null ids as equal.
        PaymentMethod selectedPaymentMethod = getArguments().getParcelable(EXTRA_PAYMENT_METHOD);
        for (PaymentMethod paymentMethod : paymentMethods) {
            boolean selected = selectedPaymentMethod != null && TextUtils.equals(selectedPaymentMethod.id, paymentMethod.id);
            binding.radioGroup.addView(createPaymentMethodView(
                    paymentMethod,
                    selected,
                    inflater,
                    binding.radioGroup));
        }
    }

    private View createPaymentMethodView(@NonNull PaymentMethod paymentMethod,
                                         boolean isSelected,
                                         @NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {

        // Inflated unattached because renderPaymentMethods adds the returned root to the group
        // itself.
        PaymentMethodItemBinding itemBinding = PaymentMethodItemBinding.inflate(inflater, parent, false);

        View col = itemBinding.getRoot();
        itemBinding.radioButton.setId(View.NO_ID);
        itemBinding.radioButton.setChecked(isSelected);
        itemBinding.setText(paymentMethod.getDisplayText());
        // onPaymentMethodSelected reads this tag back to find which method was checked.
        itemBinding.radioButton.setTag(paymentMethod);

        // The listener sits on the whole row and opens the delete menu only when a release lands
        // in the right-edge zone of deleteIconWidth.
        col.setOnTouchListener(new PaymentMethodTouchListener(this, col, paymentMethod));

        return col;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled child screen changes nothing, so the rows stay as they are.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
        case CREDIT_CARD_REQUEST_CODE: {
            // The list is re-read from Session; the result intent's data is not read.
            renderPaymentMethods(Session.getAccount().getEntity().getPaymentMethods());
        }
        }
    }
}
