package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A generic popup screen: its content is the JSON list of the popup's view items (bytes, field 2,
 * as the schema's Wire GenericPopupScreen has it as view_data_json).
 */
public final class ScreenLayout extends GeneratedMessageLite<ScreenLayout, ScreenLayout.ScreenLayoutBuilder> implements MessageLiteOrBuilder {
    private static final ScreenLayout DEFAULT_INSTANCE;
    private static volatile Parser<ScreenLayout> PARSER = null;
    public static final int CONTENT_FIELD_NUMBER = 2;
    private ByteString content_ = ByteString.EMPTY;

    public static final class ScreenLayoutBuilder extends GeneratedMessageLite.Builder<ScreenLayout, ScreenLayoutBuilder> implements MessageLiteOrBuilder {
        private ScreenLayoutBuilder() {
            super(ScreenLayout.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenLayout();
            case NEW_BUILDER:
                return new ScreenLayoutBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\n", new Object[]{"content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ScreenLayout> parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenLayout.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ScreenLayout>(DEFAULT_INSTANCE);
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

    public static ScreenLayout parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScreenLayout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ScreenLayout defaultInstance = new ScreenLayout();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScreenLayout.class, defaultInstance);
    }

    private ScreenLayout() {
    }

    /**
     * The JSON of the popup's view items, as UTF-8 bytes.
     */
    public ByteString getContent() {
        return this.content_;
    }
}
