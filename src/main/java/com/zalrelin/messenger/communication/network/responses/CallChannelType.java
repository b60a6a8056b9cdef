/*
 * Call channels, each naming the string and drawable resources for its menu option. PHONE and VOIP
 * share the phone icon but have different labels, and VIDEO has its own label and icon.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;

public enum CallChannelType {
    PHONE {
        @Override
        public int getMenuOptionTextRes() {
            return R.string.audio_call;
        }

        @Override
        public int getMenuOptionDrawableRes() {
            return R.drawable.ic_call_phone;
        }
    },
    VIDEO {
        @Override
        public int getMenuOptionTextRes() {
            return R.string.video_call;
        }

        @Override
        public int getMenuOptionDrawableRes() {
            return R.drawable.ic_call_video;
        }
    },
    VOIP {
        @Override
        public int getMenuOptionTextRes() {
            return R.string.voip;
        }

        @Override
        public int getMenuOptionDrawableRes() {
            return R.drawable.ic_call_phone;
        }
    };

    /**
     * Both methods return resource IDs, not text or images, so callers resolve them against a
     * Context.
     */
    abstract public int getMenuOptionTextRes();

    abstract public int getMenuOptionDrawableRes();
}
