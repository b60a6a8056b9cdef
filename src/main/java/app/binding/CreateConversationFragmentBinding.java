package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Base binding for the new-conversation screen, exposing its many views and its title and subtitle
 * variables.
 */
public abstract class CreateConversationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerView;
    @NonNull
    public final Guideline headerGuideline;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final FlexboxLayout firstChips;
    @NonNull
    public final FlexboxLayout secondChips;
    @NonNull
    public final FlexboxLayout thirdChips;
    @NonNull
    public final Barrier chipsBarrier;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final LinearLayout thirdRow;
    /**
     * Included toolbar layout, exposed as its own binding so its views can be reached.
     */
    @NonNull
    public final ToolbarBinding6 toolbarInclude;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final TextView searchHint;
    @NonNull
    public final LinearLayout searchRow;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final MaterialProgressBar loadingBar;
    @NonNull
    public final Guideline footerGuideline;
    @NonNull
    public final Barrier footerBarrier;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final EditText nameField;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final LinearLayout nameRow;
    @NonNull
    public final EditText messageField;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final LinearLayout messageRow;
    @NonNull
    public final DisablePoolEpoxyRecyclerView recyclerView;
    @NonNull
    public final Guideline listGuideline;

    @Nullable
    protected String subtitle;
    @Nullable
    protected String title;

    /**
     * Argument order must match the subclass's bindings array order, since every parameter is
     * passed by position.
     */
    protected CreateConversationFragmentBinding(
            @NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
            TextView headerView, Guideline headerGuideline, FrameLayout firstFrame, TextView firstLabel,
            FrameLayout secondFrame, TextView secondLabel, LinearLayout firstRow, Guideline middleGuideline,
            TextView thirdLabel, TextView fourthLabel, LinearLayout secondRow, FlexboxLayout firstChips,
            FlexboxLayout secondChips, FlexboxLayout thirdChips, Barrier chipsBarrier, TextView fifthLabel,
            TextView sixthLabel, LinearLayout thirdRow, ToolbarBinding6 toolbarInclude,
            EditText searchField, TextView searchHint, LinearLayout searchRow, ImageView firstIcon,
            ImageView secondIcon, ImageView thirdIcon, MaterialProgressBar loadingBar,
            Guideline footerGuideline, Barrier footerBarrier, MaterialCardView cardView, EditText nameField,
            TextView nameLabel, LinearLayout nameRow, EditText messageField, TextView messageLabel,
            LinearLayout messageRow, DisablePoolEpoxyRecyclerView recyclerView, Guideline listGuideline) {
        super(bindingComponent, root, localFieldCount
        );
        this.headerView = headerView;
        this.headerGuideline = headerGuideline;
        this.firstFrame = firstFrame;
        this.firstLabel = firstLabel;
        this.secondFrame = secondFrame;
        this.secondLabel = secondLabel;
        this.firstRow = firstRow;
        this.middleGuideline = middleGuideline;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.secondRow = secondRow;
        this.firstChips = firstChips;
        this.secondChips = secondChips;
        this.thirdChips = thirdChips;
        this.chipsBarrier = chipsBarrier;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.thirdRow = thirdRow;
        this.toolbarInclude = toolbarInclude;
        this.searchField = searchField;
        this.searchHint = searchHint;
        this.searchRow = searchRow;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.loadingBar = loadingBar;
        this.footerGuideline = footerGuideline;
        this.footerBarrier = footerBarrier;
        this.cardView = cardView;
        this.nameField = nameField;
        this.nameLabel = nameLabel;
        this.nameRow = nameRow;
        this.messageField = messageField;
        this.messageLabel = messageLabel;
        this.messageRow = messageRow;
        this.recyclerView = recyclerView;
        this.listGuideline = listGuideline;
    }

    /**
     * Default-component overload; inflation follows the same rules as the overload below.
     */
    @NonNull
    public static CreateConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_create_new_conversation; root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<CreateConversationFragmentBinding>inflateInternal(inflater, R.layout.fragment_create_new_conversation,
                root, attachToRoot, component)
        ;
    }

    /**
     * Subclasses store the title and schedule a rebind so the header shows it.
     */
    public abstract void setTitle(@Nullable String title);


}
