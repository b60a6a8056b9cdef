package app.questionnaire;

import java.util.List;

public final class Answers extends com.google.protobuf.GeneratedMessageLite<Answers, Answers.AnswersBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ANSWERS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> answers_;
    private static final Answers DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Answers> PARSER;

    private Answers() {
        this.answers_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllAnswers(Iterable<String> iterable) {
        ensureAnswersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.answers_);
    }

    private void ensureAnswersIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> answers = this.answers_;
        if (!answers.isModifiable()) {
            this.answers_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(answers);
        }
    }

    public static Answers getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswersBuilder newBuilder() {
        return (AnswersBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public List<String> getAnswersList() {
        return this.answers_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        com.google.protobuf.Parser lockedParser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Answers();
            case NEW_BUILDER:
                return new AnswersBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"answers_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Answers.class) {
                        lockedParser = PARSER;
                        if (lockedParser == null) {
                            lockedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = lockedParser;
                        }
                    }
                    parser = lockedParser;
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    static {
        DEFAULT_INSTANCE = new Answers();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Answers.class, DEFAULT_INSTANCE);
    }

    public static final class AnswersBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Answers, AnswersBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public AnswersBuilder addAllAnswers(Iterable<String> iterable) {
            copyOnWrite();
            ((Answers) this.instance).addAllAnswers(iterable);
            return this;
        }

        private AnswersBuilder() {
            super(Answers.DEFAULT_INSTANCE);
        }
    }
}
