/*
 * Single-method interface for code that builds a View from a context, an inflater and a parent
 * group.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup);
}
