// Stand-in for the intake library's gomobile binding (Manager.new_() is native, backed by the Go intake engine, which doesn't load here): a plain engine over the visit's layout, doing what the app's VisitSession and VisitApi call.
package com.zalneza.intakelib.proto.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout (FormSubmission's layout bytes) is JSON: {"screens": [screen], "overview": {"title", "text", "button"}}.
 * A screen is {"id", "title", "kind", "header", "when": {"question", "answer"}} and, by kind:
 * <ul>
 * <li>"question" (the default): "questions": [{"id", "type", "title", "subtitle", "placeholder", "required", "info"}], the type
 * one of free_text, single_entry, multiple_choice, single_select, segmented_control (with "options": [{"id", "text",
 * "type": option | none_of_the_above | other_free_text, "placeholder"}]) and autocomplete (with "add_button" and
 * "source", the search the chooser asks the server);</li>
 * <li>"media": "subtitle" and "sections": [{"id", "title", "required", "multiple", "slots": [{"id", "name", "required",
 * "type": image | video, "tip"}]}];</li>
 * <li>"triage": "text" and "button" (the triage's submit button);</li>
 * <li>"image_popup": "text", "button", "width", "height", "shape";</li>
 * <li>"generic_popup": "content", the popup's text items ({"text", "style"}).</li>
 * </ul>
 * The screens whose "when" holds (the question's answer names the option id or text) are shown in order, then the
 * overview, whose sections are the question and media screens and whose button completes the visit. Answers are kept,
 * served back with their questions and handed to the Client to persist (as JSON); required questions are checked;
 * media answered with local ids get the server's ids once their upload reports them (replaceID).
 * Messages cross as the intake protos' bytes (app.questionnaire and the Wire VisitOverviewScreen), by field number.
 */
public abstract class Manager {
    private Manager() {} // uninstantiable

    /**
     * Empty as gomobile writes it, but in a generated binding, loading this class also runs a
     * static block that loads the native Go library; this stub has no such block.
     */
    public static void touch() {}

    // New returns a new visit manager.
    public static VisitManager new_() {
        // In a gomobile binding, new_ is a native method returning a proxy to a Go-side manager;
        // in this stub it returns a new Java Engine on each call, and the engines share no state.
        return new Engine();
    }

    static final String OVERVIEW = "overview";
    // ScreenData.ScreenDataType numbers
    static final int SCREEN_QUESTION = 0, SCREEN_TRIAGE = 1, SCREEN_IMAGE_POPUP = 2, SCREEN_MEDIA = 3,
            SCREEN_GENERIC_POPUP = 5, SCREEN_OVERVIEW = 6;
    // QuestionData.QuestionDataType numbers
    static final int QUESTION_MULTIPLE_CHOICE = 0, QUESTION_FREE_TEXT = 1, QUESTION_AUTOCOMPLETE = 2,
            QUESTION_MEDIA_SECTION = 3, QUESTION_SINGLE_ENTRY = 4;
    // PatientAnswer.PatientAnswerType numbers
    static final int ANSWER_MULTIPLE_CHOICE = 0, ANSWER_FREE_TEXT = 1, ANSWER_AUTOCOMPLETE = 2, ANSWER_MEDIA_SECTION = 3,
            ANSWER_SINGLE_SELECT = 4, ANSWER_SINGLE_ENTRY = 5, ANSWER_SEGMENTED_CONTROL = 6;
    // QuestionPayload.QuestionConfigType numbers
    static final int CONFIG_SINGLE_SELECT = 1, CONFIG_SEGMENTED_CONTROL = 2, CONFIG_MULTIPLE_CHOICE = 3;
    // ValidationResult.ValidateStatus and ItemId.ItemIdType numbers
    static final int VALID = 1, INVALID = 2, ID_SERVER = 1;

    private static final class Option {
        String id, text, type, placeholder;
    }

    /** One media item of an answer (EntryList.Entry.MediaItem). */
    private static final class Media {
        String link = "", slotId = "", name = "", id = "", thumbnail = "";
        int idType;
    }

    /** A media answer's group of items (EntryList.Entry). */
    private static final class Group {
        String name = "";
        final List<Media> media = new ArrayList<>();
    }

    /** A slot of a media section (MediaSectionConfig.MediaSlot). */
    private static final class Slot {
        String id, name, tip;
        boolean required, video;
    }

    private static final class Question {
        String id, type, title, subtitle, placeholder, addButton, source, info;
        boolean required, multiple;
        final List<Option> options = new ArrayList<>();
        final List<Slot> slots = new ArrayList<>();
        // the answer, as its kind keeps it: text; the chosen options (id, text); the autocomplete entries; media groups
        boolean answered;
        String text;
        final List<String[]> choices = new ArrayList<>();
        final List<String> entries = new ArrayList<>();
        final List<Group> groups = new ArrayList<>();

        int dataType() {
            switch (type) {
                case "free_text": return QUESTION_FREE_TEXT;
                case "single_entry": return QUESTION_SINGLE_ENTRY;
                case "autocomplete": return QUESTION_AUTOCOMPLETE;
                case "media_section": return QUESTION_MEDIA_SECTION;
                default: return QUESTION_MULTIPLE_CHOICE;
            }
        }

        int answerType() {
            switch (type) {
                case "free_text": return ANSWER_FREE_TEXT;
                case "single_entry": return ANSWER_SINGLE_ENTRY;
                case "autocomplete": return ANSWER_AUTOCOMPLETE;
                case "media_section": return ANSWER_MEDIA_SECTION;
                case "single_select": return ANSWER_SINGLE_SELECT;
                case "segmented_control": return ANSWER_SEGMENTED_CONTROL;
                default: return ANSWER_MULTIPLE_CHOICE;
            }
        }

        boolean empty() {
            switch (type) {
                case "free_text":
                case "single_entry":
                    return text == null || text.trim().isEmpty();
                case "autocomplete":
                    return entries.isEmpty();
                case "media_section":
                    for (Slot slot : slots) {
                        if (slot.required && !hasMedia(slot.id)) return true;
                    }
                    return !hasMedia(null);
                default:
                    return choices.isEmpty();
            }
        }

        boolean hasMedia(String slotId) {
            for (Group group : groups) {
                for (Media media : group.media) {
                    if (slotId == null || slotId.equals(media.slotId)) return true;
                }
            }
            return false;
        }

        Option option(String optionId) {
            for (Option option : options) {
                if (option.id.equals(optionId)) return option;
            }
            return null;
        }
    }

    private static final class Screen {
        String id, title, kind, header, subtitle, text, button, shape, whenQuestion, whenAnswer;
        float width, height;
        JsonArray content;
        final List<Question> questions = new ArrayList<>();

        int dataType() {
            switch (kind) {
                case "media": return SCREEN_MEDIA;
                case "triage": return SCREEN_TRIAGE;
                case "image_popup": return SCREEN_IMAGE_POPUP;
                case "generic_popup": return SCREEN_GENERIC_POPUP;
                default: return SCREEN_QUESTION;
            }
        }

        /** Question and media screens are the overview's sections. */
        boolean isSection() {
            return kind.equals("question") || kind.equals("media");
        }
    }

    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** A message's fields by number: each value a String-able ByteString (length-delimited) or a Long (varint). */
    private static Map<Integer, List<Object>> fields(ByteString bytes) throws IOException {
        Map<Integer, List<Object>> fields = new HashMap<>();
        CodedInputStream in = bytes.newCodedInput();
        for (int tag; (tag = in.readTag()) != 0; ) {
            Object value;
            switch (tag & 7) {
                case 0: value = in.readInt64(); break;
                case 2: value = in.readBytes(); break;
                default: in.skipField(tag); continue;
            }
            fields.computeIfAbsent(tag >>> 3, k -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    private static ByteString bytesField(Map<Integer, List<Object>> fields, int number) {
        List<Object> values = fields.get(number);
        return values == null ? ByteString.EMPTY : (ByteString) values.get(values.size() - 1);
    }

    private static String stringField(Map<Integer, List<Object>> fields, int number) {
        return bytesField(fields, number).toStringUtf8();
    }

    private static long intField(Map<Integer, List<Object>> fields, int number) {
        List<Object> values = fields.get(number);
        return values == null ? 0 : (Long) values.get(values.size() - 1);
    }

    private static List<ByteString> repeated(Map<Integer, List<Object>> fields, int number) {
        List<ByteString> list = new ArrayList<>();
        for (Object value : fields.getOrDefault(number, new ArrayList<>())) list.add((ByteString) value);
        return list;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean bool(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static final class Engine implements VisitManager {
        private final List<Screen> screens = new ArrayList<>();
        private final Map<String, Question> questions = new HashMap<>();
        /** Local media ids already replaced by the server's: local id to the uploaded media. */
        private final Map<String, Media> uploaded = new HashMap<>();
        private JsonObject overview = new JsonObject();
        private Client client;

        @Override
        public void init(byte[] bytes, Client clientRef) throws Exception {
            client = clientRef;
            // FormSubmission: 2 = layout
            ByteString layout = bytesField(fields(ByteString.copyFrom(bytes)), 2);
            JsonObject root = JsonParser.parseString(layout.toStringUtf8()).getAsJsonObject();
            if (root.has("overview")) overview = root.getAsJsonObject("overview");
            for (JsonElement s : array(root, "screens")) {
                JsonObject o = s.getAsJsonObject();
                Screen screen = new Screen();
                screen.id = string(o, "id");
                screen.title = string(o, "title");
                screen.kind = o.has("kind") ? string(o, "kind") : "question";
                if (!screen.kind.matches("question|media|triage|image_popup|generic_popup")) {
                    throw new Exception("screen kind '" + screen.kind + "' is not one the visit screens show");
                }
                screen.header = string(o, "header");
                screen.subtitle = string(o, "subtitle");
                screen.text = string(o, "text");
                screen.button = string(o, "button");
                screen.shape = string(o, "shape");
                screen.width = o.has("width") ? o.get("width").getAsFloat() : 0f;
                screen.height = o.has("height") ? o.get("height").getAsFloat() : 0f;
                screen.content = array(o, "content");
                if (o.has("when")) {
                    screen.whenQuestion = string(o.getAsJsonObject("when"), "question");
                    screen.whenAnswer = string(o.getAsJsonObject("when"), "answer");
                }
                for (JsonElement q : array(o, screen.kind.equals("media") ? "sections" : "questions")) {
                    Question question = question(q.getAsJsonObject(), screen.kind.equals("media"));
                    screen.questions.add(question);
                    questions.put(question.id, question);
                }
                screens.add(screen);
            }
        }

        private static Question question(JsonObject o, boolean mediaSection) throws Exception {
            Question question = new Question();
            question.id = string(o, "id");
            question.type = mediaSection ? "media_section" : string(o, "type");
            if (!question.type.matches("free_text|single_entry|multiple_choice|single_select|segmented_control|autocomplete|media_section")) {
                throw new Exception("question type '" + question.type + "' is not one the visit screens show");
            }
            question.title = string(o, "title");
            question.subtitle = string(o, "subtitle");
            question.placeholder = string(o, "placeholder");
            question.addButton = string(o, "add_button");
            question.source = string(o, "source");
            question.info = string(o, "info");
            question.required = bool(o, "required");
            question.multiple = bool(o, "multiple");
            for (JsonElement e : array(o, "options")) {
                Option option = new Option();
                option.id = string(e.getAsJsonObject(), "id");
                option.text = string(e.getAsJsonObject(), "text");
                option.type = e.getAsJsonObject().has("type") ? string(e.getAsJsonObject(), "type") : "option";
                option.placeholder = string(e.getAsJsonObject(), "placeholder");
                question.options.add(option);
            }
            for (JsonElement e : array(o, "slots")) {
                Slot slot = new Slot();
                slot.id = string(e.getAsJsonObject(), "id");
                slot.name = string(e.getAsJsonObject(), "name");
                slot.tip = string(e.getAsJsonObject(), "tip");
                slot.required = bool(e.getAsJsonObject(), "required");
                slot.video = "video".equals(string(e.getAsJsonObject(), "type"));
                question.slots.add(slot);
            }
            return question;
        }

        /** Whether the screen is shown: it has no condition, or its question's answer names the option. */
        private boolean shown(Screen screen) {
            if (screen.whenQuestion == null) return true;
            Question question = questions.get(screen.whenQuestion);
            if (question == null) return false;
            for (String[] choice : question.choices) {
                Option option = question.option(choice[0]);
                if (screen.whenAnswer.equals(choice[0]) || screen.whenAnswer.equals(choice[1])
                        || (option != null && screen.whenAnswer.equals(option.text))) return true;
            }
            return screen.whenAnswer.equals(question.text) || question.entries.contains(screen.whenAnswer);
        }

        private int indexOf(String screenId) throws Exception {
            for (int i = 0; i < screens.size(); i++) {
                if (screens.get(i).id.equals(screenId)) return i;
            }
            if (OVERVIEW.equals(screenId)) return screens.size();
            throw new Exception("no screen '" + screenId + "' in the layout");
        }

        @Override
        public byte[] screen(String s) throws Exception {
            final int index = indexOf(s);
            final Screen screen = index == screens.size() ? null : screens.get(index);
            final byte[] data = screen == null ? overview() : screenData(screen);
            final float progress = screens.isEmpty() ? 1f : (float) index / screens.size();
            // ScreenData: 1 = type, 2 = data, 3 = progress
            return message(out -> {
                out.writeEnum(1, screen == null ? SCREEN_OVERVIEW : screen.dataType());
                out.writeByteArray(2, data);
                out.writeFloat(3, progress);
            });
        }

        private static byte[] screenInfo(Screen screen) throws IOException {
            // ScreenInfo: 1 = id, 2 = title, 3 = is triage screen
            return message(info -> {
                info.writeString(1, screen.id);
                info.writeString(2, screen.title);
                if (screen.kind.equals("triage")) info.writeBool(3, true);
            });
        }

        private static byte[] body(Screen screen) throws IOException {
            // ScreenBody: 1 = text
            return message(body -> body.writeString(1, screen.text));
        }

        private static byte[] screenData(final Screen screen) throws IOException {
            switch (screen.kind) {
                case "media":
                    // MediaScreen: 1 = screen info, 2 = media sections (MediaSectionConfig), 3 = header title, 4 = subtitle
                    return message(out -> {
                        out.writeByteArray(1, screenInfo(screen));
                        for (Question question : screen.questions) out.writeByteArray(2, mediaSection(question));
                        out.writeString(3, screen.header);
                        out.writeString(4, screen.subtitle);
                    });
                case "triage":
                    // ScreenPage: 1 = screen info, 2 = header title, 3 = bottom button title, 4 = body
                    return message(out -> {
                        out.writeByteArray(1, screenInfo(screen));
                        out.writeString(2, screen.header);
                        out.writeString(3, screen.button);
                        out.writeByteArray(4, body(screen));
                    });
                case "image_popup":
                    // ScreenModel: 2 = body, 3 = width, 4 = height, 5 = shape type, 6 = title (its button)
                    return message(out -> {
                        out.writeByteArray(2, body(screen));
                        out.writeFloat(3, screen.width);
                        out.writeFloat(4, screen.height);
                        out.writeString(5, screen.shape);
                        out.writeString(6, screen.button);
                    });
                case "generic_popup":
                    // ScreenLayout: 2 = content (the text items' JSON)
                    return message(out -> out.writeByteArray(2, screen.content.toString().getBytes(StandardCharsets.UTF_8)));
                default:
                    // QuestionScreen: 1 = questions (QuestionData: 1 = type, 2 = data), 2 = screen info, 3 = header title
                    return message(out -> {
                        for (Question question : screen.questions) {
                            final byte[] data = questionData(question);
                            out.writeByteArray(1, message(q -> {
                                q.writeEnum(1, question.dataType());
                                q.writeByteArray(2, data);
                            }));
                        }
                        out.writeByteArray(2, screenInfo(screen));
                        out.writeString(3, screen.header);
                    });
            }
        }

        private static byte[] questionInfo(Question question) throws IOException {
            // QuestionInfo: 1 = title, 2 = subtitle, 3 = id, 4 = info popup (InfoPopup: 2 = text), 5 = required
            return message(info -> {
                info.writeString(1, question.title);
                info.writeString(2, question.subtitle);
                info.writeString(3, question.id);
                if (!question.info.isEmpty()) info.writeByteArray(4, message(popup -> popup.writeString(2, question.info)));
                info.writeBool(5, question.required);
            });
        }

        private static byte[] questionData(final Question question) throws IOException {
            switch (question.type) {
                case "free_text":
                case "single_entry":
                    // FreeTextQuestion and SingleEntryQuestion: 1 = placeholder, 2 = question info, 3 = answer
                    // (FreeTextAnswer and TextAnswer: 1 = text)
                    return message(out -> {
                        out.writeString(1, question.placeholder);
                        out.writeByteArray(2, questionInfo(question));
                        if (question.answered) out.writeByteArray(3, answerData(question));
                    });
                case "autocomplete":
                    // QuestionForm: 1 = question info, 4 = add button text, 6 = placeholder, 7 = answer (Answers),
                    // 8 = params (map entries: 1 = key, 2 = value)
                    return message(out -> {
                        out.writeByteArray(1, questionInfo(question));
                        out.writeString(4, question.addButton);
                        out.writeString(6, question.placeholder);
                        if (question.answered) out.writeByteArray(7, answerData(question));
                        out.writeByteArray(8, message(entry -> {
                            entry.writeString(1, "source");
                            entry.writeString(2, question.source);
                        }));
                    });
                default:
                    // QuestionPayload: 1 = potential answers (1 = text, 2 = type, 3 = id, 5 = placeholder), 2 = question
                    // info, 3 = config, 5 = answer (PatientAnswer)
                    return message(out -> {
                        for (Option option : question.options) {
                            out.writeByteArray(1, message(o -> {
                                o.writeString(1, option.text);
                                o.writeEnum(2, option.type.equals("none_of_the_above") ? 1 : option.type.equals("other_free_text") ? 2 : 0);
                                o.writeString(3, option.id);
                                o.writeString(5, option.placeholder);
                            }));
                        }
                        out.writeByteArray(2, questionInfo(question));
                        out.writeEnum(3, question.type.equals("single_select") ? CONFIG_SINGLE_SELECT
                                : question.type.equals("segmented_control") ? CONFIG_SEGMENTED_CONTROL : CONFIG_MULTIPLE_CHOICE);
                        if (question.answered) out.writeByteArray(5, patientAnswer(question));
                    });
            }
        }

        private static byte[] mediaSection(final Question question) throws IOException {
            // MediaSectionConfig: 1 = question info, 2 = slots (1 = name, 2 = required, 3 = tip, 10 = id, 11 = type:
            // 1 image, 2 video), 3 = allows multiple sections, 6 = answer (EntryList)
            return message(out -> {
                out.writeByteArray(1, questionInfo(question));
                for (Slot slot : question.slots) {
                    out.writeByteArray(2, message(s -> {
                        s.writeString(1, slot.name);
                        s.writeBool(2, slot.required);
                        s.writeString(3, slot.tip);
                        s.writeString(10, slot.id);
                        s.writeEnum(11, slot.video ? 2 : 1);
                    }));
                }
                out.writeBool(3, question.multiple);
                if (question.answered) out.writeByteArray(6, answerData(question));
            });
        }

        /** The answer's own message, as PatientAnswer.data carries it. */
        private static byte[] answerData(final Question question) throws IOException {
            switch (question.answerType()) {
                case ANSWER_FREE_TEXT:
                case ANSWER_SINGLE_ENTRY:
                    // FreeTextAnswer, TextAnswer: 1 = text
                    return message(out -> out.writeString(1, question.text));
                case ANSWER_AUTOCOMPLETE:
                    // Answers: 1 = answers
                    return message(out -> {
                        for (String entry : question.entries) out.writeString(1, entry);
                    });
                case ANSWER_MEDIA_SECTION:
                    // EntryList: 1 = entries (1 = name, 2 = media: 1 = link, 2 = slot id, 3 = name, 4 = id (ItemId: 1 = id,
                    // 2 = type), 5 = thumbnail link)
                    return message(out -> {
                        for (Group group : question.groups) {
                            out.writeByteArray(1, message(g -> {
                                g.writeString(1, group.name);
                                for (Media media : group.media) {
                                    g.writeByteArray(2, message(m -> {
                                        m.writeString(1, media.link);
                                        m.writeString(2, media.slotId);
                                        m.writeString(3, media.name);
                                        m.writeByteArray(4, message(id -> {
                                            id.writeString(1, media.id);
                                            id.writeEnum(2, media.idType);
                                        }));
                                        m.writeString(5, media.thumbnail);
                                    }));
                                }
                            }));
                        }
                    });
                case ANSWER_MULTIPLE_CHOICE:
                    // PatientAnswerSet: 1 = selections (1 = potential answer id, 2 = text)
                    return message(out -> {
                        for (String[] choice : question.choices) {
                            out.writeByteArray(1, message(c -> {
                                c.writeString(1, choice[0]);
                                c.writeString(2, choice[1]);
                            }));
                        }
                    });
                default:
                    // AnswerChoice, SegmentedControlAnswer: 1 = potential answer id, 2 = text
                    return message(out -> {
                        if (!question.choices.isEmpty()) {
                            out.writeString(1, question.choices.get(0)[0]);
                            out.writeString(2, question.choices.get(0)[1]);
                        }
                    });
            }
        }

        private static byte[] patientAnswer(final Question question) throws IOException {
            final byte[] data = answerData(question);
            // PatientAnswer: 1 = type, 2 = data
            return message(out -> {
                out.writeEnum(1, question.answerType());
                out.writeByteArray(2, data);
            });
        }

        private byte[] overview() throws IOException {
            // VisitOverviewScreen: 1 = id, 2 = header (1 = title), 3 = text, 4 = bottom button (1 = text, 2 = tap link),
            // 5 = sections (1 = tap link, 2 = name, 3 = filled state: 1 filled, 2 unfilled; 5 = enabled state: 1 enabled)
            return message(out -> {
                out.writeString(1, OVERVIEW);
                out.writeByteArray(2, message(header -> header.writeString(1, string(overview, "title"))));
                out.writeString(3, string(overview, "text"));
                out.writeByteArray(4, message(button -> {
                    button.writeString(1, string(overview, "button"));
                    button.writeString(2, "intake:///action/complete_visit/");
                }));
                for (final Screen screen : screens) {
                    if (!screen.isSection() || !shown(screen)) continue;
                    out.writeByteArray(5, message(section -> {
                        section.writeString(1, "intake:///action/view_visit_screen/?screen_id=" + screen.id);
                        section.writeString(2, screen.title);
                        section.writeEnum(3, missing(screen) == null && answered(screen) ? 1 : 2);
                        section.writeEnum(5, 1);
                    }));
                }
            });
        }

        private static boolean answered(Screen screen) {
            for (Question question : screen.questions) {
                if (question.answered) return true;
            }
            return screen.questions.isEmpty();
        }

        /** The first required question of the screen left without an answer. */
        private static Question missing(Screen screen) {
            for (Question question : screen.questions) {
                if (question.required && question.empty()) return question;
            }
            return null;
        }

        private static byte[] validation(final Question missing) throws IOException {
            // ValidationResult: 1 = status, 2 = message
            return message(out -> {
                out.writeEnum(1, missing == null ? VALID : INVALID);
                if (missing != null) out.writeString(2, "Please answer: " + missing.title);
            });
        }

        @Override
        public byte[] computeNextScreen(String currentScreenID) throws Exception {
            int next = currentScreenID.isEmpty() ? 0 : Math.min(indexOf(currentScreenID) + 1, screens.size());
            while (next < screens.size() && !shown(screens.get(next))) next++;
            final int index = next;
            // ScreenRef: 1 = type, 2 = id
            return message(out -> {
                out.writeEnum(1, index == screens.size() ? SCREEN_OVERVIEW : screens.get(index).dataType());
                out.writeString(2, index == screens.size() ? OVERVIEW : screens.get(index).id);
            });
        }

        @Override
        public byte[] computeLayoutStatus() throws Exception {
            // A gomobile proxy forwards this call into the Go engine; in this stub it always
            // throws, as set, endEditMode and startEditModeWithQuestion below also do.
            throw new Exception("computeLayoutStatus is not served by this stand-in");
        }

        @Override
        public byte[] validateScreen(String s) throws Exception {
            int index = indexOf(s);
            return index == screens.size() ? validateRequirementsInLayout() : validation(missing(screens.get(index)));
        }

        @Override
        public byte[] validateRequirementsInLayout() throws Exception {
            for (Screen screen : screens) {
                Question missing = shown(screen) ? missing(screen) : null;
                if (missing != null) return validation(missing);
            }
            return validation(null);
        }

        @Override
        public void setAnswerForQuestion(String s, byte[] bytes) throws Exception {
            final Question question = questions.get(s);
            if (question == null) throw new Exception("no question '" + s + "' in the layout");
            // PatientAnswer: 1 = type, 2 = data
            Map<Integer, List<Object>> answer = fields(ByteString.copyFrom(bytes));
            int type = (int) intField(answer, 1);
            if (type != question.answerType()) {
                throw new Exception("answer type " + type + " does not fit the " + question.type + " question '" + s + "'");
            }
            Map<Integer, List<Object>> data = fields(bytesField(answer, 2));
            question.choices.clear();
            question.entries.clear();
            question.groups.clear();
            switch (type) {
                case ANSWER_FREE_TEXT:
                case ANSWER_SINGLE_ENTRY:
                    question.text = stringField(data, 1);
                    break;
                case ANSWER_AUTOCOMPLETE:
                    for (ByteString entry : repeated(data, 1)) question.entries.add(entry.toStringUtf8());
                    break;
                case ANSWER_MEDIA_SECTION:
                    for (ByteString g : repeated(data, 1)) {
                        Map<Integer, List<Object>> groupFields = fields(g);
                        Group group = new Group();
                        group.name = stringField(groupFields, 1);
                        for (ByteString m : repeated(groupFields, 2)) {
                            Map<Integer, List<Object>> mediaFields = fields(m);
                            Map<Integer, List<Object>> id = fields(bytesField(mediaFields, 4));
                            Media media = new Media();
                            media.link = stringField(mediaFields, 1);
                            media.slotId = stringField(mediaFields, 2);
                            media.name = stringField(mediaFields, 3);
                            media.id = stringField(id, 1);
                            media.idType = (int) intField(id, 2);
                            media.thumbnail = stringField(mediaFields, 5);
                            Media server = uploaded.get(media.id);
                            group.media.add(server == null ? media : uploadedAs(media, server));
                        }
                        group.media.removeIf(media -> media.link.isEmpty() && media.id.isEmpty());
                        if (!group.media.isEmpty()) question.groups.add(group);
                    }
                    break;
                case ANSWER_MULTIPLE_CHOICE:
                    for (ByteString selection : repeated(data, 1)) {
                        Map<Integer, List<Object>> choice = fields(selection);
                        question.choices.add(new String[] {stringField(choice, 1), stringField(choice, 2)});
                    }
                    break;
                default:
                    if (!stringField(data, 1).isEmpty()) question.choices.add(new String[] {stringField(data, 1), stringField(data, 2)});
            }
            question.answered = true;
            persist(question);
        }

        private static Media uploadedAs(Media local, Media server) {
            Media media = new Media();
            media.slotId = local.slotId;
            media.name = local.name;
            media.id = server.id;
            media.idType = ID_SERVER;
            media.link = server.link;
            media.thumbnail = server.thumbnail;
            return media;
        }

        /** Hands the answer to the client as JSON: the question, its kind and the answer in plain values. */
        private void persist(Question question) throws Exception {
            JsonObject json = new JsonObject();
            json.addProperty("question_id", question.id);
            json.addProperty("type", question.type);
            json.addProperty("title", question.title);
            switch (question.answerType()) {
                case ANSWER_FREE_TEXT:
                case ANSWER_SINGLE_ENTRY:
                    json.addProperty("text", question.text);
                    break;
                case ANSWER_AUTOCOMPLETE:
                    JsonArray entries = new JsonArray();
                    for (String entry : question.entries) entries.add(entry);
                    json.add("answers", entries);
                    break;
                case ANSWER_MEDIA_SECTION:
                    JsonArray media = new JsonArray();
                    for (Group group : question.groups) {
                        for (Media item : group.media) {
                            JsonObject m = new JsonObject();
                            m.addProperty("slot_id", item.slotId);
                            m.addProperty("name", item.name);
                            m.addProperty("media_id", item.idType == ID_SERVER ? item.id : "");
                            m.addProperty("url", item.link);
                            m.addProperty("thumbnail_url", item.thumbnail);
                            m.addProperty("type", slotIsVideo(question, item.slotId) ? "video" : "image");
                            media.add(m);
                        }
                    }
                    json.add("media", media);
                    break;
                default:
                    // each chosen option's id with its text (an "other" option's typed text, else the option's)
                    JsonArray choices = new JsonArray();
                    for (String[] choice : question.choices) {
                        Option option = question.option(choice[0]);
                        JsonObject c = new JsonObject();
                        c.addProperty("id", choice[0]);
                        c.addProperty("text", !choice[1].isEmpty() || option == null ? choice[1] : option.text);
                        choices.add(c);
                    }
                    json.add("potential_answers", choices);
            }
            final byte[] answer = json.toString().getBytes(StandardCharsets.UTF_8);
            // ClientAnswer: 1 = type, 2 = answer JSON, 3 = question id
            client.persistAnswerForQuestion(message(out -> {
                out.writeEnum(1, question.dataType());
                out.writeByteArray(2, answer);
                out.writeString(3, question.id);
            }));
        }

        private static boolean slotIsVideo(Question question, String slotId) {
            for (Slot slot : question.slots) {
                if (slot.id.equals(slotId)) return slot.video;
            }
            return false;
        }

        @Override
        public void set(byte[] bytes) throws Exception {
            throw new Exception("set is not served by this stand-in");
        }

        /** A media item's local id [s] gets the server's media (ReplaceIdRequest: 2 = MediaUploadResponse: 1 = id, 2 = url, 3 = thumbnail url). */
        @Override
        public void replaceID(String s, byte[] bytes) throws Exception {
            Map<Integer, List<Object>> upload = fields(bytesField(fields(ByteString.copyFrom(bytes)), 2));
            Media server = new Media();
            server.id = stringField(upload, 1);
            server.link = stringField(upload, 2);
            server.thumbnail = stringField(upload, 3);
            uploaded.put(s, server);
            for (Question question : questions.values()) {
                boolean replaced = false;
                for (Group group : question.groups) {
                    for (int i = 0; i < group.media.size(); i++) {
                        if (group.media.get(i).id.equals(s)) {
                            group.media.set(i, uploadedAs(group.media.get(i), server));
                            replaced = true;
                        }
                    }
                }
                if (replaced) persist(question);
            }
        }

        @Override
        public void endEditMode(long numWeeksAgo) throws Exception {
            throw new Exception("edit mode is not served by this stand-in");
        }

        @Override
        public byte[] startEditModeWithQuestion(String s) throws Exception {
            throw new Exception("edit mode is not served by this stand-in");
        }
    }
}
