package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A patient's free-text answer: the typed text.
 */
public final class FreeTextAnswer extends GeneratedMessageLite<FreeTextAnswer, FreeTextAnswer.FreeTextAnswerBuilder> implements MessageLiteOrBuilder {
    private static final FreeTextAnswer DEFAULT_INSTANCE;
    private static volatile Parser<FreeTextAnswer> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_ = "";

    public static final class FreeTextAnswerBuilder extends GeneratedMessageLite.Builder<FreeTextAnswer, FreeTextAnswerBuilder> implements MessageLiteOrBuilder {
        private FreeTextAnswerBuilder() {
            super(FreeTextAnswer.DEFAULT_INSTANCE);
        }

        public FreeTextAnswerBuilder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FreeTextAnswer();
            case NEW_BUILDER:
                return new FreeTextAnswerBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FreeTextAnswer> parser = PARSER;
                if (parser == null) {
                    synchronized (FreeTextAnswer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FreeTextAnswer>(DEFAULT_INSTANCE);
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

    public static FreeTextAnswerBuilder newBuilder() {
        return (FreeTextAnswerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FreeTextAnswer parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FreeTextAnswer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        FreeTextAnswer defaultInstance = new FreeTextAnswer();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FreeTextAnswer.class, defaultInstance);
    }

    private FreeTextAnswer() {
    }

    public String getText() {
        return this.text_;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

}
