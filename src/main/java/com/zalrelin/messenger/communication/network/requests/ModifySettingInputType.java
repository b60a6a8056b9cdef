/*
 * Describes one settings change: the setting is addressed by key, optional subkey and nodeID, and
 * its new value is a boolean, a selection list or a string list. The KEY_ constants hold key
 * strings a caller can pass to setKey. The builder collects fields in any order before
 * createModifySettingInputType hands them to the constructor. It does not check the key or how
 * many value fields are set, and any field left unset stays null.
 */
package com.zalrelin.messenger.communication.network.requests;

public class ModifySettingInputType {
    /**
     * Key strings for setKey. Their exact spelling matters, because nothing here maps them to
     * other values.
     */
    public final static String KEY_RECEIVE_NOTIFICATIONS = "receive_notifications";
    public final static String KEY_SEND_CALLS_TO_VOICE_MAIL = "send_calls_to_voicemail";
    public final static String KEY_TRANSCRIBE_VOICE_MAIL = "transcribe_voicemail";
    public final static String KEY_AVAILABLE_TO_RECEIVE_CALL = "available_to_receive_calls";
    public final static String KEY_NOTIFY_OF_INTERNAL = "notify_of_internal_message";
    public final static String KEY_TEAM_NOTIFICATION_PREFERENCES = "team_notification_preference";
    public final static String KEY_PATIENT_NOTIFICATION_PREFERENCES = "patient_notification_preference";
    public final static String KEY_NOTIFY_OF_TEAMMATE_MESSAGE_TO_PATIENT = "notify_of_teammate_message_to_patient";

    /**
     * Setters return the builder for chaining, e.g.
     * setKey(KEY_RECEIVE_NOTIFICATIONS).setBooleanValue(v).createModifySettingInputType(). Each
     * create call yields a new object from the current fields.
     */
    public static class ModifySettingInputTypeBuilder {
        private String key;
        private String subkey;
        private BooleanInput booleanValue;
        private String nodeID;
        private SelectableItemArrayInput selectValue;
        private StringListInput stringListValue;

        public ModifySettingInputTypeBuilder() {
        }

        public ModifySettingInputType createModifySettingInputType() {
            return new ModifySettingInputType(key, subkey, booleanValue, nodeID, selectValue, stringListValue);
        }

        public ModifySettingInputTypeBuilder setBooleanValue(BooleanInput booleanValue) {
            this.booleanValue = booleanValue;
            return this;
        }

        public ModifySettingInputTypeBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public ModifySettingInputTypeBuilder setNodeID(String nodeID) {
            this.nodeID = nodeID;
            return this;
        }

        public ModifySettingInputTypeBuilder setSelectValue(SelectableItemArrayInput selectValue) {
            this.selectValue = selectValue;
            return this;
        }

        public ModifySettingInputTypeBuilder setStringListValue(StringListInput stringListValue) {
            this.stringListValue = stringListValue;
            return this;
        }

        public ModifySettingInputTypeBuilder setSubkey(String subkey) {
            this.subkey = subkey;
            return this;
        }
    }

    /**
     * These fields are public and final, so a built instance cannot be reassigned. The value
     * objects it points to are shared with the builder, not copied.
     */
    public final String key;
    public final String subkey;
    public final BooleanInput booleanValue;
    public final String nodeID;
    public final SelectableItemArrayInput selectValue;
    public final StringListInput stringListValue;

    public ModifySettingInputType(String key, String subkey, BooleanInput booleanValue, String nodeID, SelectableItemArrayInput selectValue, StringListInput stringListValue) {
        this.key = key;
        this.subkey = subkey;
        this.booleanValue = booleanValue;
        this.nodeID = nodeID;
        this.selectValue = selectValue;
        this.stringListValue = stringListValue;
    }
}
