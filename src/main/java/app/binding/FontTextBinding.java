/*
 * Concrete binding for a LinearLayout with two text views. Its single variable, text, is written
 * into the first view, and both views get the same font. setText marks bit 0 of dirtyFlags and
 * requests a rebind, and invalidateAll marks bit 1. executeBindings then snapshots and clears the
 * flags under the lock and applies only the parts whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.utils.FontUtils2;

public class FontTextBinding extends AddAnotherSlotBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = null;

	@NonNull
	private final TextView firstText;

	@NonNull
	private final TextView secondText;

	@NonNull
	private final LinearLayout rootLayout;

	/**
	 * Bitmask of pending work guarded by this object's lock; zero means the views already reflect
	 * the stored state.
	 */
	private long dirtyFlags;

	public FontTextBinding(@NonNull DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIds));
	}

	private FontTextBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		// Overwritten straight away by invalidateAll, which leaves only bit 1 set.
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstText = (TextView) bindings[1];
		this.firstText.setTag(null);
		this.secondText = (TextView) bindings[2];
		this.secondText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (111 == variableId) {
			setText((String) variable);
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String text = this.text;
		// Mask 3 covers both bits. After setText alone the flags are 1, and 3 & 1 = 1, so the text
		// is written, while 2 & 1 = 0 skips the font step.
		if ((3L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.firstText, text);
		}
		// fonts are applied only on a full rebind
		if ((dirtyFlags & 2L) != 0L) {
			FontUtils2.setFont(this.firstText, "roboto-regular");
			FontUtils2.setFont(this.secondText, "roboto-regular");
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setText(@Nullable String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(111);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so field changes never trigger a rebind.
		return false;
	}
}
