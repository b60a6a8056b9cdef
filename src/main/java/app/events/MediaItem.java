package app.events;

import android.net.Uri;

/**
 * Immutable media item record holding an id, title, description and Uri, all stored as given.
 */
public class MediaItem {
    public final String description;
    public final String id;
    public final String title;
    public final Uri uri;

    public MediaItem(String id, String title, String description, Uri uri) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.uri = uri;
    }
}
