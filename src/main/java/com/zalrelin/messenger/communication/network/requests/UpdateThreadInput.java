/*
 * Request value describing one change to a thread: lists of members, followers and tags to add or
 * remove, plus the thread ID, title and uuid. The constructor is private, so instances come only
 * from the nested UpdateThreadInputBuilder. Its chained setters store values, and
 * createUpdateThreadInput passes them all in one step. Any field that is never set stays null.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class UpdateThreadInput {
    public final List<String> addMemberEntityIDs;
    public final List<String> removeMemberEntityIDs;
    public final List<String> addFollowerEntityIDs;
    public final List<String> removeFollowerEntityIDs;
    public final List<String> addTags;
    public final List<String> removeTags;
    public final String threadID;
    public final String title;
    public final String uuid;

    /**
     * Argument order must match the call in createUpdateThreadInput: six List<String> parameters
     * and three String parameters share types, so swapping two of them would still compile but
     * send values under the wrong field.
     */
    private UpdateThreadInput(List<String> addMemberEntityIDs, List<String> removeMemberEntityIDs, List<String> addFollowerEntityIDs, List<String> removeFollowerEntityIDs, List<String> addTags, List<String> removeTags, String threadID, String title, String uuid) {
        this.addMemberEntityIDs = addMemberEntityIDs;
        this.removeMemberEntityIDs = removeMemberEntityIDs;
        this.addFollowerEntityIDs = addFollowerEntityIDs;
        this.removeFollowerEntityIDs = removeFollowerEntityIDs;
        this.addTags = addTags;
        this.removeTags = removeTags;
        this.threadID = threadID;
        this.title = title;
        this.uuid = uuid;
    }

    /**
     * Holds plain, unsynchronized fields; every input it creates shares the same list objects by
     * reference, so changing a list after building also changes what the built input holds.
     */
    public static class UpdateThreadInputBuilder {
        private List<String> addMemberEntityIDs;
        private List<String> removeMemberEntityIDs;
        private List<String> addFollowerEntityIDs;
        private List<String> removeFollowerEntityIDs;
        private List<String> addTags;
        private List<String> removeTags;
        private String threadID;
        private String title;
        private String uuid;

        /**
         * Builds from the current setter values; for example, setting only threadID and title
         * gives an input whose six list fields are null, which is a different value from an empty
         * list.
         */
        public UpdateThreadInput createUpdateThreadInput() {
            return new UpdateThreadInput(addMemberEntityIDs, removeMemberEntityIDs, addFollowerEntityIDs, removeFollowerEntityIDs, addTags, removeTags, threadID, title, uuid);
        }

        public UpdateThreadInputBuilder setAddFollowerEntityIDs(List<String> addFollowerEntityIDs) {
            this.addFollowerEntityIDs = addFollowerEntityIDs;
            return this;
        }

        public UpdateThreadInputBuilder setAddMemberEntityIDs(List<String> addMemberEntityIDs) {
            this.addMemberEntityIDs = addMemberEntityIDs;
            return this;
        }

        public UpdateThreadInputBuilder setAddTags(List<String> addTags) {
            this.addTags = addTags;
            return this;
        }

        public UpdateThreadInputBuilder setRemoveFollowerEntityIDs(List<String> removeFollowerEntityIDs) {
            this.removeFollowerEntityIDs = removeFollowerEntityIDs;
            return this;
        }

        public UpdateThreadInputBuilder setRemoveMemberEntityIDs(List<String> removeMemberEntityIDs) {
            this.removeMemberEntityIDs = removeMemberEntityIDs;
            return this;
        }

        public UpdateThreadInputBuilder setRemoveTags(List<String> removeTags) {
            this.removeTags = removeTags;
            return this;
        }

        public UpdateThreadInputBuilder setThreadID(String threadID) {
            this.threadID = threadID;
            return this;
        }

        public UpdateThreadInputBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public UpdateThreadInputBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
