/*
 * Hosts a ProgressWebViewFragment in the webView slot below a toolbar with up navigation. The
 * child receives this fragment's own arguments Bundle, so whatever the caller put there reaches it
 * directly.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.PublicProfileBinding;

import com.zalrelin.messenger.R;

public class PublicProfileWebViewFragment extends BaseFragment {

    PublicProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PublicProfileBinding.inflate(inflater, container, false);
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
        setToolbarDisplayHomeAsUpEnabled(true);

        // After recreation the child fragment manager restores the web fragment, so a new one is
        // created only on first creation.
        if (savedInstanceState == null) {

            Fragment fragment = new ProgressWebViewFragment();
            fragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.webView, fragment)
                    .commit();

        }
    }
}
