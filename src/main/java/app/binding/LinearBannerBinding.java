/*
 * Concrete binding for a layout made of a single LinearLayout, with one variable, composerText. It
 * follows the usual dirty-flag protocol, with invalidateAll setting bit 1 and executeBindings
 * clearing the flags. No view reads the variable, so a binding pass only resets pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearBannerBinding extends ProgressComposerBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = null;

	@NonNull
	private final LinearLayout banner;

	private long dirtyFlags;

	public LinearBannerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewIds));
	}

	private LinearBannerBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		this.dirtyFlags = -1L;
		this.banner = (LinearLayout) bindings[0];
		this.banner.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (35 == variableId) {
			setComposerText((String) variable);
			return true;
		}
		return false;
	}

	public void setComposerText(@Nullable String composerText) {
		// Stores into the inherited field without marking flags or requesting a rebind, so the
		// views stay unchanged.
		this.composerText = composerText;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing the flags is the whole pass, which makes hasPendingBindings return false
			// afterward.
			this.dirtyFlags = 0L;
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
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
