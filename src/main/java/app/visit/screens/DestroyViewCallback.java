package app.visit.screens;

/**
 * Hook for releasing view-bound state when the view is torn down.
 */
public interface DestroyViewCallback {
    /**
     * Called when the view is destroyed.
     */
    public void onDestroyView();
}
