/*
 * Describes a sized source of data-binding objects, built one per position from a context, an
 * inflater and a parent.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ClickHandler {
    int size();

    androidx.databinding.ViewDataBinding getViewDataBinding(Context ctx, LayoutInflater layoutInflater, ViewGroup parent, int position);
}
