/*
 * Abstract data-binding base for a contacts list screen: an app bar with a toolbar and an expanded
 * title, a swipe-to-refresh list, progress, empty and retry views, count texts and four
 * ConstraintLayout guidelines. Abstract setters, implemented by a generated subclass, store six
 * string variables: empty, error, subtitle, title, toolbar title and search query. The static
 * inflate methods build the whole tree from the fragment_contacts_list layout.
 */
package app.binding;

import android.view.View;

public abstract class ContactsListBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    public final android.widget.TextView counterText;
    /**
     * A ConstraintLayout Group applies visibility and elevation together to every view it
     * references.
     */
    public final androidx.constraintlayout.widget.Group group;
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    public final android.widget.FrameLayout empty;
    public final android.widget.ImageView dropDown;
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    public final android.widget.TextView firstCount;
    public final android.widget.TextView title;
    public final android.widget.TextView countText;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progress;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.button.MaterialButton retryButton;
    public final android.widget.TextView secondCount;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    /**
     * This LinearLayout field is not the View passed to the constructor as _root. It is also not
     * the parent ViewGroup parameter of inflate, even though both share the name root.
     */
    public final android.widget.LinearLayout root;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    public final com.google.android.material.appbar.MaterialToolbar topToolbar;
    public final com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView list;
    public final android.widget.FrameLayout frame;
    public final android.view.View header;
    public final android.widget.TextView expandedTitle;
    public final android.widget.TextView useSearchQuery;
    // variables
    protected java.lang.String emptyText;
    protected java.lang.String errorText;
    protected java.lang.String subtitle;
    /**
     * setTitle's parameter is named title, while the stored variable is mTitle; the field named
     * title is a TextView, not the string.
     */
    protected java.lang.String mTitle;
    protected java.lang.String toolbarTitle;
    protected java.lang.String searchQuery;

    protected ContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , android.widget.TextView title
        , androidx.constraintlayout.widget.Guideline topGuideline
        , android.widget.ImageView dropDown
        , androidx.constraintlayout.widget.Group group
        , android.widget.TextView firstCount
        , android.widget.TextView secondCount
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , android.widget.FrameLayout frame
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.button.MaterialButton retryButton
        , com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView list
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progress
        , android.widget.FrameLayout empty
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , android.widget.TextView countText, android.widget.TextView counterText
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , com.google.android.material.appbar.MaterialToolbar topToolbar
        , android.view.View header, android.widget.TextView expandedTitle, android.widget.TextView useSearchQuery) {
        // Assignments follow the parameter list, not the field declarations, and the two orders
        // differ, so match fields by name when adding or removing a view.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
        this.topGuideline = topGuideline;
        this.dropDown = dropDown;
        this.group = group;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.leftGuideline = leftGuideline;
        this.frame = frame;
        this.appBar = appBar;
        this.retryButton = retryButton;
        this.list = list;
        this.progress = progress;
        this.empty = empty;
        this.bottomGuideline = bottomGuideline;
        this.refresh = refresh;
        this.countText = countText;
        this.counterText = counterText;
        this.rightGuideline = rightGuideline;
        this.topToolbar = topToolbar;
        this.header = header;
        this.expandedTitle = expandedTitle;
        this.useSearchQuery = useSearchQuery;
    }

    /**
     * Each of these setters accepts null; the implementing subclass decides how a null string is
     * shown.
     */
    public abstract void setEmptyText(@androidx.annotation.Nullable java.lang.String emptyText);


    public abstract void setErrorText(@androidx.annotation.Nullable java.lang.String errorText);


    public abstract void setSubtitle(@androidx.annotation.Nullable java.lang.String subtitle);


    public abstract void setTitle(@androidx.annotation.Nullable java.lang.String title);

    public abstract void setToolbarTitle(@androidx.annotation.Nullable java.lang.String toolbarTitle);

    public abstract void setSearchQuery(@androidx.annotation.Nullable java.lang.String searchQuery);

    /**
     * Uses DataBindingUtil's default component. Root may be null, in which case the tree is
     * inflated without a parent.
     */
    public static @androidx.annotation.NonNull ContactsListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ContactsListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates fragment_contacts_list through inflateInternal and casts the generic binding
        // back to this type; this deprecated overload is the one that takes an explicit component.
        return (ContactsListBinding) inflateInternal(inflater, com.zalrelin.messenger.R.layout.fragment_contacts_list, root, attachToRoot, component);
    }

}
