/*
 * Asks a user in an area without providers for an email address and registers it, with the
 * location passed in the arguments, to be told when providers become available. The notify button
 * stays disabled until the text matches the platform email pattern. Tapping the button, or using
 * the keyboard's next action while it is enabled, builds the request and swaps the form for a
 * progress view. A successful reply opens the notify confirmation screen and finishes the
 * activity; an error reply or a failed call restores the form and shows the error.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.api.query.mutationInput.GeoLocation;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.NotifyWhenProvidersInAreaInput;
import com.zalrelin.messenger.communication.network.responses.NotifyWhenProvidersInAreaPayload;
import app.binding.FragmentNoProvidersBinding;
import com.zalrelin.messenger.ui.fragments.LocationAddress;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.DimensionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoProvidersFragment extends NetworkFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the show methods check for null because a
     * network reply can arrive after the view is gone.
     */
    private FragmentNoProvidersBinding binding;

    private void showProgress() {
        if (binding == null) {
            return;
        }

        DimensionUtils.setVisibilityIfChanged(binding.content, View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.VISIBLE);
    }

    private void showForm() {
        if (binding == null) {
            return;
        }

        DimensionUtils.setVisibilityIfChanged(binding.content, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.GONE);
    }

    private void handleSkip() {
    }

    private void submitNotifyRequest() {
        showProgress();

        // Requires the arguments to hold a LocationAddress under "geo_coded_location" with a
        // location set; its latitude, longitude, accuracy and address are copied into the
        // GeoLocation input.
        Bundle args = getArguments();
        LocationAddress locAddr = args.getParcelable("geo_coded_location");
        Location location = locAddr.getLocation();
        GeoLocation.Builder builder = GeoLocation.builder();

        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        builder.accuracy(location.getAccuracy());
        builder.address(locAddr.getAddress());

        GeoLocation geoLocation = builder.build();
        String email = binding.email.getText().toString().trim();
        NotifyWhenProvidersInAreaInput notifyRequest = new NotifyWhenProvidersInAreaInput(email, geoLocation);

        // trackRequest comes from the NetworkFragment base; both callbacks restore the form or leave
        // the screen, so the progress view never stays on after a reply.
        trackRequest(Api.getService().notifyWhenProvidersInArea(notifyRequest), new Callback<NotifyWhenProvidersInAreaPayload>() {
            @Override
            public void onResponse(Call<NotifyWhenProvidersInAreaPayload> call, Response<NotifyWhenProvidersInAreaPayload> response) {
                // On success the confirmation screen opens and the hosting activity finishes, so
                // back does not return to this form; any other response brings the form back with
                // the server's error.
                if (ResponseUtils.isSuccess(response)) {
                    startActivity(IntentFactory.notifyConfirmationIntent(getContext()));
                    getActivity().finish();
                } else {
                    showForm();
                    BaymaxUtils.showError(NoProvidersFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<NotifyWhenProvidersInAreaPayload> call, Throwable t) {
                showForm();

                BaymaxUtils.showThrowable(NoProvidersFragment.this, t);
            }
        });
    }

    /**
     * matches() needs the whole string to fit the pattern, so leading or trailing spaces make it
     * fail.
     */
    private boolean isValidEmail(String input) {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoProvidersBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_arrow_back_nux);

        binding.notifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNotifyRequest();
            }
        });

        binding.notifyButton.setEnabled(false);

        binding.email.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                binding.notifyButton.setEnabled(isValidEmail(s.toString()));
            }
        });

        binding.email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's next action submits only while the button is enabled, by running
                // the button's own click listener; returning false otherwise leaves the action to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT && binding.notifyButton.isEnabled()) {
                    binding.notifyButton.performClick();
                    return true;
                }

                return false;
            }
        });

        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSkip();
            }
        });
    }
}
