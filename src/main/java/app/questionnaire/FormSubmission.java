package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Submitted questionnaire form.
 */
public final class FormSubmission extends
        com.google.protobuf.GeneratedMessageLite<
                FormSubmission, FormSubmission.Builder> implements
        MessageLiteOrBuilder {

    private FormSubmission() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * <code>string patient_visit_id = 1;</code>
     *
     * @param value The patientVisitId to set.
     */
    private void setPatientVisitId(
            String value) {
        value.getClass();

        patientVisitId_ = value;
    }

    /**
     * <code>bytes layout = 2;</code>
     *
     * @param value The layout to set.
     */
    private void setLayout(com.google.protobuf.ByteString value) {
        value.getClass();

        layout_ = value;
    }

    /**
     * <pre>
     * Indicates whether form was submitted
     * </pre>
     * <code>bool is_submitted = 3;</code>
     *
     * @param value The isSubmitted to set.
     */
    private void setIsSubmitted(boolean value) {

        isSubmitted_ = value;
    }

    /**
     * <code>repeated KeyValue pairs = 4;</code>
     *
     * @param values The pairs to add.
     */
    private void addAllPairs(
            Iterable<? extends KeyValue> values) {
        ensurePairsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, pairs_);
    }

    private void ensurePairsMutable() {
        com.google.protobuf.Internal.ProtobufList<KeyValue> tmp = pairs_;
        if (!tmp.isModifiable()) {
            pairs_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public String getPatientVisitId() {
        return patientVisitId_;
    }

    /**
     * <code>Platform platform = 5;</code>
     *
     * @param value The platform to set.
     */
    private void setPlatform(
            FormSubmission.Platform value) {
        platform_ = value.getNumber();
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FormSubmission();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "patientVisitId_",
                        "layout_",
                        "isSubmitted_",
                        "pairs_",
                        KeyValue.class,
                        "platform_",
                };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\n\u0003\u0007\u0004\u001b\u0005\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FormSubmission> parser = PARSER;
                if (parser == null) {
                    synchronized (FormSubmission.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw new NullPointerException();
    }

    private static final FormSubmission DEFAULT_INSTANCE;

    static {
        FormSubmission defaultInstance = new FormSubmission();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                FormSubmission.class, defaultInstance);
    }

    private static volatile Parser<FormSubmission> PARSER;
    public static final int PATIENT_VISIT_ID_FIELD_NUMBER = 1;
    private String patientVisitId_ = "";
    public static final int LAYOUT_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString layout_ = com.google.protobuf.ByteString.EMPTY;
    public static final int IS_SUBMITTED_FIELD_NUMBER = 3;
    private boolean isSubmitted_;
    public static final int PAIRS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<KeyValue> pairs_ =
            com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    public static final int PLATFORM_FIELD_NUMBER = 5;
    private int platform_;

    /**
     * Builder for {@link FormSubmission}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    FormSubmission, Builder> implements
            MessageLiteOrBuilder {
        // Construct using FormSubmission.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string patient_visit_id = 1;</code>
         *
         * @param value The patientVisitId to set.
         * @return This builder for chaining.
         */
        public Builder setPatientVisitId(
                String value) {
            copyOnWrite();
            ((FormSubmission) instance).setPatientVisitId(value);
            return this;
        }

        /**
         * <code>bytes layout = 2;</code>
         *
         * @param value The layout to set.
         * @return This builder for chaining.
         */
        public Builder setLayout(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((FormSubmission) instance).setLayout(value);
            return this;
        }

        /**
         * <pre>
         * Indicates whether form was submitted
         * </pre>
         * <code>bool is_submitted = 3;</code>
         *
         * @param value The isSubmitted to set.
         * @return This builder for chaining.
         */
        public Builder setIsSubmitted(boolean value) {
            copyOnWrite();
            ((FormSubmission) instance).setIsSubmitted(value);
            return this;
        }

        /**
         * <code>repeated KeyValue pairs = 4;</code>
         *
         * @param values The pairs to add.
         * @return This builder for chaining.
         */
        public Builder addAllPairs(
                Iterable<? extends KeyValue> values) {
            copyOnWrite();
            ((FormSubmission) instance).addAllPairs(values);
            return this;
        }

        /**
         * <code>Platform platform = 5;</code>
         *
         * @param value The platform to set.
         * @return This builder for chaining.
         */
        public Builder setPlatform(Platform value) {
            copyOnWrite();
            ((FormSubmission) instance).setPlatform(value);
            return this;
        }
    }


    /**
     * Platform the form was submitted from.
     */
    public enum Platform
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * Default value for an unknown platform
         * </pre>
         *
         * <code>PLATOFMR_UNKNOWN = 0;</code>
         */
        PLATOFMR_UNKNOWN(0),
        /**
         * <code>PLATFORM_ANDROID = 1;</code>
         */
        PLATFORM_ANDROID(1),
        /**
         * <code>PLATFORM_IOS = 2;</code>
         */
        PLATFORM_IOS(2),
        UNRECOGNIZED(-1),

        ;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Platform forNumber(int value) {
            switch (value) {
                case 0:
                    return PLATOFMR_UNKNOWN;
                case 1:
                    return PLATFORM_ANDROID;
                case 2:
                    return PLATFORM_IOS;
                default:
                    return null;
            }
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Platform> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
                    @Override
                    public Platform findValueByNumber(int number) {
                        return Platform.forNumber(number);
                    }
                };

        private final int value;

        Platform(int value) {
            this.value = value;
        }
    }
}
