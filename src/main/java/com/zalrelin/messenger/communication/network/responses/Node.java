package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any server object with an id. Subclasses write the id first when parcelled (super.writeToParcel)
 * and read it back first through Node(Parcel).
 */
@SuppressLint("ParcelCreator")
public class Node implements Parcelable {
    public String id;

    public Node() {
    }

    protected Node(Parcel in) {
        this.id = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }
}
