/*
 * Abstract base for an info row binding that exposes a title TextView and an AspectRatioImageView
 * and stores an image link string. Callers create it through inflate, which inflates the row
 * layout into the given parent and casts the result. inflate uses the default binding component
 * unless one is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.AspectRatioImageView;

/**
 * Base for an info row with a title and an aspect-ratio image, taking the image's link.
 */
public abstract class VisitInfoImageItemBinding extends androidx.databinding.ViewDataBinding {
    public final AspectRatioImageView image;
    protected String imageLink;
    public final TextView title;

    protected VisitInfoImageItemBinding(Object obj, View view, int localFieldCount, TextView textView, AspectRatioImageView aspectRatioImageView) {
        super(obj, view, localFieldCount);
        this.title = textView;
        this.image = aspectRatioImageView;
    }

    public static VisitInfoImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates using DataBindingUtil's default component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VisitInfoImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast succeeds only if the layout's binding is an instance of this class;
        // attachToParent decides whether the inflated view is added to viewGroup.
        return (VisitInfoImageItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.visit_dialog_info_image_item, viewGroup, attachToParent, obj);
    }

    /**
     * Subclasses decide how the image link reaches the views.
     */
    public abstract void setImageLink(String str);
}
