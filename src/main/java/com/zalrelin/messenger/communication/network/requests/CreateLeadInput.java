/*
 * Carries the request payload for creating a lead: contact details, practice profile, feature
 * interests and campaign tracking values. Callers fill a Builder through chained setters or the
 * feature list helpers, then call createCreateLeadInput. That method passes every builder field to
 * the constructor in the same order. The built object offers no getters, and its fields are
 * package-private.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.ArrayList;
import java.util.List;

public class CreateLeadInput {
    String discoverySource;

    String email;

    List<LeadFeatures> featureInterests;

    String firstName;

    String formID;

    String lastName;

    LeadSource leadSource;

    String organizationID;

    String phone;

    String practiceName;

    LeadPracticeType practiceType;
    String practiceTypeOtherFreeText;

    /**
     * This is a primitive, so a count that is never set arrives as 0 rather than null.
     */
    int providerCount;

    String utmCampaign;

    String utmContent;

    String utmMedium;

    String utmSource;

    String utmTerm;

    String uuid;

    public CreateLeadInput(String discoverySource,
                           String email,
                           List<LeadFeatures> featureInterests,
                           String firstName,
                           String formID,
                           String lastName,
                           LeadSource leadSource,
                           String organizationID,
                           String phone,
                           String practiceName,
                           LeadPracticeType practiceType,
                           String practiceTypeOtherFreeText,
                           int providerCount,
                           String utmCampaign,
                           String utmContent,
                           String utmMedium,
                           String utmSource,
                           String utmTerm,
                           String uuid) {
        this.discoverySource = discoverySource;
        this.email = email;
        // Keeps the caller's list reference as is. An object built from a Builder therefore shares
        // that builder's list.
        this.featureInterests = featureInterests;
        this.firstName = firstName;
        this.formID = formID;
        this.lastName = lastName;
        this.leadSource = leadSource;
        this.organizationID = organizationID;
        this.phone = phone;
        this.practiceName = practiceName;
        this.practiceType = practiceType;
        this.practiceTypeOtherFreeText = practiceTypeOtherFreeText;
        this.providerCount = providerCount;
        this.utmCampaign = utmCampaign;
        this.utmContent = utmContent;
        this.utmMedium = utmMedium;
        this.utmSource = utmSource;
        this.utmTerm = utmTerm;
        this.uuid = uuid;
    }

    /**
     * A mutable staging area for one lead. Unset fields stay null, and providerCount stays 0,
     * until createCreateLeadInput hands them to the constructor.
     */
    public static class Builder {
        private String discoverySource;
        private String email;
        private List<LeadFeatures> featureInterests;
        private String firstName;
        private String formID;
        private String lastName;
        private LeadSource leadSource;
        private String organizationID;
        private String phone;
        private String practiceName;
        private LeadPracticeType practiceType;
        private String practiceTypeOtherFreeText;
        private int providerCount;
        private String utmCampaign;
        private String utmContent;
        private String utmMedium;
        private String utmSource;
        private String utmTerm;
        private String uuid;

        public Builder() {
        }

        public Builder setDiscoverySource(String discoverySource) {
            this.discoverySource = discoverySource;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFeatureInterests(List<LeadFeatures> featureInterests) {
            // Replaces any earlier list with the caller's own list. Later addFeatureInterests
            // calls add into that same list.
            this.featureInterests = featureInterests;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setFormID(String formID) {
            this.formID = formID;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setLeadSource(LeadSource leadSource) {
            this.leadSource = leadSource;
            return this;
        }

        public Builder setOrganizationID(String organizationID) {
            this.organizationID = organizationID;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setPracticeName(String practiceName) {
            this.practiceName = practiceName;
            return this;
        }

        public Builder setPracticeType(LeadPracticeType practiceType) {
            this.practiceType = practiceType;
            return this;
        }

        public Builder setPracticeTypeOtherFreeText(String practiceTypeOtherFreeText) {
            this.practiceTypeOtherFreeText = practiceTypeOtherFreeText;
            return this;
        }

        public Builder setProviderCount(int providerCount) {
            this.providerCount = providerCount;
            return this;
        }

        public Builder setUtmCampaign(String utmCampaign) {
            this.utmCampaign = utmCampaign;
            return this;
        }

        public Builder setUtmContent(String utmContent) {
            this.utmContent = utmContent;
            return this;
        }

        public Builder setUtmMedium(String utmMedium) {
            this.utmMedium = utmMedium;
            return this;
        }

        public Builder setUtmSource(String utmSource) {
            this.utmSource = utmSource;
            return this;
        }

        public Builder setUtmTerm(String utmTerm) {
            this.utmTerm = utmTerm;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public void addFeatureInterests(LeadFeatures leadFeatures) {
            // Creates an ArrayList on the first add. Duplicates are not checked, so adding TEXTING
            // twice lists it twice.
            if (featureInterests == null)
                featureInterests = new ArrayList<>();
            featureInterests.add(leadFeatures);
        }

        public List<LeadFeatures> getFeatureInterests() {
            // Returns the live list, or null before any set or add, so the caller's changes to it
            // show up in the builder.
            return featureInterests;
        }

        public void removeFeatureInterests(LeadFeatures leadFeatures) {
            // List.remove drops only the first matching entry. A feature added twice is still
            // listed once after one removal.
            featureInterests.remove(leadFeatures);
        }

        /**
         * Null until setPracticeType is called.
         */
        public LeadPracticeType getPracticeType() { return practiceType; }

        public CreateLeadInput createCreateLeadInput() {
            // Each call creates a new CreateLeadInput, but every one of them holds the builder's
            // current featureInterests list. Adding to the builder afterwards therefore changes
            // objects already built as well.
            return new CreateLeadInput(
                    discoverySource,
                    email,
                    featureInterests,
                    firstName,
                    formID,
                    lastName,
                    leadSource,
                    organizationID,
                    phone,
                    practiceName,
                    practiceType,
                    practiceTypeOtherFreeText,
                    providerCount,
                    utmCampaign,
                    utmContent,
                    utmMedium,
                    utmSource,
                    utmTerm,
                    uuid
            );
        }
    }
}
