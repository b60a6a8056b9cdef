/*
 * Gives typed access to every view of the new-conversation layout: rows and labels, three
 * FlexboxLayout chip groups, search, name and message text fields, pick icons, a suggestions card,
 * an Epoxy recycler view, a progress bar and an included toolbar binding. Instances come from
 * inflate, which inflates R.layout.fragment_create_new_conversation with the default component.
 * The constructor stores each view under a role name, and setSubtitle is left to subclasses.
 */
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

public abstract class CreateConversationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerView;
    @NonNull
    public final Guideline headerGuideline;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final TextView composerBlockedView;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final LinearLayout createNewBanner;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final LinearLayout fileToParent;
    @NonNull
    public final FlexboxLayout flexFileTo;
    @NonNull
    public final FlexboxLayout flexMembers;
    @NonNull
    public final FlexboxLayout flexTo;
    @NonNull
    public final Barrier chipsBarrier;
    @NonNull
    public final TextView endpointLabel;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final LinearLayout fromParent;
    /**
     * This is the binding object of an included toolbar layout, so the toolbar's own views are
     * reached through it rather than as fields of this class.
     */
    @NonNull
    public final ToolbarBinding6 toolbarInclude;
    @NonNull
    public final EditText queryField;
    @NonNull
    public final TextView searchHint;
    @NonNull
    public final LinearLayout membersParent;
    @NonNull
    public final ImageView pickContact;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView pickMembers;
    @NonNull
    public final MaterialProgressBar progress;
    @NonNull
    public final Guideline footerGuideline;
    @NonNull
    public final Barrier footerBarrier;
    @NonNull
    public final MaterialCardView suggestionsCard;
    @NonNull
    public final EditText messageField;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final LinearLayout titleParent;
    @NonNull
    public final EditText to;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final LinearLayout toParent;
    @NonNull
    public final DisablePoolEpoxyRecyclerView toPopUp;
    @NonNull
    public final Guideline listGuideline;

    /**
     * Both values are declared for subclasses and start null. setSubtitle is the only setter this
     * class declares; no setter for title appears here.
     */
    @Nullable
    protected String subtitle;
    @Nullable
    protected String title;

    /**
     * Parameters use positional names (firstLabel, secondRow, firstIcon), while fields use role
     * names. The assignments below are the only place that pairs them, so changing the parameter
     * order or an assignment changes which view each public field reaches.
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
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount
        );
        this.headerView = headerView;
        this.headerGuideline = headerGuideline;
        this.firstFrame = firstFrame;
        // The positional firstLabel parameter is exposed as composerBlockedView.
        this.composerBlockedView = firstLabel;
        this.secondFrame = secondFrame;
        this.secondLabel = secondLabel;
        this.createNewBanner = firstRow;
        this.middleGuideline = middleGuideline;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fileToParent = secondRow;
        // The three chip groups keep their order: first, second and third become flexFileTo,
        // flexMembers and flexTo. All three share the FlexboxLayout type, so a reordered call
        // would compile and silently swap them.
        this.flexFileTo = firstChips;
        this.flexMembers = secondChips;
        this.flexTo = thirdChips;
        this.chipsBarrier = chipsBarrier;
        this.endpointLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.fromParent = thirdRow;
        this.toolbarInclude = toolbarInclude;
        this.queryField = searchField;
        this.searchHint = searchHint;
        this.membersParent = searchRow;
        // firstIcon and thirdIcon become pickContact and pickMembers, while secondIcon keeps its
        // positional name.
        this.pickContact = firstIcon;
        this.secondIcon = secondIcon;
        this.pickMembers = thirdIcon;
        this.progress = loadingBar;
        this.footerGuideline = footerGuideline;
        this.footerBarrier = footerBarrier;
        this.suggestionsCard = cardView;
        this.messageField = nameField;
        this.nameLabel = nameLabel;
        this.titleParent = nameRow;
        this.to = messageField;
        this.messageLabel = messageLabel;
        this.toParent = messageRow;
        // The recycler view parameter is exposed as toPopUp.
        this.toPopUp = recyclerView;
        this.listGuideline = listGuideline;
    }

    @NonNull
    public static CreateConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the create-conversation layout, adding it to root only when attachToRoot is
        // true, and returns the binding typed as this class.
        return ViewDataBinding.<CreateConversationFragmentBinding>inflateInternal(inflater, R.layout.fragment_create_new_conversation,
                root, attachToRoot, component)
        ;
    }

    /**
     * Subclasses store the subtitle and schedule a rebind so the header shows it.
     */
    public abstract void setSubtitle(@Nullable String subtitle);


}
