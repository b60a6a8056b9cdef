package app.questionnaire;

public final class ScreenData extends com.google.protobuf.GeneratedMessageLite<ScreenData, ScreenData.ScreenDataBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString data_;
    private static final ScreenData DEFAULT_INSTANCE;
    public static final int PROGRESS_FIELD_NUMBER = 3;
    private float progress_;
    private static volatile com.google.protobuf.Parser<ScreenData> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    private ScreenData() {
        this.data_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static ScreenData parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public com.google.protobuf.ByteString getData() {
        return this.data_;
    }

    public ScreenDataType getType() {
        ScreenDataType forNumber = ScreenDataType.forNumber(this.type_);
        return forNumber == null ? ScreenDataType.UNRECOGNIZED : forNumber;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        com.google.protobuf.Parser lockedParser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenData();
            case NEW_BUILDER:
                return new ScreenDataBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"type_", "data_", "progress_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\n\u0003\u0001", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenData.class) {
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
        DEFAULT_INSTANCE = new ScreenData();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ScreenData.class, DEFAULT_INSTANCE);
    }

    public static final class ScreenDataBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ScreenData, ScreenDataBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ScreenDataBuilder() {
            super(ScreenData.DEFAULT_INSTANCE);
        }
    }

    public enum ScreenDataType implements com.google.protobuf.Internal.EnumLite {
        SCREEN_DATA_TYPE_QUESTION(0),
        SCREEN_DATA_TYPE_TRIAGE(1),
        SCREEN_DATA_TYPE_IMAGE_POPUP(2),
        SCREEN_DATA_TYPE_MEDIA(3),
        SCREEN_DATA_TYPE_PHARMACY(4),
        SCREEN_DATA_TYPE_GENERIC_POPUP(5),
        SCREEN_DATA_TYPE_VISIT_OVERVIEW(6),
        SCREEN_DATA_TYPE_REVIEW(7),
        UNRECOGNIZED(-1);
        
        private static final com.google.protobuf.Internal.EnumLiteMap<ScreenDataType> converter;
        private final int value;

        static {
            converter = new com.google.protobuf.Internal.EnumLiteMap<ScreenDataType>() {
                @Override
                public ScreenDataType findValueByNumber(int value) {
                    return ScreenDataType.forNumber(value);
                }
            };
        }

        ScreenDataType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ScreenDataType forNumber(int value) {
            switch (value) {
                case 0:
                    return SCREEN_DATA_TYPE_QUESTION;
                case 1:
                    return SCREEN_DATA_TYPE_TRIAGE;
                case 2:
                    return SCREEN_DATA_TYPE_IMAGE_POPUP;
                case 3:
                    return SCREEN_DATA_TYPE_MEDIA;
                case 4:
                    return SCREEN_DATA_TYPE_PHARMACY;
                case 5:
                    return SCREEN_DATA_TYPE_GENERIC_POPUP;
                case 6:
                    return SCREEN_DATA_TYPE_VISIT_OVERVIEW;
                case 7:
                    return SCREEN_DATA_TYPE_REVIEW;
                default:
                    return null;
            }
        }
    }
}
