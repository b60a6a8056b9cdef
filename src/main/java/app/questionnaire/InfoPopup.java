package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InfoPopup extends
        GeneratedMessageLite<InfoPopup,
        InfoPopup.Builder> implements
        MessageLiteOrBuilder {
    private InfoPopup() {
        images_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        text_ = "";
    }
    public static final int IMAGES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Image2> images_;
    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_;
    public final static class Image2 extends
            com.google.protobuf.GeneratedMessageLite<
                    Image2,
                    Image2.Builder> implements
            MessageLiteOrBuilder {
        private Image2() {
            imageLink_ = "";
            caption_ = "";
        }
        public static final int IMAGE_LINK_FIELD_NUMBER = 1;
        private String imageLink_;
        public static final int ASPECT_RATIO_FIELD_NUMBER = 2;
        private float aspectRatio_;
        public static final int CAPTION_FIELD_NUMBER = 3;
        private String caption_;
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Image2,
                        InfoPopup.Image2.Builder> implements
                MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Image2();
                }
                case NEW_BUILDER: {
                    return new Image2.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "imageLink_",
                            "aspectRatio_",
                            "caption_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0001\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info,
                            objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Image2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Image2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<Image2>(DEFAULT_INSTANCE);}}}
                    return parser;}
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;}
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
            }
            throw null;
        }
        private static final Image2 DEFAULT_INSTANCE = new Image2();
        static {
            GeneratedMessageLite.registerDefaultInstance(Image2.class, DEFAULT_INSTANCE);
        }
        private static volatile Parser<Image2> PARSER;
        public float getAspectRatio() {
            return aspectRatio_;
        }
        public String getCaption() {
            return caption_;
        }
        public String getImageLink() {
            return imageLink_;
        }
    }
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<InfoPopup, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InfoPopup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "images_",
                            InfoPopup.Image2.class,
                            "text_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<InfoPopup> parser = PARSER;
                if (parser == null) {
                    synchronized (InfoPopup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<InfoPopup>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;}
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;}
            case SET_MEMOIZED_IS_INITIALIZED:
                break;}
        throw null;
    }
    private static final InfoPopup DEFAULT_INSTANCE = new InfoPopup();
    static {
        GeneratedMessageLite.registerDefaultInstance(InfoPopup.class, DEFAULT_INSTANCE);
    }
    private static volatile Parser<InfoPopup> PARSER;
    public static InfoPopup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public java.util.List<InfoPopup.Image2> getImagesList() {
        return images_;
    }
    public String getText() {
        return text_;
    }
}
