/*
 * Holds a visit node that Gson fills from a GraphQL response, with flags for its submission and
 * review state. The layout container arrives as a raw JSON string. getSubmissionConfirmation
 * parses it on first use, takes its submission_confirmation object, converts it to
 * SubmissionConfirmation and caches the result. SubmissionConfirmation is Parcelable so it can be
 * passed between Android components.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrelin.messenger.utils.FieldTarget;
import com.zalrelin.messenger.domain.apollo.type.LayoutContainerType;
import com.zalrelin.messenger.utils.JsonUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Silences Android lint's check that a Parcelable class declares its own CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class Visit extends Node {

    public Entity entity;
    /**
     * Raw JSON text; getSubmissionConfirmation parses it to reach submission_confirmation.
     */
    public String layoutContainer;
    public String name;
    @FieldTarget
    private transient SubmissionConfirmation submissionConfirmation;
    public boolean submitted;
    public boolean triaged;
    public boolean canModify;
    public boolean canReview;
    public LayoutContainerType layoutContainerType;

    public SubmissionConfirmation getSubmissionConfirmation() {
        // A cached value skips parsing, but a null conversion result is not remembered, so later
        // calls parse again.
        if (null != submissionConfirmation) {
            return submissionConfirmation;
        }

        JsonParser parser = new JsonParser();
        // layoutContainer must be JSON whose top level is an object, or parsing or getAsJsonObject
        // throws.
        JsonObject layoutContainerJsonObject = parser.parse(layoutContainer).getAsJsonObject();

        return submissionConfirmation = JsonUtils.fromJsonElement(layoutContainerJsonObject.get("submission_confirmation"), SubmissionConfirmation.class);
    }

    public static class SubmissionConfirmation implements Parcelable {

        @SerializedName("title")
        public String title;

        @SerializedName("button_title")
        public String buttonTitle;

        @SerializedName("top_text")
        public String topText;

        @SerializedName("bottom_text")
        public String bottomText;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four strings are written in this order and read back in the same order by the
            // Parcel constructor. Reordering either side swaps field values.
            dest.writeString(title);
            dest.writeString(buttonTitle);
            dest.writeString(topText);
            dest.writeString(bottomText);
        }

        public static final Parcelable.Creator<SubmissionConfirmation> CREATOR = new Parcelable.Creator<SubmissionConfirmation>() {
            @Override
            public SubmissionConfirmation createFromParcel(Parcel source) {
                return new SubmissionConfirmation(source);
            }

            @Override
            public SubmissionConfirmation[] newArray(int size) {
                return new SubmissionConfirmation[size];
            }
        };

        public SubmissionConfirmation() {
        }

        protected SubmissionConfirmation(Parcel in) {
            this.title = in.readString();
            this.buttonTitle = in.readString();
            this.topText = in.readString();
            this.bottomText = in.readString();
        }
    }
}
