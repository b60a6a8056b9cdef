/*
 * Abstract data-binding base for the thread list screen, holding one DisablePoolEpoxyRecyclerView
 * and a nullable threadTitle variable. The static inflate forwards to inflateWithComponent with
 * the default component. That method inflates fragment_thread_list and returns the concrete
 * binding the library registers for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

public abstract class ThreadListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DisablePoolEpoxyRecyclerView threadList;

    @Nullable
    protected String threadTitle;

    protected ThreadListFragmentBinding(final Object _bindingComponent, final View _root,
                                        final int _localFieldCount,
                                        final DisablePoolEpoxyRecyclerView threadList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.threadList = threadList;
    }

    @NonNull
    public static ThreadListFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component is null unless the app registered one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThreadListFragmentBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // With attachToRoot false the view is not added to root, and root only supplies layout
        // parameters; with a null root those parameters are dropped.
        return (ThreadListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thread_list, root, attachToRoot, component);
    }
}
