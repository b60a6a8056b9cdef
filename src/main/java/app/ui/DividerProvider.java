/*
 * Supplies the spacing between RecyclerView items and the drawable to paint for a given child view
 * and its bounds.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface DividerProvider {
    int getDividerSpacing();
    Drawable getDividerDrawable(RecyclerView parent, View view, Rect bounds);
}
