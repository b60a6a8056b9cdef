/*
 * Shows the first page of the sign-up flow, with a button that continues to the saved node and a
 * button that switches to login. The flow's "invite_detected" parameter controls the toolbar's up
 * button and hides the previous-account notice.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.zalrelin.messenger.Session;
import app.binding.FirstEverBinding;
import com.zalrelin.messenger.utils.IntentFactory;

public class FirstEverFragment extends NodeFlowFragment.NodeFlowPageFragment {
   private FirstEverBinding binding;

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = FirstEverBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Cleared so the view hierarchy is not held after the view is destroyed.
      this.binding = null;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.binding.getStartedButton.setOnClickListener(new OnClickListener() {
         public void onClick(View clickedView) {
            FirstEverFragment.this.navigateToSavedNode();
         }
      });
      this.binding.logInButton.setOnClickListener(new OnClickListener() {
         public void onClick(View clickedView) {
            FirstEverFragment fragment = FirstEverFragment.this;
            // Login replaces this flow: the login screen opens and the current activity finishes.
            fragment.startActivity(IntentFactory.loginIntent(fragment.getContext(), false));
            FirstEverFragment.this.getActivity().finish();
         }
      });
      boolean inviteDetected = this.getFlowParams().getBoolean("invite_detected");
      this.setToolbar(this.binding.toolbar);
      this.setToolbarDisplayHomeAsUpEnabled(inviteDetected);
      // The notice shows only when a previous account exists and no invite was detected.
      this.binding.notice.setVisibility(Session.hasPreviousAccount() && !inviteDetected ? View.VISIBLE : View.GONE);
   }
}
