package app.questionnaire;

public final class Text2 extends com.google.protobuf.GeneratedMessageLite<Text2, Text2.TextBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Text2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Text2> PARSER;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;

    private Text2() {
        this.text_ = "";
    }

    public static Text2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextBuilder newBuilder() {
        return (TextBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setText(String str) {
        str.getClass();
        this.text_ = str;
    }

    public String getText() {
        return this.text_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        com.google.protobuf.Parser lockedParser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Text2();
            case NEW_BUILDER:
                return new TextBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"text_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Text2.class) {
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
        DEFAULT_INSTANCE = new Text2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Text2.class, DEFAULT_INSTANCE);
    }

    public static final class TextBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Text2, TextBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public TextBuilder setText(String str) {
            copyOnWrite();
            ((Text2) this.instance).setText(str);
            return this;
        }

        private TextBuilder() {
            super(Text2.DEFAULT_INSTANCE);
        }
    }
}
