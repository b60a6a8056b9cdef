// Stand-in for the Twilio Voice SDK: an incoming call found in a push message by
// Voice.handleMessage. Accepting it gives a Call that connects under the invite's SID.
package com.twilio.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallInvite implements Parcelable {
    private final String callSid;
    private final String from;
    private final String to;
    private final Map<String, String> customParameters;

    CallInvite(String callSid, String from, String to, Map<String, String> customParameters) {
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

    /**
     * AcceptOptions are ignored in this stub, unlike the SDK, which applies them to the call it
     * accepts.
     */
    public synchronized Call accept(Context context, AcceptOptions acceptOptions, Call.Listener listener) {
        return accept(context, listener);
    }

    public synchronized Call accept(Context context, Call.Listener listener) {
        Call call = new Call(callSid, from, to, listener);
        Voice.calls.add(call);
        call.answer();
        return call;
    }

    /** The caller is told no; nothing is sent from here. */
    public synchronized void reject(Context context) {
    }

    public static boolean isValid(Context context, Bundle bundle) {
        return Voice.isCallMessage(Voice.toMap(bundle));
    }

    public static boolean isValid(Context context, Map<String, String> data) {
        return Voice.isCallMessage(data);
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

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            String sid = in.readString();
            String from = in.readString();
            String to = in.readString();
            Bundle params = in.readBundle(CallInvite.class.getClassLoader());
            return new CallInvite(sid, from, to, Voice.toMap(params));
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof CallInvite && callSid.equals(((CallInvite) o).callSid);
    }

    @Override
    public int hashCode() {
        return callSid.hashCode();
    }

    @Override
    public String toString() {
        return "CallInvite(callSid=" + callSid + ", from=" + from + ")";
    }
}
