/*
 * Maps a thread type to its icon drawables. GROUP and LOCK override both getters with a list icon
 * and a navigation icon, while NONE keeps the base methods.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;

public enum ThreadTypeIndicator {
    GROUP {
        @Override
        public int getThreadTypeIndicator() {
            return R.drawable.icon_threadtype_team;
        }

        @Override
        public int getThreadTypeNavIndicator() {
            return R.drawable.icon_threadtype_team_nav;
        }
    }, LOCK {
        @Override
        public int getThreadTypeIndicator() {
            return R.drawable.icon_threadtype_secure;
        }

        @Override
        public int getThreadTypeNavIndicator() {
            return R.drawable.icon_threadtype_secure_nav;
        }

    }, NONE;

    /**
     * The base result 0 means no drawable. Only NONE reaches the base methods, since GROUP and
     * LOCK override both getters.
     */
    public int getThreadTypeIndicator() {
        return 0;
    }

    public int getThreadTypeNavIndicator() {
        return 0;
    }
}
