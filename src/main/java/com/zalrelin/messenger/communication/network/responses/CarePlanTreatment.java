/*
 * Prescription-style item in a care plan, with drug, dosage, sig, dispense amount, supply days,
 * refills, route, substitution and pharmacy details and availability. As a BindingProvider it
 * inflates its own treatment layout and binds itself as the layout's data.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.BindingProvider;

import app.binding.CarePlanTreatmentBinding;

public class CarePlanTreatment implements BindingProvider {
	public String name;
	public String from;
	public String dosage;
	public String sig;
	public String dispenseType;
	public int dispenseNumber;
	public int daysSupply;
	public int refills;
	public String route;
	public boolean ePrescribe;
	public boolean substitutionsAllowed;
	public String pharmacyInstructions;
	public TreatmentAvailability availability;
	public Pharmacy pharmacy;

	@Override
	public ViewDataBinding getViewDataBinding(Context context, LayoutInflater inflater, ViewGroup parent) {
		// Passing false inflates without attaching to parent, leaving placement to the caller.
		CarePlanTreatmentBinding binding = CarePlanTreatmentBinding.inflate(inflater, parent, false);
		binding.setCarePlanTreatment(this);
		return binding;
	}
}
