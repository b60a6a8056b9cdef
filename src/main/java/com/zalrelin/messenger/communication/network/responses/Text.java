/*
 * Holds a text item that Gson fills from the JSON keys style and text, and renders it on request.
 * getViewDataBinding inflates a text layout, puts the text into its TextView, and applies the
 * style key together with a padding applier taken from the parent's tag.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.BindingProvider;
import com.zalrelin.messenger.utils.TextStyle;

import app.binding.TreatmentTextBinding;

import com.google.gson.annotations.SerializedName;

public class Text implements BindingProvider {

    @SerializedName("style")
    public String style;

    @SerializedName("text")
    public String text;

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    @Override
    public ViewDataBinding getViewDataBinding(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing the parent with attachToParent false lets layout params resolve, and leaves
        // adding the view to the caller.
        TreatmentTextBinding textBinding = TreatmentTextBinding.inflate(layoutInflater, viewGroup, false);
        textBinding.textView.setText(text);
        // A missing R.id.padding tag is cast and passed as null, while a tag of any other type
        // throws ClassCastException.
        TextStyle.applyByKey(textBinding.textView, style, (TextStyle.PaddingApplier) viewGroup.getTag(R.id.padding));
        return textBinding;
    }
}
