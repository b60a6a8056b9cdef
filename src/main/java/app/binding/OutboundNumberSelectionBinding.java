package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrelin.messenger.R;

/**
 * View binding of the outbound number picker: a header holding the toolbar include, the list and
 * the loading view shown until the list is ready.
 */
public final class OutboundNumberSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final ToolbarBinding6 toolbarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar loadingView;

    private OutboundNumberSelectionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        // The include keeps its layout's tag, so the data binding mapper binds it as a toolbar.
        this.toolbarLayout = DataBindingUtil.bind(rootView.findViewById(R.id.toolbarLayout));
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.loadingView = rootView.findViewById(R.id.loadingView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutboundNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return new OutboundNumberSelectionBinding((LinearLayout) inflater.inflate(R.layout.outbound_number_selection, null, false));
    }
}
