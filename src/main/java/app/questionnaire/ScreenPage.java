package app.questionnaire;

public final class ScreenPage extends com.google.protobuf.GeneratedMessageLite<ScreenPage, ScreenPage.ScreenPageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int BODY_FIELD_NUMBER = 4;
    private ScreenBody body_;
    public static final int BOTTOM_BUTTON_TITLE_FIELD_NUMBER = 3;
    private String bottomButtonTitle_;
    public static final int CONTENT_HEADER_TITLE_FIELD_NUMBER = 2;
    private String contentHeaderTitle_;
    private static final ScreenPage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ScreenPage> PARSER;
    public static final int SCREEN_INFO_FIELD_NUMBER = 1;
    private ScreenInfo screenInfo_;

    private ScreenPage() {
        this.contentHeaderTitle_ = "";
        this.bottomButtonTitle_ = "";
    }

    public static ScreenPage parseFrom(com.google.protobuf.ByteString bytes) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public ScreenBody getBody() {
        ScreenBody screenBody = this.body_;
        return screenBody == null ? ScreenBody.getDefaultInstance() : screenBody;
    }

    public String getBottomButtonTitle() {
        return this.bottomButtonTitle_;
    }

    public String getContentHeaderTitle() {
        return this.contentHeaderTitle_;
    }

    public ScreenInfo getScreenInfo() {
        ScreenInfo screenInfo = this.screenInfo_;
        return screenInfo == null ? ScreenInfo.getDefaultInstance() : screenInfo;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        com.google.protobuf.Parser lockedParser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenPage();
            case NEW_BUILDER:
                return new ScreenPageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "screenInfo_", "contentHeaderTitle_", "bottomButtonTitle_", "body_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0208\u0004\u1009\u0001", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenPage.class) {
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
        DEFAULT_INSTANCE = new ScreenPage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ScreenPage.class, DEFAULT_INSTANCE);
    }

    public static final class ScreenPageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ScreenPage, ScreenPageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ScreenPageBuilder() {
            super(ScreenPage.DEFAULT_INSTANCE);
        }
    }
}
