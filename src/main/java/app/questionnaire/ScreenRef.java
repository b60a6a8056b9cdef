package app.questionnaire;

public final class ScreenRef extends com.google.protobuf.GeneratedMessageLite<ScreenRef, ScreenRef.ScreenRefBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ScreenRef DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<ScreenRef> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    private String id_;

    public String getId() {
        return this.id_;
    }

    private ScreenRef() {
        this.id_ = "";
    }

    public static ScreenRef parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public ScreenData.ScreenDataType getType() {
        ScreenData.ScreenDataType forNumber = ScreenData.ScreenDataType.forNumber(this.type_);
        return forNumber == null ? ScreenData.ScreenDataType.UNRECOGNIZED : forNumber;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        com.google.protobuf.Parser lockedParser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenRef();
            case NEW_BUILDER:
                return new ScreenRefBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"type_", "id_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenRef.class) {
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
        DEFAULT_INSTANCE = new ScreenRef();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ScreenRef.class, DEFAULT_INSTANCE);
    }

    public static final class ScreenRefBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ScreenRef, ScreenRefBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ScreenRefBuilder() {
            super(ScreenRef.DEFAULT_INSTANCE);
        }
    }
}
