/*
 * Gives typed access to the fragment_setup_profile_provider layout: the toolbar, the name and
 * title fields and the next button. inflate() creates the tree and passes its root to the private
 * constructor, which resolves every field by id. getRoot() returns that root so a fragment can use
 * it as its view.
 */
package com.zalrelin.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalrelin.messenger.R;

/**
 * View binding of fragment_setup_profile_provider: the provider's profile step: the toolbar, first and last name, title and the next button.
 */
public final class FragmentSetupProfileProviderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText firstName;
    @NonNull
    public final EditText lastName;
    @NonNull
    public final EditText title;
    @NonNull
    public final Button nextButton;

    /**
     * The fields are final and filled only here, so each one refers to the view found at
     * construction.
     */
    private FragmentSetupProfileProviderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.firstName = rootView.findViewById(R.id.firstName);
        this.lastName = rootView.findViewById(R.id.lastName);
        this.title = rootView.findViewById(R.id.title);
        this.nextButton = rootView.findViewById(R.id.nextButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupProfileProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only takes layout params from parent. When asked,
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_setup_profile_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSetupProfileProviderBinding((LinearLayout) root);
    }
}
