/*
 * Concrete binding for a ConstraintLayout row holding an icon and a label, where the one variable,
 * text, is shown in the label. The static viewIds map gives the icon, located by its id, a slot in
 * the array that mapBindings fills; the root sits in slot 0 and the label in slot 1. setText
 * records bit 0 and invalidateAll records bit 1, and executeBindings writes the label whenever
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

public class IconTextBinding extends ImageTextBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		// Three slots are mapped in total, so this index must stay below 3.
		viewIds.put(R.id.icon, 2);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags;

	public IconTextBinding(@NonNull DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIds));
	}

	private IconTextBinding(DataBindingComponent component, View root, Object[] bindings) {
		// The icon goes first and the label second, matching the superclass constructor's
		// parameter order.
		super(component, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.label.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any other id returns false, telling the caller the variable does not belong to this
		// layout.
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
		// bit 0 marks a text change, bit 1 a full rebind
		if ((3L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.label, text);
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
		return false;
	}
}
