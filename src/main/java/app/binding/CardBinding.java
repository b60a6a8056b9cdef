/*
 * Abstract data-binding base for a Material card showing an image, a thumbnail, title and subtitle
 * text, a Material progress bar, a SeekBar and a duration label. The constructor takes the eight
 * views and stores each in a final field, and getTitle exposes a protected title variable.
 */
package app.binding;

import android.view.View;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView durationText;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progress;
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;
    public final com.google.android.material.imageview.ShapeableImageView image;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitle;
    // variables
    protected java.lang.String title;

    /**
     * Returns the title variable; nothing in this class writes it, so it stays null unless a
     * subclass assigns it.
     */
    public java.lang.String getTitle() {
        return title;
    }

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , android.widget.TextView titleText
        , com.google.android.material.imageview.ShapeableImageView image
        , android.widget.TextView subtitle
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progress
        , android.widget.SeekBar seekBar
        , android.widget.TextView durationText
        , com.google.android.material.imageview.ShapeableImageView thumbnail
        ) {
        // The super call must come first; the view fields are final, so each is assigned exactly
        // once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.image = image;
        this.subtitle = subtitle;
        this.progress = progress;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
    }
}
