package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * An image popup screen: the body text, the image's size and link, and the title its button
 * carries. Field numbers as the schema's Wire ImagePopupScreen has them.
 */
public final class ScreenModel extends GeneratedMessageLite<ScreenModel, ScreenModel.ScreenModelBuilder> implements MessageLiteOrBuilder {
    private static final ScreenModel DEFAULT_INSTANCE;
    private static volatile Parser<ScreenModel> PARSER = null;
    public static final int BODY_FIELD_NUMBER = 2;
    public static final int WIDTH_FIELD_NUMBER = 3;
    public static final int HEIGHT_FIELD_NUMBER = 4;
    public static final int SHAPE_TYPE_FIELD_NUMBER = 5;
    public static final int TITLE_FIELD_NUMBER = 6;
    private ScreenBody body_;
    private float width_;
    private float height_;
    private String shapeType_ = "";
    private String title_ = "";

    public static final class ScreenModelBuilder extends GeneratedMessageLite.Builder<ScreenModel, ScreenModelBuilder> implements MessageLiteOrBuilder {
        private ScreenModelBuilder() {
            super(ScreenModel.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScreenModel();
            case NEW_BUILDER:
                return new ScreenModelBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0002\u0006\u0005\u0000\u0000\u0000\u0002\u0009\u0003\u0001\u0004\u0001\u0005\u0208\u0006\u0208", new Object[]{"body_", "width_", "height_", "shapeType_", "title_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ScreenModel> parser = PARSER;
                if (parser == null) {
                    synchronized (ScreenModel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ScreenModel>(DEFAULT_INSTANCE);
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

    public static ScreenModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScreenModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ScreenModel defaultInstance = new ScreenModel();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScreenModel.class, defaultInstance);
    }

    private ScreenModel() {
    }

    /**
     * The body under the image; the default body when the screen has none.
     */
    public ScreenBody getBody() {
        return this.body_ == null ? ScreenBody.getDefaultInstance() : this.body_;
    }

    public float getWidth() {
        return this.width_;
    }

    public float getHeight() {
        return this.height_;
    }

    /**
     * The image's link, from which the popup's image request is made.
     */
    public String getShapeType() {
        return this.shapeType_;
    }

    /**
     * The title of the popup's button, which advances the visit.
     */
    public String getTitle() {
        return this.title_;
    }
}
