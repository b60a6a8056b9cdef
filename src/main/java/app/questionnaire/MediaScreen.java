package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class MediaScreen extends
        com.google.protobuf.GeneratedMessageLite<
                MediaScreen, MediaScreen.Builder> implements
        MessageLiteOrBuilder {
    private MediaScreen() {
    }

    public static MediaScreen parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getContentHeaderSubtitle() {
        return contentHeaderSubtitle_;
    }

    public String getContentHeaderTitle() {
        return contentHeaderTitle_;
    }

    public List<MediaSectionConfig> getMediaSectionConfigsList() {
        return mediaQuestions_;
    }

    public ScreenInfo getScreenInfo() {
        ScreenInfo screenInfo = screenInfo_;
        return screenInfo == null ? ScreenInfo.getDefaultInstance() : screenInfo;
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MediaScreen();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "screenInfo_",
                        "mediaQuestions_",
                        MediaSectionConfig.class,
                        "contentHeaderTitle_",
                        "contentHeaderSubtitle_",
                        "contentHeaderInfoPopup_",
                        "bottomContainer_",
                };
                String info = "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b\u0003\u0208\u0004\u0208\u0005\u1009\u0001\u0006\u1009\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MediaScreen> parser = PARSER;
                if (parser == null) {
                    synchronized (MediaScreen.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw new NullPointerException();
    }

    private static final MediaScreen DEFAULT_INSTANCE;

    static {
        MediaScreen defaultInstance = new MediaScreen();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                MediaScreen.class, defaultInstance);
    }

    private static volatile Parser<MediaScreen> PARSER;
    public static final int SCREEN_INFO_FIELD_NUMBER = 1;
    private ScreenInfo screenInfo_;
    public static final int MEDIA_QUESTIONS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<MediaSectionConfig> mediaQuestions_ =
            com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    public static final int CONTENT_HEADER_TITLE_FIELD_NUMBER = 3;
    private String contentHeaderTitle_ = "";
    public static final int CONTENT_HEADER_SUBTITLE_FIELD_NUMBER = 4;
    private String contentHeaderSubtitle_ = "";
    public static final int CONTENT_HEADER_INFO_POPUP_FIELD_NUMBER = 5;
    private InfoPopup contentHeaderInfoPopup_;
    public static final int BOTTOM_CONTAINER_FIELD_NUMBER = 6;
    private BottomContainer bottomContainer_;
    private int bitField0_;


    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MediaScreen, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final class BottomContainer extends
            com.google.protobuf.GeneratedMessageLite<
                    BottomContainer, BottomContainer.Builder> implements
            MessageLiteOrBuilder {
        private BottomContainer() {
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BottomContainer();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "imageLink_",
                            "text_",
                    };
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BottomContainer> parser = PARSER;
                    if (parser == null) {
                        synchronized (BottomContainer.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
            }
            throw new NullPointerException();
        }

        private static final BottomContainer DEFAULT_INSTANCE;

        static {
            BottomContainer defaultInstance = new BottomContainer();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BottomContainer.class, defaultInstance);
        }

        private static volatile Parser<BottomContainer> PARSER;
        public static final int IMAGE_LINK_FIELD_NUMBER = 1;
        private String imageLink_ = "";
        public static final int TEXT_FIELD_NUMBER = 2;
        private String text_ = "";

        /**
         * Builder for {@link MediaScreen.BottomContainer}.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BottomContainer, Builder> implements
                MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }
}
