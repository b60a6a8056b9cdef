/*
 * Drives the area-code page of the phone setup pager: the user enters a three-digit area code, and
 * the activity-scoped ViewModel provisions a number for it. When the ViewModel emits the
 * provisioned response, the page marks the activity result OK and finds the matching contact. It
 * stores that contact's phone, id and ring list id in the parent VeltaVoFragment, then fetches all
 * settings and, on success, saves them in Session and asks the parent to advance. The parent's
 * modal progress is shown before each request and hidden when the response, failure or error
 * arrives. ViewModel errors appear in a dialog, and settings-fetch errors appear through
 * LegacyError.
 */
package com.zalrelin.messenger.veltaVo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AreaCodeBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.requests.ProvisionPhoneNumberInput;
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ProvisionPhoneNumberPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.ui.fragments.PagerAnimFragment;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.DialogUtils;
import com.zalrelin.messenger.utils.EventObserver;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaCodeFragment extends PagerAnimFragment {
    private AreaCodeBinding binding;
    private ViewModel viewModel;

    private void hideParentProgress() {
        Fragment parentFragment = getParentFragment();
        // Each parent call is guarded, so outside a VeltaVoFragment this page shows no progress
        // and never advances.
        if (parentFragment instanceof VeltaVoFragment) {
            ((VeltaVoFragment) parentFragment).hideProgress();
        }
    }

    private void loadAllSettings() {
        showParentProgress();

        Call<AllSettingPayload> call = ContactUtils.fetchAllSettings();
        if (call == null) {
            return;
        }

        trackRequest(call, new Callback<AllSettingPayload>() {
            @Override
            public void onResponse(Call<AllSettingPayload> call, Response<AllSettingPayload> response) {
                // Progress is hidden before the success check, so both outcomes clear it.
                hideParentProgress();
                AllSettingPayload allSettingsPayload = response.body();
                // On an unsuccessful response the progress hides, the page stays and an error
                // is shown.
                if (ResponseUtils.isResponseSuccessful(response)) {
                    // Settings are stored in Session before the parent moves to the next page.
                    Session.setAllSettings(allSettingsPayload);

                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof VeltaVoFragment) {
                        ((VeltaVoFragment) parentFragment).goToNextPage();
                    }
                } else {
                    LegacyError.INSTANCE.showThrowable(new Exception(response.message()), AreaCodeFragment.this);
                }
            }

            @Override
            public void onFailure(Call<AllSettingPayload> call, Throwable t) {
                hideParentProgress();
                LegacyError.INSTANCE.showThrowable(t, AreaCodeFragment.this);
            }
        });
    }

    /**
     * This method replaces the provisional phone number with the actual one created.
     *
     * @param info - the phone setup info that was passed in
     */
    private void saveProvisionedContact(ProvisionPhoneNumberPayload.ProvisionPhoneNumberResponse info) {
        // Only a VeltaVoFragment parent stores the values. With any other parent, nothing is
        // stored and settings are not reloaded.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof VeltaVoFragment) {
            VeltaVoFragment parent = (VeltaVoFragment) parentFragment;
            //get the provisioned contact (phone number, id & ring list id) matching the new number
            ContactInfo contact = null;
            // The last contact whose display value equals the new number wins. If none matches,
            // an error is shown and nothing is stored.
            for (ContactInfo oczyContactInfo : info.organization.contacts) {
                // TextUtils.equals also treats two nulls as equal, so a contact with no display
                // value matches a null phoneNumber.
                if (TextUtils.equals(oczyContactInfo.displayValue, info.phoneNumber)) {
                    contact = oczyContactInfo;
                }

            }
            if (contact == null) {
                LegacyError.INSTANCE.showThrowable(new IllegalStateException("Provisioned number not found"), this);
                return;
            }
            // These keys are read back through the parent's getValue. A non-empty contact_id makes
            // the parent's back press open phone configuration.
            parent.putValue("phone", contact.value);
            parent.putValue("contact_id", contact.id);
            parent.putValue("ring_list_id", contact.ralriRoList.id);

            // The settings fetch starts only after the three values are stored.
            loadAllSettings();
        }
    }

    private void provisionPhoneNumber() {
        showParentProgress();
        // Each tap builds a new input from the raw field text, the session organization id and a
        // fresh UUID from ContactUtils.newUuid. The result arrives through the observers set up in
        // onViewCreated.
        viewModel.provisionPhoneNumber(new ProvisionPhoneNumberInput(binding.areaCodeInput.getText().toString(), Session.getOrganizationId(), false, ContactUtils.newUuid()));
    }

    /**
     * Shows the keyboard only while this page is visible to the user
     */
    private void updateKeyboardFocus() {
        // setUserVisibleHint can run while no view exists, before onCreateView or after
        // onDestroyView, so a null binding skips the keyboard.
        if (binding != null && getUserVisibleHint()) {
            KeyboardUtils.showKeyboard(binding.areaCodeInput);
        }
    }

    private void showParentProgress() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof VeltaVoFragment) {
            ((VeltaVoFragment) parentFragment).showProgress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the instance outlives this page's view and is shared with
        // other fragments in the same activity that ask for this class.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AreaCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held. Methods that touch binding afterwards must
        // check for null, as updateKeyboardFocus does.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyWindowInsetsToContent(binding.container);

        Toolbar toolbar = (Toolbar) binding.buttonBar.getRoot();
        setToolbar(toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.phone_setup));

        binding.areaCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only at exactly three characters: "41" disables it, "415"
                // enables it, and "4155" disables it again.
                binding.submitButton.setEnabled(s.toString().length() == 3);
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provisionPhoneNumber();
            } // end method onClick

        });

        // Runs once the view exists, covering the case where the page became visible before its
        // view was created.
        updateKeyboardFocus();

        viewModel.getProvisionedNumberResponse().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<ProvisionPhoneNumberPayload.ProvisionPhoneNumberResponse, Unit>() {
            @Override
            public Unit invoke(ProvisionPhoneNumberPayload.ProvisionPhoneNumberResponse provisionPhoneNumberResponse) {
                hideParentProgress();

                // The result is set before the contact lookup, so the activity reports OK even
                // when saveProvisionedContact finds no matching contact.
                requireActivity().setResult(Activity.RESULT_OK);
                saveProvisionedContact(provisionPhoneNumberResponse);

                return null;
            }
        }));

        viewModel.getError().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                hideParentProgress();
                // ViewModel errors go to a dialog on this context, unlike the settings fetch,
                // which reports through LegacyError.
                DialogUtils.showErrorDialog(e, requireContext());
                return null;
            }
        }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-evaluated whenever the pager changes this page's visibility, so the keyboard opens
        // when the page becomes current.
        updateKeyboardFocus();
    }
}
