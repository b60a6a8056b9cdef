package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextAnswer extends com.google.protobuf.GeneratedMessageLite<TextAnswer, TextAnswer.TextAnswerBuilder> implements MessageLiteOrBuilder {
    private static final TextAnswer DEFAULT_INSTANCE;
    private static volatile Parser<TextAnswer> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_ = "";

    public static final class TextAnswerBuilder extends GeneratedMessageLite.Builder<TextAnswer, TextAnswerBuilder> implements MessageLiteOrBuilder {
        private TextAnswerBuilder() {
            super(TextAnswer.DEFAULT_INSTANCE);
        }

        public TextAnswerBuilder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextAnswer();
            case NEW_BUILDER:
                return new TextAnswerBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Parser is created lazily with double-checked locking.
                Parser<TextAnswer> parser = PARSER;
                if (parser == null) {
                    synchronized (TextAnswer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TextAnswer>(DEFAULT_INSTANCE);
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

    public static TextAnswerBuilder newBuilder() {
        return (TextAnswerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        TextAnswer textAnswer = new TextAnswer();
        DEFAULT_INSTANCE = textAnswer;
        GeneratedMessageLite.registerDefaultInstance(TextAnswer.class, textAnswer);
    }

    private TextAnswer() {
    }

    public String getText() {
        return this.text_;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    public static TextAnswer defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
