package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PatientAnswer extends com.google.protobuf.GeneratedMessageLite<PatientAnswer, PatientAnswer.PatientAnswerBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final PatientAnswer DEFAULT_INSTANCE;
    private static volatile Parser<PatientAnswer> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private ByteString data_ = ByteString.EMPTY;
    private int type_;

    public enum PatientAnswerType implements Internal.EnumLite {
        PATIENT_ANSWER_MULTIPLE_CHOICE(0),
        PATIENT_ANSWER_FREE_TEXT(1),
        PATIENT_ANSWER_AUTOCOMPLETE(2),
        PATIENT_ANSWER_MEDIA_SECTION(3),
        PATIENT_ANSWER_SINGLE_SELECT(4),
        PATIENT_ANSWER_SINGLE_ENTRY(5),
        PATIENT_ANSWER_SEGMENTED_CONTROL(6),
        UNRECOGNIZED(-1);

        // Maps wire numbers back to enum values.
        private static final Internal.EnumLiteMap<PatientAnswerType> valueConverter = new Internal.EnumLiteMap<PatientAnswerType>() {
            @Override
            public PatientAnswerType findValueByNumber(int from) {
                return PatientAnswerType.forNumber(from);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static PatientAnswerType forNumber(int value2) {
            if (value2 == 0) {
                return PATIENT_ANSWER_MULTIPLE_CHOICE;
            }
            if (value2 == 1) {
                return PATIENT_ANSWER_FREE_TEXT;
            }
            if (value2 == 2) {
                return PATIENT_ANSWER_AUTOCOMPLETE;
            }
            if (value2 == 3) {
                return PATIENT_ANSWER_MEDIA_SECTION;
            }
            if (value2 == 4) {
                return PATIENT_ANSWER_SINGLE_SELECT;
            }
            if (value2 == 5) {
                return PATIENT_ANSWER_SINGLE_ENTRY;
            }
            if (value2 != 6) {
                return null;
            }
            return PATIENT_ANSWER_SEGMENTED_CONTROL;
        }

        private PatientAnswerType(int value2) {
            this.value = value2;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PatientAnswer();
            case NEW_BUILDER:
                return new PatientAnswerBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\n", new Object[]{"type_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Parser is created lazily with double-checked locking.
                Parser<PatientAnswer> parser = PARSER;
                if (parser == null) {
                    synchronized (PatientAnswer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PatientAnswer>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static PatientAnswer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PatientAnswerBuilder newBuilder() {
        return (PatientAnswerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        PatientAnswer patientAnswer = new PatientAnswer();
        DEFAULT_INSTANCE = patientAnswer;
        GeneratedMessageLite.registerDefaultInstance(PatientAnswer.class, patientAnswer);
    }

    private PatientAnswer() {
    }

    public PatientAnswerType getType() {
        PatientAnswerType result = PatientAnswerType.forNumber(this.type_);
        return result == null ? PatientAnswerType.UNRECOGNIZED : result;
    }

    private void setType(PatientAnswerType value) {
        this.type_ = value.getNumber();
    }

    public ByteString getData() {
        return this.data_;
    }

    private void setData(ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    public static PatientAnswer defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class PatientAnswerBuilder extends GeneratedMessageLite.Builder<PatientAnswer, PatientAnswerBuilder> implements MessageLiteOrBuilder {
        private PatientAnswerBuilder() {
            super(PatientAnswer.DEFAULT_INSTANCE);
        }

        public PatientAnswerBuilder setType(PatientAnswerType value) {
            copyOnWrite();
            this.instance.setType(value);
            return this;
        }

        public PatientAnswerBuilder setData(ByteString value) {
            copyOnWrite();
            this.instance.setData(value);
            return this;
        }
    }
}
