/*
 * Binds the join_or_create layout: the toolbar and the single action button, each found by id once
 * when the binding is built. inflate() is the only way to make one, and getRoot() gives the
 * LinearLayout to show.
 */
package com.zalrelin.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalrelin.messenger.R;

/**
 * View binding of join_or_create: the step that asks whether to join a team or create one: the toolbar and the action button.
 */
public final class JoinOrCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button actionButton;

    private JoinOrCreateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.actionButton = rootView.findViewById(R.id.actionButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinOrCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root must be a LinearLayout for the cast below. When attachToParent is true, the
        // view is added to the parent as its last child.
        View root = inflater.inflate(R.layout.join_or_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new JoinOrCreateBinding((LinearLayout) root);
    }
}
