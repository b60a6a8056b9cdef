/*
 * Binds a name, an email and an avatar ImageRequest into a rounded photo and the frame around it,
 * with done and cancel images taken from the base class. Each setter stores its value, sets one
 * dirty bit (0x1 name, 0x2 avatar, 0x4 email) and schedules a rebind, while invalidateAll sets the
 * full-pass bit 0x8. executeBindings passes a list built from name and email to
 * FontUtils2.updateItems on the frame when either text bit or the full-pass bit is set. It passes
 * the avatar to ImageBindingAdapter.clearImage on the photo when the avatar or full-pass bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

import java.util.List;
import com.zalrelin.messenger.utils.FontUtils2;

public class PhotoCropBinding extends ImagePairBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // done and cancel are found by id into slots 2 and 3; the frame and photo fill slots 0 and
        // 1 and are kept as private fields here.
        sViewsWithIds.put(R.id.done, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }
    private final FrameLayout frame;
    private final RoundedImageView photo;

    // Bit flags marking which bindings still have to be applied.
    private long dirtyFlags = -1;

    public PhotoCropBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives cancel, from slot 3, first and done, from slot 2, second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.photo = (RoundedImageView) bindings[1];
        this.photo.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 6, 55 and 74 must match the notifyPropertyChanged calls in the three setters
            // below.
            if (6 == variableId) {
                setFirstName((String) variable);
            }
            else if (55 == variableId) {
                setImageUrl((ImageRequest) variable);
            }
            else if (74 == variableId) {
                setEmail((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFirstName(String FirstName) {
        this.name = FirstName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setImageUrl(ImageRequest ImageUrl) {
        this.avatar = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setEmail(String Email) {
        this.email = Email;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameValue = name;
        com.zalrelin.messenger.utils.ImageRequest avatarValue = avatar;
        java.lang.String emailValue = email;
            List nameJavaLangStringObject = null;
        // Mask 0xd is name 0x1, email 0x4 and full pass 0x8; mask 0xa is avatar 0x2 and full pass
        // 0x8. Example: setEmail leaves 0x4, so the list is rebuilt and sent to the frame, while
        // the photo is not reloaded.
        if ((dirtyFlags & 0xdL) != 0) {
            // Both strings come from the fields read above, so a change to one still passes the
            // current value of the other.
            nameJavaLangStringObject = FontUtils2.emptyList(nameValue, emailValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            FontUtils2.updateItems(this.frame, nameJavaLangStringObject);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.photo, avatarValue);
        }
    }
}
