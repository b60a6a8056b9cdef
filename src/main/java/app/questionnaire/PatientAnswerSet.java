package app.questionnaire;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class PatientAnswerSet extends com.google.protobuf.GeneratedMessageLite<PatientAnswerSet, PatientAnswerSet.PatientAnswerSetBuilder> implements MessageLiteOrBuilder {
    public static final int ANSWER_SELECTIONS_FIELD_NUMBER = 1;
    private static final PatientAnswerSet DEFAULT_INSTANCE;
    private static volatile Parser<PatientAnswerSet> PARSER;
    private com.google.protobuf.Internal.ProtobufList<AnswerSelection> answerSelections_ = GeneratedMessageLite.emptyProtobufList();

    public static final class AnswerSelection extends com.google.protobuf.GeneratedMessageLite<AnswerSelection, AnswerSelection.AnswerSelectionBuilder> implements MessageLiteOrBuilder {
        private static final AnswerSelection DEFAULT_INSTANCE;
        private static volatile Parser<AnswerSelection> PARSER = null;
        public static final int POTENTIAL_ANSWER_ID_FIELD_NUMBER = 1;
        public static final int TEXT_FIELD_NUMBER = 2;
        private String potentialAnswerId_ = "";
        private String text_ = "";

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerSelection();
                case NEW_BUILDER:
                    return new AnswerSelectionBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"potentialAnswerId_", "text_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Parser is created lazily with double-checked locking.
                    Parser<AnswerSelection> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerSelection.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AnswerSelection>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                default:
                    throw null;
            }
        }

        public static AnswerSelectionBuilder newBuilder() {
            return (AnswerSelectionBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        static {
            AnswerSelection answerSelection = new AnswerSelection();
            DEFAULT_INSTANCE = answerSelection;
            GeneratedMessageLite.registerDefaultInstance(AnswerSelection.class, answerSelection);
        }

        private AnswerSelection() {
        }

        public String getPotentialAnswerId() {
            return this.potentialAnswerId_;
        }

        private void setPotentialAnswerId(String value) {
            value.getClass();
            this.potentialAnswerId_ = value;
        }

        public String getText() {
            return this.text_;
        }

        private void setText(String value) {
            value.getClass();
            this.text_ = value;
        }

        public static final class AnswerSelectionBuilder extends GeneratedMessageLite.Builder<AnswerSelection, AnswerSelectionBuilder> implements MessageLiteOrBuilder {
            private AnswerSelectionBuilder() {
                super(AnswerSelection.DEFAULT_INSTANCE);
            }

            public AnswerSelectionBuilder setPotentialAnswerId(String value) {
                copyOnWrite();
                this.instance.setPotentialAnswerId(value);
                return this;
            }

            public AnswerSelectionBuilder setText(String value) {
                copyOnWrite();
                this.instance.setText(value);
                return this;
            }
        }
    }

    private void addAllAnswerSelections(Iterable<? extends AnswerSelection> value) {
        ensureAnswerSelectionsMutable();
        AbstractMessageLite.addAll(value, this.answerSelections_);
    }

    private void ensureAnswerSelectionsMutable() {
        com.google.protobuf.Internal.ProtobufList<AnswerSelection> tmp = this.answerSelections_;
        if (!tmp.isModifiable()) {
            this.answerSelections_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final class PatientAnswerSetBuilder extends GeneratedMessageLite.Builder<PatientAnswerSet, PatientAnswerSetBuilder> implements MessageLiteOrBuilder {
        private PatientAnswerSetBuilder() {
            super(PatientAnswerSet.DEFAULT_INSTANCE);
        }

        public PatientAnswerSetBuilder addAllAnswerSelections(Iterable<? extends AnswerSelection> value) {
            copyOnWrite();
            this.instance.addAllAnswerSelections(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PatientAnswerSet();
            case NEW_BUILDER:
                return new PatientAnswerSetBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"answerSelections_", AnswerSelection.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Parser is created lazily with double-checked locking.
                Parser<PatientAnswerSet> parser = PARSER;
                if (parser == null) {
                    synchronized (PatientAnswerSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PatientAnswerSet>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static PatientAnswerSetBuilder newBuilder() {
        return (PatientAnswerSetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        PatientAnswerSet patientAnswerSet = new PatientAnswerSet();
        DEFAULT_INSTANCE = patientAnswerSet;
        GeneratedMessageLite.registerDefaultInstance(PatientAnswerSet.class, patientAnswerSet);
    }

    private PatientAnswerSet() {
    }

    public List<AnswerSelection> getAnswerSelectionsList() {
        return this.answerSelections_;
    }

    public static PatientAnswerSet fromByteString(ByteString data) throws InvalidProtocolBufferException {
        return (PatientAnswerSet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
