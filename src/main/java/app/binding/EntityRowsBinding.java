/*
 * Binding base with three linear layouts, start, center and end, plus an Entity and an
 * ImageRequest named user that subclasses set through the abstract setters. The getters return the
 * protected fields as they stand, which is null until something assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class EntityRowsBinding extends ViewDataBinding {
    public final LinearLayout startLayout;

    public final LinearLayout centerLayout;

    public final LinearLayout endLayout;

    protected Entity entity;

    public Entity getEntity() {
        return entity;
    }
    protected ImageRequest user;

    public ImageRequest getUser() {
        return user;
    }

    /**
     * The three layouts are fixed at construction and never replaced.
     */
    protected EntityRowsBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            LinearLayout startLayout, LinearLayout centerLayout, LinearLayout endLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startLayout = startLayout;
        this.centerLayout = centerLayout;
        this.endLayout = endLayout;
    }

    public abstract void setEntity(Entity entity);

    public abstract void setUser(ImageRequest user);
}
