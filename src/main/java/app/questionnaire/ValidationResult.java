package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ValidationResult extends
        com.google.protobuf.GeneratedMessageLite<
                ValidationResult, ValidationResult.Builder> implements
        MessageLiteOrBuilder {
    private ValidationResult() {
    }

    public static ValidationResult parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getMessage() {
        return message_;
    }

    public ValidateStatus getStatus() {
        ValidateStatus result = ValidateStatus.forNumber(status_);
        return result == null ? ValidateStatus.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ValidationResult();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "status_",
                        "message_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ValidationResult> parser = PARSER;
                if (parser == null) {
                    synchronized (ValidationResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final ValidationResult DEFAULT_INSTANCE;

    static {
        ValidationResult defaultInstance = new ValidationResult();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ValidationResult.class, defaultInstance);
    }

    private static volatile Parser<ValidationResult> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_ = "";

    /**
     * Builder for {@link ValidationResult}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ValidationResult, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Status of a requirements validation.
     */
    public enum ValidateStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>VALIDATE_REQUIREMENTS_UNDEFINED = 0;</code>
         */
        VALIDATE_REQUIREMENTS_UNDEFINED(0),
        /**
         * <code>VALIDATE_REQUIREMENTS_STATUS_OK = 1;</code>
         */
        VALIDATE_REQUIREMENTS_STATUS_OK(1),
        /**
         * <code>VALIDATE_REQUIREMENTS_STATUS_ERROR = 2;</code>
         */
        VALIDATE_REQUIREMENTS_STATUS_ERROR(2),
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
        public static ValidateStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return VALIDATE_REQUIREMENTS_UNDEFINED;
                case 1:
                    return VALIDATE_REQUIREMENTS_STATUS_OK;
                case 2:
                    return VALIDATE_REQUIREMENTS_STATUS_ERROR;
                default:
                    return null;
            }
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                ValidateStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ValidateStatus>() {
                    @Override
                    public ValidateStatus findValueByNumber(int number) {
                        return ValidateStatus.forNumber(number);
                    }
                };

        private final int value;

        ValidateStatus(int value) {
            this.value = value;
        }
    }
}
