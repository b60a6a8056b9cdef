/*
 * Holds the views of the plan details page and fills five of its texts from a Plan. setPlan stores
 * the plan, sets dirty bit 0 and schedules a rebind; invalidateAll, run from the constructor, sets
 * bit 1 instead. executeBindings copies and clears the bits under the object lock, then reads the
 * plan's title, subtitle, price, pricing details and button texts and writes them to their views.
 * The other views, including changeButton, backButton and featureList, are only exposed as fields
 * and are not touched by the bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.billing.Plan;

/**
 * Binds fragment_plan_features: the plan's card (title, subtitle, price and its details between the
 * top and bottom masks and the divider), the Epoxy list of the plan's features, the back button and
 * the action and change buttons. The plan variable fills the texts; the action button shows the
 * plan's override text when it has one, else its action text.
 */
public class FragmentPlanFeaturesBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null here and builds the array from the
     * id map alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final View topMaskView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView pricingDetailsView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View bottomMaskView;
    @NonNull
    public final EpoxyRecyclerView featureList;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialButton changeButton;

    @Nullable
    protected Plan mPlan;

    /**
     * Bit 0 (value 1) marks a new plan and bit 1 (value 2) marks a full invalidation. The field
     * holds -1 until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Twelve ids take slots 1 to 12 after the root at slot 0, matching the count of 13 given
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.topMaskView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.priceView, 5);
        sViewsWithIds.put(R.id.pricingDetailsView, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
        sViewsWithIds.put(R.id.bottomMaskView, 8);
        sViewsWithIds.put(R.id.featureList, 9);
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(R.id.actionButton, 11);
        sViewsWithIds.put(R.id.changeButton, 12);
    }

    public FragmentPlanFeaturesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the slot order of the id map. The root's plain tag is cleared and this
     * binding is stored on the root so bind can find it.
     */
    private FragmentPlanFeaturesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.card = (MaterialCardView) bindings[1];
        this.topMaskView = (View) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.subtitleView = (TextView) bindings[4];
        this.priceView = (TextView) bindings[5];
        this.pricingDetailsView = (TextView) bindings[6];
        this.dividerView = (View) bindings[7];
        this.bottomMaskView = (View) bindings[8];
        this.featureList = (EpoxyRecyclerView) bindings[9];
        this.backButton = (ImageButton) bindings[10];
        this.actionButton = (MaterialButton) bindings[11];
        this.changeButton = (MaterialButton) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentPlanFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_plan_features, parent, attachToParent);
    }

    @NonNull
    public static FragmentPlanFeaturesBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Nullable
    public Plan getPlan() {
        return mPlan;
    }

    /**
     * The plan is stored before the lock is taken, and the views change only when the scheduled
     * executeBindings runs. Passing null sends null to all five texts on the next pass.
     */
    public void setPlan(@Nullable Plan plan) {
        this.mPlan = plan;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setPlan that arrives during this
        // pass sets bit 0 again and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Plan plan = mPlan;
        // Mask 3 covers both bits, so either a new plan or invalidateAll refreshes all five texts
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = plan != null ? plan.getTitle() : null;
            String subtitle = plan != null ? plan.getSubtitle() : null;
            String price = plan != null ? plan.getPrice() : null;
            String pricingDetails = plan != null ? plan.getPricingDetails() : null;
            String override = plan != null ? plan.getOverrideActionButtonText() : null;
            // The override wins only when it is non-null and non-empty. With an override of
            // "Upgrade now" the button shows that text. With "" or null it falls back to
            // getActionText, which is itself null when there is no plan.
            String actionText = override != null && !override.isEmpty()
                    ? override
                    : (plan != null ? plan.getActionText() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricingDetailsView, pricingDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
    }
}
