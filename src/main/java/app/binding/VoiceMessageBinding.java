/*
 * Abstract data-binding base for an audio message item, holding ten views and a nullable
 * audioLabel variable. The views include an avatar, a seek bar, loading and upload progress bars,
 * image views and text views for name, duration and time. No binding logic lives here; that
 * belongs to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class VoiceMessageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final MaterialProgressBar uploadProgress;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ShapeableImageView albumArt;

    @Nullable
    protected String audioLabel;

    /**
     * Views are passed in layout order and each lands in a final field. Swapping two arguments of
     * the same type, such as the two ShapeableImageViews or the three TextViews, compiles but
     * binds the wrong views.
     */
    protected VoiceMessageBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
            final int _localFieldCount, final RelativeLayout rootLayout, final ImageView avatar,
            final ProgressBar loading, final TextView nameText,
            final ShapeableImageView thumbnail, final TextView durationText,
            final MaterialProgressBar uploadProgress, final SeekBar seekBar,
            final TextView timeText, final ShapeableImageView albumArt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.loading = loading;
        this.nameText = nameText;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
        this.uploadProgress = uploadProgress;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.albumArt = albumArt;
    }
}
