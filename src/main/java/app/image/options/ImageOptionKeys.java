package app.image.options;

import app.common.UserTracker;

public abstract class ImageOptionKeys {

    /**
     * Each key has its own string name, and size is typed only as Object.
     */
    public final static UserTracker<String> destination = UserTracker.b("image-destination");

    public final static UserTracker<Boolean> replacementTextIsLink = UserTracker.b("image-replacement-text-is-link");

    public final static UserTracker<Object> size = UserTracker.b("image-size");
}
