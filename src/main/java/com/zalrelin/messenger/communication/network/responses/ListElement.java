package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.BindingProvider;

import app.binding.ViewListElementBinding;

/**
 * A bulleted list row of a server-described layout (type "listElement"): its title, and a second
 * line under it. The view is inflated without attaching; the caller adds the binding's root.
 */
public class ListElement implements BindingProvider {
    public String title;
    public String subtitle;

    @Override
    public ViewDataBinding getViewDataBinding(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        ViewListElementBinding binding = ViewListElementBinding.inflate(layoutInflater, parent, false);
        binding.titleText.setText(title);
        binding.subtitleText.setText(subtitle);
        return binding;
    }
}
