/*
 * Binds the views of the create_account_provider layout to typed fields so the screen can use them
 * without its own lookups. inflate() builds the view tree, adds it to a parent when asked, and
 * hands the root to the private constructor, which finds each child by id once. getRoot() then
 * returns that same root. Because the constructor is private, inflate() is the only way to get a
 * binding.
 */
package com.zalrelin.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalrelin.messenger.R;

/**
 * View binding of create_account_provider: the provider sign-up step: the toolbar, a subtitle, the form (email, password and the create button) and the progress shown while the account is made.
 */
public final class CreateAccountProviderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout form;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText password;
    @NonNull
    public final Button createAccountButton;
    @NonNull
    public final ProgressBar progress;

    /**
     * Each lookup runs once here, and the final fields keep those views for as long as the binding
     * is held.
     */
    private CreateAccountProviderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.form = rootView.findViewById(R.id.form);
        this.email = rootView.findViewById(R.id.email);
        this.password = rootView.findViewById(R.id.password);
        this.createAccountButton = rootView.findViewById(R.id.createAccountButton);
        this.progress = rootView.findViewById(R.id.progress);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateAccountProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply, and attaching is done below. The
        // cast on return requires the layout's root to be a LinearLayout.
        View root = inflater.inflate(R.layout.create_account_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CreateAccountProviderBinding((LinearLayout) root);
    }
}
