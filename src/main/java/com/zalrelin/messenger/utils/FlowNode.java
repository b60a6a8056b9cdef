package com.zalrelin.messenger.utils;

import android.os.Parcelable;

/**
 * One page of a flow: the fragment class it shows and its title. Parcelable, so a pager's pages
 * survive recreation through its saved state.
 */
public interface FlowNode extends Parcelable {
    String getTitle();

    String getFragmentClassName();
}
