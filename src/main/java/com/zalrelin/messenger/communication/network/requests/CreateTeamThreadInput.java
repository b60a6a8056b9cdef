/*
 * Immutable request payload for a team thread: member entity IDs, organization ID, title and uuid,
 * plus a builder for assembling them.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class CreateTeamThreadInput {
    /**
     * Stored by reference, so later changes to the caller's list show through this object.
     */
    public final List<String> memberEntityIDs;
    public final String organizationID;
    public final String title;
    public final String uuid;

    public CreateTeamThreadInput(List<String> memberEntityIDs, String organizationID, String title, String uuid) {
        this.memberEntityIDs = memberEntityIDs;
        this.organizationID = organizationID;
        this.title = title;
        this.uuid = uuid;
    }


    /**
     * Each chainable setter overwrites its previous value; createCreateTeamThreadInput builds from
     * the current values, passing null for any not set and handing the member list over without
     * copying. The builder can be reused after building.
     */
    public static class CreateTeamThreadInputBuilder {
        private List<String> memberEntityIDs;
        private String organizationID;
        private String title;
        private String uuid;

        public CreateTeamThreadInput createCreateTeamThreadInput() {
            return new CreateTeamThreadInput(memberEntityIDs, organizationID, title, uuid);
        }


        public CreateTeamThreadInputBuilder setMemberEntityIDs(List<String> memberEntityIDs) {
            this.memberEntityIDs = memberEntityIDs;
            return this;
        }

        public CreateTeamThreadInputBuilder setOrganizationID(String organizationID) {
            this.organizationID = organizationID;
            return this;
        }

        public CreateTeamThreadInputBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CreateTeamThreadInputBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
