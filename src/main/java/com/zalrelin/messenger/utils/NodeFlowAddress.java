/*
 * Carries a flow node's fragment class name and title, and lets Android parcel it: writeToParcel
 * writes the two strings and CREATOR reads them back into a new instance.
 */
package com.zalrelin.messenger.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The plain page a flow node stands for: the fragment class to show and the node's title.
 */
public class NodeFlowAddress implements FlowNode {
    public static final Parcelable.Creator<NodeFlowAddress> CREATOR = new Parcelable.Creator<NodeFlowAddress>() {
        @Override
        public NodeFlowAddress createFromParcel(Parcel source) {
            // Reads the class name and then the title, the order writeToParcel writes them;
            // changing the order on one side only would swap the two values.
            return new NodeFlowAddress(source.readString(), source.readString());
        }

        @Override
        public NodeFlowAddress[] newArray(int size) {
            return new NodeFlowAddress[size];
        }
    };

    private final String fragmentClassName;
    private final String title;

    public NodeFlowAddress(String fragmentClassName, String title) {
        this.fragmentClassName = fragmentClassName;
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getFragmentClassName() {
        return fragmentClassName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fragmentClassName);
        dest.writeString(title);
    }
}
