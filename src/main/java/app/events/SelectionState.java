package app.events;

/**
 * Holds a request code and permission and grant-result arrays. The arrays are stored by reference
 * without being copied.
 */
public class SelectionState {
    public final int[] grantResults;
    public final String[] permissions;
    public final int requestCode;

    public SelectionState(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
