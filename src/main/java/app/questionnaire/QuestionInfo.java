package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings("serial")
public final class QuestionInfo extends
        GeneratedMessageLite<QuestionInfo,
        QuestionInfo.Builder> implements
        MessageLiteOrBuilder {
    private QuestionInfo() {
        title_ = "";
        subtitle_ = "";
        id_ = "";
    }
    private int bitField0_;
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;
    public static final int SUBTITLE_FIELD_NUMBER = 2;
    private String subtitle_;
    public static final int ID_FIELD_NUMBER = 3;
    private String id_;
    public static final int INFO_POPUP_FIELD_NUMBER = 4;
    private InfoPopup infoPopup_;
    public static final int IS_REQUIRED_FIELD_NUMBER = 5;
    private boolean isRequired_;
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<QuestionInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QuestionInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "title_",
                            "subtitle_",
                            "id_",
                            "infoPopup_",
                            "isRequired_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u1009\u0000\u0005\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<QuestionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (QuestionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<QuestionInfo>(DEFAULT_INSTANCE);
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
    @SuppressWarnings("all") private static final QuestionInfo DEFAULT_INSTANCE = new QuestionInfo();
    static {
        GeneratedMessageLite.registerDefaultInstance(QuestionInfo.class, DEFAULT_INSTANCE);
    }
    @SuppressWarnings("all") private static volatile Parser<QuestionInfo> PARSER;
    public static QuestionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public String getTitle() {
        return title_;
    }
    public String getSubtitle() {
        return subtitle_;
    }
    public String getId() {
        return id_;
    }
    public InfoPopup getInfoPopup() {
        return infoPopup_ == null ? InfoPopup.getDefaultInstance() : infoPopup_;
    }
    public boolean hasInfoPopup() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    public boolean getIsRequired() {
        return isRequired_;
    }
}
