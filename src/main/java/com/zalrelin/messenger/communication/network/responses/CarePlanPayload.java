/*
 * GraphQL payload holding one care plan: its name, created and submitted timestamps, submission
 * flag, owning entity, instructions and treatments.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

import java.util.List;

public class CarePlanPayload extends GraphQlPayload {
	public Data data;

	public static class Data {
		public CarePlan carePlan;
	}

	/**
	 * Suppresses lint's missing-CREATOR warning for this Node subclass, which declares no creator
	 * of its own.
	 */
	@SuppressLint("ParcelCreator")
	public static class CarePlan extends Node {
		public String name;
		public int createdTimestamp;
		public boolean submitted;
		public int submittedTimestamp;
		public Entity entity;
		public List<CarePlanInstruction> instructions;
		public List<CarePlanTreatment> treatments;
	}
}
