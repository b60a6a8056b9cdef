package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps an already inflated root view and adds no child view references.
 */
public final class RootViewBinding implements ViewBinding {
    private final View rootView;

    private RootViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * @param rootView The root view of the inflated layout. 
     * @return A new instance of the binding class.
     */
    public static RootViewBinding bind(View rootView) {
        // A null root is rejected straight away, so getRoot never returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootViewBinding(rootView);
    }
}
