/*
 * Shows a confirmation screen whose continue button and back key both lead to the same next
 * screen: the home screen when a session exists, otherwise the main activity.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.Session;
import app.binding.FragmentNoProviderConfirmationBinding;
import com.zalrelin.messenger.ui.BaseActivity;
import com.zalrelin.messenger.ui.fragments.SpruceAnalyticsFragment;
import com.zalrelin.messenger.utils.IntentFactory;

public class NoProviderConfirmation extends SpruceAnalyticsFragment implements BaseActivity.DialogResultListener {

    private void openNextScreen() {
        Intent activityIntent = IntentFactory.mainActivityIntent(getContext());

        // The main activity intent is built first and replaced only when Session.hasSession() is
        // true.
        activityIntent = Session.hasSession() ? IntentFactory.homeIntent(getContext()) : activityIntent;

        startActivity(activityIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNoProviderConfirmationBinding binding = FragmentNoProviderConfirmationBinding.inflate(inflater, container, false);

        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        openNextScreen();
        // Returning true marks the back press as handled, so back on this screen opens the next
        // screen instead of doing the default back behaviour.
        return true;
    }
}
