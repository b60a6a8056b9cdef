package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class g3_2 {
    /**
     * Creates a RenderNode with the given name.
     */
    public static RenderNode a(String name) {
        return new RenderNode(name);
    }
}
