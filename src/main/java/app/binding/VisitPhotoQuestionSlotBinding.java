/*
 * Holds the views of a photo question slot: two FrameLayouts, three image views and question and
 * answer labels. It also keeps question and answer strings that subclasses set through the
 * abstract setQuestion and setAnswer. The constructor only stores each view. The inflate overloads
 * build item_visit_photo_question_slot through ViewDataBinding.inflateInternal and cast the result
 * to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class VisitPhotoQuestionSlotBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout photoFrame;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final TextView questionLabel;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView answerLabel;
    @NonNull
    public final ImageView answerIcon;

    protected String questionText;

    protected String answerText;


    protected VisitPhotoQuestionSlotBinding(
        @NonNull Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        @NonNull FrameLayout photoFrame,
        @NonNull ImageView photo,
        @NonNull TextView questionLabel,
        @NonNull ImageView icon,
        @NonNull FrameLayout container,
        @NonNull TextView answerLabel,
        @NonNull ImageView answerIcon) {
        // The FrameLayout, ImageView and TextView argument types repeat, so a swapped order still
        // compiles but wires the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
            this.photoFrame = photoFrame;
            this.photo = photo;
            this.questionLabel = questionLabel;
            this.icon = icon;
            this.container = container;
            this.answerLabel = answerLabel;
            this.answerIcon = answerIcon;
    }

    public abstract void setQuestion(@Nullable String questionText);

    public abstract void setAnswer(@Nullable String answerText);

    @NonNull
    public static VisitPhotoQuestionSlotBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil; root must be non-null here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VisitPhotoQuestionSlotBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a
        // VisitPhotoQuestionSlotBinding.
        return (VisitPhotoQuestionSlotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_visit_photo_question_slot, root, attachToRoot, bindingComponent);
    }
}
