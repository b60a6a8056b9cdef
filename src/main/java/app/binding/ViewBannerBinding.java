/*
 * Concrete binding whose layout is a single bare View and whose one variable, a label string under
 * id 35, is stored in the inherited text field. Like the other banner bindings it keeps dirty
 * flags for the rebind protocol. executeBindings only clears them, though, so no view changes
 * during a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBannerBinding extends TextFieldBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = null;

	@NonNull
	private final View banner;

	private long dirtyFlags;

	public ViewBannerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
		// Maps one slot, the root view at index 0, with no id map since viewIds is null.
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewIds));
	}

	private ViewBannerBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0);
		this.dirtyFlags = -1L;
		this.banner = (View) bindings[0];
		this.banner.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (35 == variableId) {
			setLabel((String) variable);
			return true;
		}
		return false;
	}

	public void setLabel(@Nullable String label) {
		// Writes the superclass field named text without setting a flag or requesting a rebind.
		this.text = label;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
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
