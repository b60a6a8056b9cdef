/*
 * Drives a video call preview: a FrameLayout root holding a video view and two icons,
 * secondaryIcon and primaryIcon, whose visibility follows three Boolean inputs. Each setter stores
 * its value, sets its own dirty bit, notifies observers and requests a rebind. executeBindings
 * takes and clears the bits and unboxes the Booleans with safeUnbox, so null counts as false. It
 * shows secondaryIcon when the isCameraEnabled field is true. It shows primaryIcon when
 * isRemoteParticipantPresent is false, or when that field is true and isAudioEnabled is true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrelin.messenger.R;

public class VideoPreviewBinding extends ConversationOverlayPopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final FrameLayout container;

    private long dirtyFlags = -1;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the video view is found by id, into slot 3; the root and both icons come from
        // layout tags into slots 0 to 2.
        viewsWithIds.put(R.id.preview, 3);
    }

    public VideoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private VideoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.twilio.video.VideoView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.secondaryIcon.setTag(null);
        this.primaryIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 falls in both 0xa and 0xd, so the first pass sets both icons.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a Boolean makes the cast throw; null is accepted and later unboxed
        // to false.
        if (94 == variableId) {
            setIsCameraEnabled((Boolean) variable);
        }
        else if (93 == variableId) {
            setIsAudioEnabled((Boolean) variable);
        }
        else if (85 == variableId) {
            setIsRemoteParticipantPresent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRemoteParticipantPresent(Boolean VideoEnabled) {
        this.isRemoteParticipantPresent = VideoEnabled;
        synchronized(this) {
            // Bit 0x4 feeds only the 0xd test, so this change can alter primaryIcon but never
            // secondaryIcon.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setIsAudioEnabled(Boolean AudioEnabled) {
        // This setter stores into cameraEnabled and sets bit 1, and setIsCameraEnabled stores into
        // audioEnabled with bit 0; executeBindings reads those fields, not the variable names.
        this.isCameraEnabled = AudioEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setIsCameraEnabled(Boolean CameraEnabled) {
        this.isAudioEnabled = CameraEnabled;
        synchronized(this) {
            // Bit 0x1 is in 0xd but not in 0xa, so a value set here only reaches primaryIcon.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean audioEnabled = this.isAudioEnabled;
        java.lang.Boolean cameraEnabled = this.isCameraEnabled;
        java.lang.Boolean videoEnabled = this.isRemoteParticipantPresent;
        int remoteAvatarVisibility = 0;
        int localAvatarVisibility;

        // 0xa is 0x2 (setIsAudioEnabled) or 0x8 (full pass); only then is secondaryIcon's
        // visibility computed and applied.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean cameraEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(cameraEnabled);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= cameraEnabledUnboxed ? 0x200L : 0x100L;
            }
            localAvatarVisibility = cameraEnabledUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            localAvatarVisibility = 0;
        }

        boolean videoDisabled;
        // 0xd covers bits 0, 2 and 3, so setIsAudioEnabled alone (bit 1) never refreshes
        // remoteAvatar.
        if ((dirtyFlags & 0xdL) != 0) {
            boolean videoEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(videoEnabled);
            videoDisabled = !videoEnabledUnboxed;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= videoEnabledUnboxed ? 0x10L : 0x20L;
            }
        } else {
            videoDisabled = false;
        }

        boolean showRemoteAvatar;
        // 0x10 is set above only when the remote value unboxes to true, so isAudioEnabled is read
        // only in that case; for example, remote true and isAudioEnabled null give safeUnbox false
        // and primaryIcon GONE.
        if ((dirtyFlags & 0x10L) != 0) {
            showRemoteAvatar = androidx.databinding.ViewDataBinding.safeUnbox(audioEnabled);
        } else {
            showRemoteAvatar = false;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // A false or null remote value wins, so primaryIcon is VISIBLE whatever isAudioEnabled
            // holds.
            if (videoDisabled) {
                showRemoteAvatar = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= showRemoteAvatar ? 0x80L : 0x40L;
            }
            remoteAvatarVisibility = showRemoteAvatar ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each icon is touched only when its own mask matched, so a setter that feeds one icon
        // leaves the other as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.secondaryIcon.setVisibility(localAvatarVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.primaryIcon.setVisibility(remoteAvatarVisibility);
        }
    }

    /* flag mapping
        flag 0 (0x1L): cameraEnabled
        flag 1 (0x2L): audioEnabled
        flag 2 (0x4L): videoEnabled
        flag 3 (0x8L): null
        flag 4 (0x10L): videoEnabled is true
        flag 5 (0x20L): videoEnabled is false
        flag 6 (0x40L): remoteAvatar View.GONE
        flag 7 (0x80L): remoteAvatar View.VISIBLE
        flag 8 (0x100L): localAvatar View.GONE
        flag 9 (0x200L): localAvatar View.VISIBLE
    flag mapping end*/
}
