/*
 * Care-plan instruction with a title and a list of steps that builds its own data-binding view.
 * getViewDataBinding inflates the instruction layout, unattached to the parent, and binds this
 * instruction and the inflater. It also hands the layout a ClickHandler that inflates one bullet
 * row per step.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.BindingProvider;
import com.zalrelin.messenger.utils.ClickHandler;

import java.util.List;

import app.binding.CarePlanInstructionBulletBinding;
import app.binding.CarePlanInstructionsBinding;

public class CarePlanInstruction implements BindingProvider {
	public String title;
	public List<String> steps;

	@Override
	public ViewDataBinding getViewDataBinding(Context context, LayoutInflater inflater, ViewGroup parent) {
		final CarePlanInstructionsBinding binding = CarePlanInstructionsBinding.inflate(inflater, parent, false);
		binding.setInstruction(this);
		binding.setInflater(inflater);
		// The helper reads steps when rows are built, not when the binding is made: size() gives
		// the row count and row i shows steps.get(i), so three steps produce rows 0, 1 and 2.
		binding.setHelper(new ClickHandler() {
			@Override
			public ViewDataBinding getViewDataBinding(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
				CarePlanInstructionBulletBinding bind = CarePlanInstructionBulletBinding.inflate(inflater, parent, false);
				bind.setText(steps.get(position));
				return bind;
			}

			@Override
			public int size() {
				return steps.size();
			}
		});
		return binding;
	}
}
