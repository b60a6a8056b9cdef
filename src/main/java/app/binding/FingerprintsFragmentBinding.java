/*
 * Gives typed access to the fingerprint enabling layout: two Material buttons, an icon, a scroll
 * view, a content frame and a progress bar, plus a nullable message value for subclasses. Callers
 * obtain it through inflate, which inflates R.layout.fragment_enable_fingerprints with the default
 * binding component and returns it typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FingerprintsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final MaterialProgressBar loadingBar;

    /**
     * Declared for subclasses. Nothing in this class assigns it, so it stays null unless a
     * subclass does.
     */
    @Nullable
    protected String message;

    /**
     * Stores the views as passed. primaryButton and secondaryButton share a type, so swapping them
     * in a call would compile and bind each field to the other button.
     */
    protected FingerprintsFragmentBinding(@NonNull Object bindingComponent, @NonNull View root,
                                                      int localFieldCount, MaterialButton primaryButton, ImageView iconView,
                                                      ScrollView scrollView, MaterialButton secondaryButton,
                                                      FrameLayout contentFrame, MaterialProgressBar loadingBar) {
        super(bindingComponent, root, localFieldCount
        );
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.contentFrame = contentFrame;
        this.loadingBar = loadingBar;
    }

    @NonNull
    public static FingerprintsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FingerprintsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout. When attachToRoot is false, root only supplies layout parameters
        // and the caller must add the returned root view to a parent itself.
        return ViewDataBinding.<FingerprintsFragmentBinding>inflateInternal(inflater, R.layout.fragment_enable_fingerprints,
                root, attachToRoot, component)
        ;
    }


}
