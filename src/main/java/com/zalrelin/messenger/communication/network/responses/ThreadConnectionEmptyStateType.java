/*
 * Maps each kind of empty thread list to the resource ids for its title, message and icon.
 * ThreadConnection.getEmptyState picks the constant, and GENERIC is used when none was sent. For
 * example, a response without emptyState yields GENERIC, so the title id is
 * R.string.no_conversations and the message id is R.string.empty_string. Every constant overrides
 * all three abstract getters, so adding a constant requires all three.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;

/**
 * Each constant supplies its own string ids through constant-specific bodies instead of
 * constructor arguments.
 */
public enum ThreadConnectionEmptyStateType {
    ARCHIVED {
        @Override
        public int getEmptyStateTitle() {
            return R.string.no_archived_conversations;
        }

        @Override
        public int getEmptyStateMessage() {
            return R.string.empty_state_archived_message;
        }

        @Override
        public int getEmptyStateIcon() {
            // All six constants return 0 as the icon id, and 0 is never a valid Android resource
            // id, so callers must treat it as "no icon".
            return 0;
        }
    },
    GENERIC {
        @Override
        public int getEmptyStateTitle() {
            return R.string.no_conversations;
        }

        @Override
        public int getEmptyStateMessage() {
            return R.string.empty_string;
        }

        @Override
        public int getEmptyStateIcon() {
            return 0;
        }
    },
    PAGES {
        @Override
        public int getEmptyStateTitle() {
            return R.string.empty_state_pages_title;
        }

        @Override
        public int getEmptyStateMessage() {
            return R.string.empty_state_pages_message;
        }

        @Override
        public int getEmptyStateIcon() {
            return 0;
        }
    },
    PATIENT {
        @Override
        public int getEmptyStateTitle() {
            return R.string.empty_state_patient_title;
        }

        @Override
        public int getEmptyStateMessage() {
            return R.string.empty_state_patient_message;
        }

        @Override
        public int getEmptyStateIcon() {
            return 0;
        }
    },
    TEAM {
        @Override
        public int getEmptyStateTitle() {
            return R.string.empty_state_team_title;
        }

        @Override
        public int getEmptyStateMessage() {
            return R.string.empty_state_team_message;
        }

        @Override
        public int getEmptyStateIcon() {
            return 0;
        }
    },
    STARRED {
        @Override
        public int getEmptyStateTitle() {
            return R.string.empty_state_starred_title;
        }

        @Override
        public int getEmptyStateMessage() {
            return R.string.empty_state_starring_message;
        }

        @Override
        public int getEmptyStateIcon() {
            return 0;
        }
    };

    /**
     * Returns a string resource id, not text, so it must be resolved through a Context.
     */
    public abstract int getEmptyStateTitle();

    public abstract int getEmptyStateMessage();

    public abstract int getEmptyStateIcon();

}
