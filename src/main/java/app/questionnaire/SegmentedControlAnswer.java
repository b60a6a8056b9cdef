package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A patient's segmented-control answer: the chosen potential answer's id and text.
 */
public final class SegmentedControlAnswer extends GeneratedMessageLite<SegmentedControlAnswer, SegmentedControlAnswer.SegmentedControlAnswerBuilder> implements MessageLiteOrBuilder {
    private static final SegmentedControlAnswer DEFAULT_INSTANCE;
    private static volatile Parser<SegmentedControlAnswer> PARSER = null;
    public static final int POTENTIAL_ANSWER_ID_FIELD_NUMBER = 1;
    private String potentialAnswerId_ = "";
    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_ = "";

    public static final class SegmentedControlAnswerBuilder extends GeneratedMessageLite.Builder<SegmentedControlAnswer, SegmentedControlAnswerBuilder> implements MessageLiteOrBuilder {
        private SegmentedControlAnswerBuilder() {
            super(SegmentedControlAnswer.DEFAULT_INSTANCE);
        }

        public SegmentedControlAnswerBuilder setPotentialAnswerId(String value) {
            copyOnWrite();
            this.instance.setPotentialAnswerId(value);
            return this;
        }

        public SegmentedControlAnswerBuilder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SegmentedControlAnswer();
            case NEW_BUILDER:
                return new SegmentedControlAnswerBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"potentialAnswerId_", "text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SegmentedControlAnswer> parser = PARSER;
                if (parser == null) {
                    synchronized (SegmentedControlAnswer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SegmentedControlAnswer>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SegmentedControlAnswerBuilder newBuilder() {
        return (SegmentedControlAnswerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SegmentedControlAnswer parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SegmentedControlAnswer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SegmentedControlAnswer defaultInstance = new SegmentedControlAnswer();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SegmentedControlAnswer.class, defaultInstance);
    }

    private SegmentedControlAnswer() {
    }

    public String getPotentialAnswerId() {
        return this.potentialAnswerId_;
    }

    public String getText() {
        return this.text_;
    }

    private void setPotentialAnswerId(String value) {
        value.getClass();
        this.potentialAnswerId_ = value;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

}
