/*
 * A base type that holds the contact form's view references and two variables for a concrete
 * binding to fill. The constructor stores each view passed in and hands the binding component,
 * root and local field count to ViewDataBinding. The class adds no binding logic, so setting
 * variables and writing views belong to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Base binding of the contact form (fragment_edit_contact_details): its labels, the name and note
 * inputs, the avatar, the phone, email and fax lists (R.id.phones, emails, faxes) inside the
 * content (R.id.content), the progress bar (R.id.progress) and the included toolbar (listHost),
 * with the entity and avatar image request variables.
 */
public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ScrollView content;
    @NonNull
    public final LinearLayout emails;
    @NonNull
    public final LinearLayout faxes;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final LinearLayout phones;
    @NonNull
    public final ContentLoadingProgressBar progress;
    /**
     * listHost is a nested binding, not a view; this constructor stores it without registering it
     * as a contained binding.
     */
    @NonNull
    public final LabelBinding3 listHost;

    /**
     * Both variables are nullable, so a subclass must cope with a pass that runs before they are
     * set.
     */
    @Nullable
    protected Entity mEntity;
    @Nullable
    protected ImageRequest mState;

    /**
     * Arguments are stored in the order given. Several share a type (three TextViews, three
     * EditTexts, three LinearLayouts), so a subclass that passes them out of order gets no compile
     * error.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView,
            TextView summaryView, TextView titleView, ScrollView content, LinearLayout emails, LinearLayout faxes,
            EditText firstInput, ImageView avatarView, EditText secondInput, EditText thirdInput, LinearLayout phones,
            ContentLoadingProgressBar progress, LabelBinding3 listHost) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.summaryView = summaryView;
        this.titleView = titleView;
        this.content = content;
        this.emails = emails;
        this.faxes = faxes;
        this.firstInput = firstInput;
        this.avatarView = avatarView;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.phones = phones;
        this.progress = progress;
        this.listHost = listHost;
    }
}
