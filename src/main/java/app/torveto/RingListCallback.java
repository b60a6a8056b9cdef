/*
 * Declares one callback that receives a TorveToFragmentCompose fragment.
 */
package app.torveto;

import com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentCompose;

public interface RingListCallback {
    void onRingListSelected(TorveToFragmentCompose f);
}
