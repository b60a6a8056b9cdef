// Stand-in for the Twilio Voice SDK: the cancel of an incoming call, found in a push message by
// Voice.handleMessage.
package com.twilio.voice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a cancelled invite's SID, parties and a copied, read-only parameter map; it is parcelled
 * as three strings then a Bundle, and two cancels are equal when their call SIDs match.
 */
public class CancelledCallInvite implements Parcelable {
    private final String callSid;
    private final String from;
    private final String to;
    private final Map<String, String> customParameters;

    CancelledCallInvite(String callSid, String from, String to, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.from = from;
        this.to = to;
        this.customParameters = Collections.unmodifiableMap(new HashMap<>(customParameters));
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getCallSid() {
        return callSid;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callSid);
        dest.writeString(from);
        dest.writeString(to);
        Bundle params = new Bundle();
        for (Map.Entry<String, String> e : customParameters.entrySet()) params.putString(e.getKey(), e.getValue());
        dest.writeBundle(params);
    }

    public static final Creator<CancelledCallInvite> CREATOR = new Creator<CancelledCallInvite>() {
        @Override
        public CancelledCallInvite createFromParcel(Parcel in) {
            String sid = in.readString();
            String from = in.readString();
            String to = in.readString();
            Bundle params = in.readBundle(CancelledCallInvite.class.getClassLoader());
            return new CancelledCallInvite(sid, from, to, Voice.toMap(params));
        }

        @Override
        public CancelledCallInvite[] newArray(int size) {
            return new CancelledCallInvite[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof CancelledCallInvite && callSid.equals(((CancelledCallInvite) o).callSid);
    }

    @Override
    public int hashCode() {
        return callSid.hashCode();
    }
}
