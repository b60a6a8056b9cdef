/*
 * Adapts a list of BindingProvider items to the ClickHandler interface. size() returns the list
 * length, and the item at each position builds the binding for that position. A null list counts
 * as empty.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class BindingListAdapter implements ClickHandler {

    private final List<? extends BindingProvider> bindings;

    public BindingListAdapter(List<? extends BindingProvider> bindings) {
        this.bindings = bindings;
    }

    @Override
    public androidx.databinding.ViewDataBinding getViewDataBinding(Context ctx, LayoutInflater layoutInflater, ViewGroup parent, int position) {
        if (bindings == null)
            return null;
        // The position must be within size(); the list itself does the bounds check.
        BindingProvider bindingProvider = bindings.get(position);
        return bindingProvider.getViewDataBinding(ctx, layoutInflater, parent);
    }

    @Override
    public int size() {
        return bindings == null ? 0 : bindings.size();
    }
}
