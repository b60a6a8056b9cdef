/*
 * Callback interface that receives a ContactSelection once one is chosen.
 */
package app.contacts.selection;

public interface OnSelectionListener {
    void onSelected(ContactSelection selection);
}
