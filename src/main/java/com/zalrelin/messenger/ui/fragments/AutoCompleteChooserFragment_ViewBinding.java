/*
 * Binds the progress and recyclerView fields of AutoCompleteChooserFragment from a source view,
 * and nulls them again on unbind.
 */
package com.zalrelin.messenger.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrelin.messenger.R;

public class AutoCompleteChooserFragment_ViewBinding implements Unbinder {
  private AutoCompleteChooserFragment target;

  public AutoCompleteChooserFragment_ViewBinding(AutoCompleteChooserFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws if the layout has no view with this id, and the
    // description names the field in that error.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteChooserFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.recyclerView = null;
  }
}
