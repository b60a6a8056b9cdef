/*
 * Parcelable model of a callable identity: an entity, a display name and its call endpoints.
 * getEndpoints filters the endpoints by channel into a fresh list. The Parcel constructor reads
 * the fields back in exactly the order writeToParcel writes them.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrelin.messenger.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CallableIdentity implements Parcelable {
	public Entity entity;
	public String name;
	public List<CallEndpoint> endpoints;

	/**
	 * Builds a new list on each call, compared with ==, so the caller owns it; it is empty when
	 * endpoints is null or empty or when no endpoint's channel matches.
	 */
	public ArrayList<CallEndpoint> getEndpoints(CallChannelType channel) {

		ArrayList<CallEndpoint> callEndpointList = new ArrayList<>();

		if (CollectionUtils.isNotEmpty(endpoints)) {
			for (CallEndpoint endpoint : endpoints) {
				if (endpoint.channel == channel) {
					callEndpointList.add(endpoint);
				}
			}
		}

		return callEndpointList;
	}

	public CallableIdentity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeParcelable(this.entity, flags);
		dest.writeTypedList(this.endpoints);
	}

	/**
	 * Reads name, then entity, then endpoints, the same order writeToParcel uses; reordering
	 * either side makes fields read back from the wrong bytes.
	 */
	protected CallableIdentity(Parcel in) {
		this.name = in.readString();
		this.entity = in.readParcelable(Entity.class.getClassLoader());
		this.endpoints = in.createTypedArrayList(CallEndpoint.CREATOR);
	}

	public static final Parcelable.Creator<CallableIdentity> CREATOR = new Parcelable.Creator<CallableIdentity>() {
		@Override
		public CallableIdentity createFromParcel(Parcel source) {
			return new CallableIdentity(source);
		}

		@Override
		public CallableIdentity[] newArray(int size) {
			return new CallableIdentity[size];
		}
	};
}
