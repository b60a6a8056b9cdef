/*
 * Describes a contact entry by id, label, value and ContactType, and cannot be changed once built.
 * The builder fills fields in any order, and createUnprovisionedContactInfo passes them to the
 * constructor.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.communication.network.responses.ContactType;

public class UnprovisionedContactInfo {
    public final String id;
    public final String label;
    public final String value;
    public final ContactType type;

    public UnprovisionedContactInfo(String id, String label, String value, ContactType type) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.type = type;
    }

    /**
     * No field is required: any setter left uncalled gives null for that field. For example,
     * setType(t).setValue(v) alone yields a null id and label. Each create call makes a new
     * object.
     */
    public static class UnprovisionedContactInfoBuilder {
        private String id;
        private String label;
        private String value;
        private ContactType type;

        public UnprovisionedContactInfoBuilder() {

        }

        public UnprovisionedContactInfo createUnprovisionedContactInfo() {
            return new UnprovisionedContactInfo(id, label, value, type);
        }

        public UnprovisionedContactInfoBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public UnprovisionedContactInfoBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public UnprovisionedContactInfoBuilder setType(ContactType type) {
            this.type = type;
            return this;
        }

        public UnprovisionedContactInfoBuilder setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
