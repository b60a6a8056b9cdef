/*
 * Binding base that exposes the views of a layout built from a relative layout container, a frame
 * layout and a TouchInterceptingFrameLayout, with title and detail texts, an action button, start
 * and end icons, a thumbnail, a progress bar, two radio buttons and a seek bar. It also holds an
 * included LabelBinding3 named visitState and a selected flag for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.ui.widgets.TouchInterceptingFrameLayout;

public abstract class TouchOverlayBinding extends ViewDataBinding {
    public final TextView titleView;

    public final RelativeLayout container;

    public final MaterialButton actionButton;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final FrameLayout frameLayout;

    public final TouchInterceptingFrameLayout interceptLayout;

    public final TextView detailView;

    public final ProgressBar loadingBar;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final ImageView thumbnail;

    public final SeekBar seekBar;

    /**
     * visitState is the binding of an included layout, so its own views and variables are reached
     * through it rather than through this class.
     */
    public final LabelBinding3 visitState;

    /**
     * Selected state kept for subclasses; this class neither reads nor applies it.
     */
    protected boolean selected;

    /**
     * Each argument is stored once in a final field, and nothing here checks for null.
     */
    protected TouchOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            TextView titleView, RelativeLayout container, MaterialButton actionButton,
            ImageView startIcon, ImageView endIcon, FrameLayout frameLayout,
            TouchInterceptingFrameLayout interceptLayout, TextView detailView, ProgressBar loadingBar,
            RadioButton firstRadio, RadioButton secondRadio, ImageView thumbnail,
            SeekBar seekBar, LabelBinding3 visitState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.actionButton = actionButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.frameLayout = frameLayout;
        this.interceptLayout = interceptLayout;
        this.detailView = detailView;
        this.loadingBar = loadingBar;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thumbnail = thumbnail;
        this.seekBar = seekBar;
        this.visitState = visitState;
    }
}
