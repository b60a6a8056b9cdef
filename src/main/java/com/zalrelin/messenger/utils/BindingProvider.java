/*
 * Declares one method that builds a data-binding object from a context, an inflater and a parent.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface BindingProvider {
	androidx.databinding.ViewDataBinding getViewDataBinding(Context ctx, LayoutInflater layoutInflater, ViewGroup parent);
}
