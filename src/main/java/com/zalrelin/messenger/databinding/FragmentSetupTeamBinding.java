/*
 * Wraps the fragment_setup_team layout as a binding, with the toolbar, the team-name field and the
 * next button as fields. inflate() creates the views, adds them to the parent when attachToParent
 * is true, and builds the binding around the root.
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
 * View binding of fragment_setup_team: the team step of provider sign-up: the toolbar, the team's name and the next button.
 */
public final class FragmentSetupTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText teamName;
    @NonNull
    public final Button nextButton;

    private FragmentSetupTeamBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.teamName = rootView.findViewById(R.id.teamName);
        this.nextButton = rootView.findViewById(R.id.nextButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the new root the return value. With true, the
        // inflater would return the parent, and the LinearLayout cast below would be applied to
        // it.
        View root = inflater.inflate(R.layout.fragment_setup_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSetupTeamBinding((LinearLayout) root);
    }
}
