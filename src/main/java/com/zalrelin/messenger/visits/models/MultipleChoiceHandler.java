/*
 * Builds a multiple-choice question view and turns its checked rows back into a serialized patient
 * answer. The view has one checkable row per potential answer, optionally split under section
 * headers. Buttons are tracked by answer type, and one shared listener per type enforces the rules
 * between them: checking a plain or free-text option clears none-of-the-above, while checking
 * none-of-the-above clears every other row. A checked free-text option shows a group of text
 * fields just below its row, and each group's field values are kept in a list in field order.
 * buildAnswer and isValid read only the buttons built by the latest createView, and onDestroyView
 * drops every view reference.
 */
package com.zalrelin.messenger.visits.models;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.common.collect.ImmutableList;
import com.google.protobuf.MessageLite;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import app.visit.screens.VisitQuestionModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.questionnaire.InfoPopup;
import app.questionnaire.PatientAnswer;
import app.questionnaire.PatientAnswerSet;
import app.questionnaire.QuestionPayload;

import app.binding.MultichoiceConfigBinding;
import app.binding.MultichoiceQuestionBinding;
import app.binding.VisitMultichoiceFreeTextBinding;
import app.binding.VisitMultichoiceOtherParentBinding;
import app.binding.VisitQuestionSectionBinding;

/**
 * Subclasses change the row layout, the check rules, the add-another behaviour and the answer
 * encoding through the protected hooks.
 */
public class MultipleChoiceHandler implements MultipleChoiceQuestionModel.QuestionHandler {
    /**
     * Question being shown; its saved patient answer is replayed each time createView runs.
     */
    private final QuestionPayload question;
    /**
     * Every option button built by addOptions, keyed by answer type. All three lists exist from
     * construction so uncheckType, isValid and buildAnswer can read them before any view exists,
     * and onDestroyView empties them.
     */
    private final Map<QuestionPayload.PotentialAnswer.PotentialAnswerType, List<Checkable>> checkablesByType =
            new HashMap<>();
    /**
     * One listener per answer type, shared by every button of that type and kept across views.
     */
    private Map<QuestionPayload.PotentialAnswer.PotentialAnswerType, CompoundButton.OnCheckedChangeListener>
            listenersByType = new HashMap<>();
    /**
     * Holds the option rows and the free-text groups inserted after them; null after
     * onDestroyView.
     */
    private ViewGroup optionsContainer;
    /**
     * True only while createView replays a saved answer, so listeners skip focus, keyboard and the
     * blank starter field.
     */
    private boolean restoringAnswer;

    public MultipleChoiceHandler(QuestionPayload question) {
        this.question = question;
        this.checkablesByType.put(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE,
                new ArrayList<Checkable>());
        this.checkablesByType.put(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OPTION, new ArrayList<Checkable>());
        this.checkablesByType.put(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT,
                new ArrayList<Checkable>());
        // Checking none-of-the-above clears every row of all three types, itself included.
        // Unchecking free-text buttons this way also closes their text groups through their own
        // listener.
        listenersByType.put(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OPTION);
                    uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT);
                    uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE);
                }
                // The loop above also unchecked this very button, so this puts it back to the
                // state the user chose.
                buttonView.setChecked(isChecked);
            }
        });
        listenersByType.put(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OPTION, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onOptionCheckedChanged(buttonView, isChecked);
            }
        });
        // Free-text rows apply the same rule as plain options and then show or hide their text
        // group.
        listenersByType.put(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleFreeTextGroup(buttonView, isChecked);
            }
        });
    }

    /**
     * Text of each free-text field per group, in the same order as the fields inside that group;
     * empty fields hold null or an empty string.
     */
    private Map<ViewGroup, List<String>> freeTextValuesByGroup = new HashMap<>();

    @Override
    public View createView(Context context, final LayoutInflater inflater, ViewGroup parent) {
        MultichoiceQuestionBinding binding = MultichoiceQuestionBinding.inflate(inflater, parent, false);
        binding.valueView.setText(question.getQuestionInfo().getTitle());
        VisitQuestionModel.bindText(question.getQuestionInfo(), binding.titleView);
        final ViewGroup container = (ViewGroup) inflater.inflate(R.layout.visit_multichoice_parent, parent, false);
        optionsContainer = container;
        // Each group takes the next getCount() answers in list order; without groups every answer
        // is listed flat.
        boolean hasGroups = question.getGroupsList() != null && !question.getGroupsList().isEmpty();
        final int count = question.getPotentialAnswersList().size();
        if (hasGroups) {
            int index = 0;
            for (QuestionPayload.QuestionGroup group : question.getGroupsList()) {
                addSectionHeader(inflater, group, container);
                int end = Math.min(index + group.getCount(), count);
                // Both ends are clamped to the answer count, e.g. five answers with group counts
                // 2, 4 and 1 give subList(0,2), subList(2,5) and an empty subList(5,5).
                List<QuestionPayload.PotentialAnswer> groupAnswers = question.getPotentialAnswersList().subList(Math.min(index, end), end);
                addOptions(inflater, container, groupAnswers);
                index += group.getCount();
            }
        } else {
            addOptions(inflater, container, question.getPotentialAnswersList());
        }
        // Replays each saved selection by checking matching buttons, which fires the normal
        // listeners and rebuilds the free-text groups.
        if (question.getPatientAnswer() != null) {
            restoringAnswer = true;
            List<SelectedOption> options = parseAnswer(question.getPatientAnswer());
            for (List<Checkable> checkables : checkablesByType.values()) {
                for (Checkable checkable : checkables) {
                    // The tag was set to the button's PotentialAnswer in addOptions.
                    restoreSelection((CompoundButton) checkable, (QuestionPayload.PotentialAnswer) ((View) checkable).getTag(), options);
                }
            }
            restoringAnswer = false;
        }

        ViewGroup root = (ViewGroup) binding.getRoot();
        root.addView(container);
        return root;
    }

    /**
     * Text group for each free-text button. It stays here while the button is unchecked, so
     * rechecking shows the same fields and values again.
     */
    private Map<View, ViewGroup> freeTextGroupsByButton = new HashMap<>();

    /**
     * Runs the option rule, then removes the button's text group from the layout or inserts it,
     * creating it on first check.
     */
    private void toggleFreeTextGroup(CompoundButton buttonView, boolean isChecked) {
        // Read once up front; during a restore nothing is focused, the keyboard is left alone and
        // no blank field is added.
        boolean fromRestore = restoringAnswer;
        boolean focus = !fromRestore;
        onOptionCheckedChanged(buttonView, isChecked);
        ViewGroup group = freeTextGroupsByButton.get(buttonView);
        if (!isChecked) {
            if (group == null) {
                return;
            }
            // Lets ancestor layouts animate their size change as the group disappears.
            enableParentTransitions(optionsContainer, LayoutTransition.CHANGE_DISAPPEARING);
            if (!fromRestore) {
                // Hides the keyboard for the focused child once the disappear transition has run.
                runWhenLayoutSettled(optionsContainer, optionsContainer.getFocusedChild());
            }
            // Only leaves the layout; the group and its values stay in the maps for a later
            // recheck.
            optionsContainer.removeView(group);
        } else {
            if (group == null) {
                LayoutInflater inflater = LayoutInflater.from(buttonView.getContext());
                VisitMultichoiceOtherParentBinding addAnotherBinding =
                        VisitMultichoiceOtherParentBinding.inflate(inflater, optionsContainer, false);
                // Tints the label's start icon to the app's blue.
                Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(addAnotherBinding.label.getCompoundDrawables()[0]);
                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(buttonView.getContext(), R.color.blue_7));
                addAnotherBinding.label.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                group = (ViewGroup) addAnotherBinding.getRoot();
                // Registered before any field is added, because restoreSelection looks the group
                // up right after checking the button.
                freeTextGroupsByButton.put(buttonView, group);
                QuestionPayload.PotentialAnswer potentialAnswer = (QuestionPayload.PotentialAnswer) buttonView.getTag();
                bindAddAnother(inflater, group, potentialAnswer);
                // A restore adds its own fields with the saved text, so only a user check gets the
                // blank starter field.
                if (!fromRestore) {
                    addFreeTextField(inflater, group, focus, null, potentialAnswer.getPlaceholderText());
                }
            }
            enableParentTransitions(optionsContainer, LayoutTransition.CHANGE_APPEARING);
            // Inserted directly after the option row that holds this button.
            optionsContainer.addView(group, optionsContainer.indexOfChild((View) buttonView.getParent()) + 1);
            final int count = group.getChildCount();
            if (count > 0) {
                View firstField = group.getChildAt(0);
                if (!fromRestore) {
                    // Focus and keyboard go to the group's first child once the layout settles.
                    focusWhenLayoutSettled(optionsContainer, firstField);
                }
            }
        }
    }

    /**
     * Makes the add-another control append one more blank, focused field to the group.
     */
    protected void bindAddAnother(final LayoutInflater inflater,
                                  final ViewGroup group,
                                  final QuestionPayload.PotentialAnswer potentialAnswer) {
        group.findViewById(R.id.addAnother).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFreeTextField(inflater, group, true, null, potentialAnswer.getPlaceholderText());
            }
        });
    }

    /**
     * Shared by every info icon; the tag set in addOptions holds the popup to show.
     */
    private View.OnClickListener infoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            InfoPopup infoPopup = (InfoPopup) v.getTag();
            InfoDialogHelper.showInfoDialog(v.getContext(), infoPopup);
        }
    };

    private void addSectionHeader(LayoutInflater inflater, QuestionPayload.QuestionGroup group, ViewGroup parent) {
        VisitQuestionSectionBinding binding = VisitQuestionSectionBinding.inflate(inflater, parent, false);
        binding.questionText.setText(group.getTitle());
        parent.addView(binding.getRoot());
    }

    /**
     * Checks the button if the saved selections contain its answer id. Free-text buttons also get
     * one field per matching selection, filled with the saved text.
     */
    private void restoreSelection(CompoundButton buttonView,
                                  QuestionPayload.PotentialAnswer answer,
                                  List<SelectedOption> selections) {
        QuestionPayload.PotentialAnswer.PotentialAnswerType type = answer.getType();
        if (type == QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OPTION ||
                type == QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE) {
            for (SelectedOption selectedOption : selections) {
                if (answer.getId().equals(selectedOption.key)) {
                    buttonView.setChecked(true);
                    return;
                }
            }
        } else if (type == QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT) {
            for (SelectedOption selectedOption : selections) {
                if (answer.getId().equals(selectedOption.key)) {
                    // Checking fires toggleFreeTextGroup, which creates the group without a blank
                    // field, so the lookup below finds it.
                    buttonView.setChecked(true);
                    addFreeTextField(LayoutInflater.from(buttonView.getContext()),
                            freeTextGroupsByButton.get(buttonView),
                            false,
                            selectedOption.text,
                            answer.getPlaceholderText());
                }
            }

        }
    }

    /**
     * Hides the keyboard on target, right away when the container has no layout transition,
     * otherwise after the next CHANGE_DISAPPEARING transition ends.
     */
    private void runWhenLayoutSettled(ViewGroup root, final View target) {
        final LayoutTransition layoutTransition = root.getLayoutTransition();
        if (layoutTransition == null) {
            KeyboardUtils.hideKeyboard(target);
            return;
        }
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup group, View child, int transitionType) {
                if (layoutTransition.CHANGE_DISAPPEARING == transitionType) {
                    // Removed on the first match so the keyboard is hidden only once per call.
                    layoutTransition.removeTransitionListener(this);
                    KeyboardUtils.hideKeyboard(target);
                }
            }
        });
    }

    /**
     * Enables the CHANGING transition on every ancestor that has a LayoutTransition, using the start delay of the
     * given transition type, so the surrounding layouts animate along recursively.
     */
    private void enableParentTransitions(ViewGroup group, int transitionType) {
        ViewParent parent = group.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            LayoutTransition transition = parentGroup.getLayoutTransition();
            if (transition != null) {
                transition.enableTransitionType(LayoutTransition.CHANGING);
                transition.setStartDelay(LayoutTransition.CHANGING, transition.getStartDelay(transitionType));
            }
            // Walks up until the parent is no longer a ViewGroup, whether or not each level has a
            // transition.
            enableParentTransitions(parentGroup, transitionType);
        }
    }

    /**
     * Focuses target right away, then shows the keyboard, either at once without a transition or
     * after the next CHANGING or APPEARING transition ends.
     */
    private void focusWhenLayoutSettled(ViewGroup container, final View target) {
        final LayoutTransition layoutTransition = container.getLayoutTransition();
        target.requestFocus();
        if (layoutTransition == null) {
            KeyboardUtils.showKeyboard(target);
            return;
        }
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                if (layoutTransition.CHANGING == transitionType ||
                        LayoutTransition.APPEARING == transitionType) {
                    // Removed on the first match so the keyboard is shown only once per call.
                    layoutTransition.removeTransitionListener(this);
                    KeyboardUtils.showKeyboard(target);
                }
            }
        });
    }

    /**
     * Adds one row per answer to parent, in list order, and registers each button under its answer
     * type.
     */
    private void
    addOptions(LayoutInflater inflater, ViewGroup parent, List<QuestionPayload.PotentialAnswer> answers) {
        for (final QuestionPayload.PotentialAnswer answer : answers) {
            View container = createOptionView(inflater, parent);
            CompoundButton compoundButton = container.findViewById(R.id.compoundButton);
            View info = container.findViewById(R.id.info);
            // The info icon's tag holds the answer's popup for infoClickListener; the icon is
            // hidden when the answer has none.
            info.setTag(answer.getInfoPopup());
            info.setOnClickListener(infoClickListener);
            info.setVisibility(answer.hasInfoPopup() ? View.VISIBLE : View.GONE);
            compoundButton.setText(answer.getText());
            // The tag is how restore, buildAnswer and toggleFreeTextGroup find the answer behind a
            // button.
            compoundButton.setTag(answer);
            // The answer type decides both the listener and the list that tracks this button.
            compoundButton.setOnCheckedChangeListener(listenersByType.get(answer.getType()));
            checkablesByType.get(answer.getType()).add(compoundButton);
            parent.addView(container);
        }
    }

    /**
     * Called when an option's checked state changes.
     */
    protected void onOptionCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a row changes no other row.
        if (isChecked) {
            uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE);
        }
    }

    /**
     * The returned row must contain the compoundButton and info views that addOptions looks up.
     */
    protected View createOptionView(LayoutInflater inflater, ViewGroup parent) {
        MultichoiceConfigBinding binding = MultichoiceConfigBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    /**
     * Inserts one text field into the group with the given text and hint, adds its slot to the
     * group's value list, and optionally focuses it.
     */
    private void addFreeTextField(final LayoutInflater inflater,
                                  final ViewGroup group,
                                  final boolean focus,
                                  String value,
                                  String placeholderText) {
        // Lets ancestor layouts animate the group growing.
        enableParentTransitions(group, LayoutTransition.CHANGE_APPEARING);
        VisitMultichoiceFreeTextBinding binding = VisitMultichoiceFreeTextBinding.inflate(inflater, group, false);
        final EditText editText =
                (EditText) VisitMultichoiceFreeTextBinding.inflate(inflater, group, false).getRoot();
        editText.setHint(placeholderText);
        editText.setText(value);
        // The field goes just before the group's last child, and that position is also its slot in
        // the value list, e.g. a group holding only its trailing child gives index 0.
        final int index = group.getChildCount() - 1;
        // Keeps this field's slot in the value list up to date as the user types.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                List<String> values = freeTextValuesByGroup.get(group);
                if (values != null) {
                    values.set(index, s.toString());
                }
            }
        });
        List<String> values = freeTextValuesByGroup.get(group);
        if (values == null) {
            values = new ArrayList<>();
        }
        // A new slot is appended at the end; otherwise the existing slot is overwritten.
        if (index == values.size()) {
            values.add(value);
        } else {
            values.set(index, value);
        }
        freeTextValuesByGroup.put(group, values);
        group.addView(editText, index);
        // Only user actions focus; a restore passes false.
        if (focus) {
            focusWhenLayoutSettled(optionsContainer, editText);
        }
    }

    /**
     * Returns null for no selections; otherwise packs each selection's answer id and text into an
     * answer set and stores its bytes in a multiple-choice patient answer.
     */
    protected MessageLite buildAnswerProto(List<SelectedOption> selectedOptions) {
        if (selectedOptions == null || selectedOptions.isEmpty()) {
            return null;
        }
        List<PatientAnswerSet.AnswerSelection> selections = new ArrayList<>();
        for (SelectedOption selectedOption : selectedOptions) {
            PatientAnswerSet.AnswerSelection answerSelection = PatientAnswerSet.AnswerSelection.newBuilder()
                    .setPotentialAnswerId(selectedOption.key)
                    .setText(selectedOption.text)
                    .build();
            selections.add(answerSelection);
        }
        com.google.protobuf.MessageLite answerSet =
                PatientAnswerSet.newBuilder()
                        .addAllAnswerSelections(selections)
                        .build();
        return PatientAnswer.newBuilder()
                .setType(PatientAnswer.PatientAnswerType.PATIENT_ANSWER_MULTIPLE_CHOICE)
                .setData(answerSet.toByteString())
                .build();
    }

    @Override
    public MessageLite buildAnswer() {
        List<SelectedOption> options = new ArrayList<>();
        for (Map.Entry<QuestionPayload.PotentialAnswer.PotentialAnswerType, List<Checkable>> typeListEntry : checkablesByType.entrySet()) {
            if (typeListEntry.getKey().equals(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT)) {
                for (Checkable checkable : typeListEntry.getValue()) {
                    if (checkable.isChecked()) {
                        QuestionPayload.PotentialAnswer answer = (QuestionPayload.PotentialAnswer) ((View) checkable).getTag();
                        View checkableView = (View) checkable;
                        ViewGroup container = freeTextGroupsByButton.get(checkableView);
                        List<String> freeTextValues = freeTextValuesByGroup.get(container);
                        // A free-text row gives one selection per non-empty field, all sharing the
                        // row's answer id, e.g. fields "a" and "" give one selection.
                        for (String s : freeTextValues) {
                            if (!TextUtils.isEmpty(s)) {
                                options.add(new SelectedOption(answer.getId(), s));
                            }
                        }
                    }
                }
            } else {
                for (Checkable checkable : typeListEntry.getValue()) {
                    if (checkable.isChecked()) {
                        QuestionPayload.PotentialAnswer answer = (QuestionPayload.PotentialAnswer) ((View) checkable).getTag();
                        // Plain and none-of-the-above rows carry only their id; SelectedOption
                        // turns the null text into an empty string.
                        options.add(new SelectedOption(answer.getId(), null));
                    }
                }
            }
        }
        return buildAnswerProto(options);
    }

    @Override
    public void onDestroyView() {
        optionsContainer = null;
        freeTextGroupsByButton.clear();
        freeTextValuesByGroup.clear();
        for (List<Checkable> checkables : checkablesByType.values()) {
            checkables.clear();
        }
    }

    /**
     * Each setChecked(false) fires that button's listener, so free-text groups close too.
     */
    protected void uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType type) {
        List<Checkable> others = checkablesByType.get(type);
        for (Checkable other : others) {
            other.setChecked(false);
        }
    }

    /**
     * Checks, and marks error on first empty free text value.
     *
     * @return true if valid, false if invalid and shows error.
     */
    @Override
    public boolean isValid() {
        // Only checked free-text rows are checked here; plain rows are always valid.
        for (Checkable checkable : checkablesByType.get(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT)) {
            if (checkable.isChecked()) {
                // The button itself is the key in freeTextGroupsByButton, so the Checkable works
                // for the lookup.
                List<String> freeTextValues = freeTextValuesByGroup.get(freeTextGroupsByButton.get(checkable));
                boolean hasValue = false;
                for (String s : freeTextValues) {
                    if (!TextUtils.isEmpty(s)) {
                        hasValue = true;
                        break;
                    }
                }
                if (!hasValue) {
                    ViewGroup container = freeTextGroupsByButton.get(checkable);
                    // Flags the first field of the first free-text row that has no text and stops
                    // there.
                    showEmptyFieldError(container);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the saved selections, or an empty immutable list when there is no answer, it has
     * another type, it fails to parse or it holds no selections.
     */
    protected List<SelectedOption> parseAnswer(PatientAnswer patientAnswer) {
        if (patientAnswer == null) {
            return ImmutableList.of();
        }
        if (patientAnswer.getType() != PatientAnswer.PatientAnswerType.PATIENT_ANSWER_MULTIPLE_CHOICE) {
            return ImmutableList.of();
        }
        try {
            PatientAnswerSet answerSet = PatientAnswerSet.fromByteString(patientAnswer.getData());
            List<SelectedOption> options = new ArrayList<>();
            if (answerSet != null && answerSet.getAnswerSelectionsList() != null && !answerSet.getAnswerSelectionsList().isEmpty()) {
                for (PatientAnswerSet.AnswerSelection selection : answerSet.getAnswerSelectionsList()) {
                    options.add(new SelectedOption(selection.getPotentialAnswerId(), selection.getText()));
                }
                return options;
            }
        } catch (IOException e) {
            // A parse failure is logged and falls through to the empty result.
            timber.log.Timber.e(e, ">>>");
        }
        return ImmutableList.of();
    }

    /**
     * One chosen answer: key is the potential answer id, text is the typed value or empty.
     */
    public static class SelectedOption {
        public final String key;
        public final String text;

        public SelectedOption(String key, String text) {
            this.key = key;
            // Null becomes an empty string, because protobuf string setters reject null.
            this.text = text == null ? "" : text;
        }
    }

    /**
     * Shows an error hint in orange and an error icon at the field's end for one second, then puts
     * the old hint, colour and icons back and focuses the field.
     */
    private void showEmptyFieldError(final ViewGroup group) {
        // The first child is the group's first text field.
        final EditText editText = (EditText) group.getChildAt(0);
        final ColorStateList hintColors = editText.getHintTextColors();
        final CharSequence hint = editText.getHint();
        final Runnable restoreHint = new Runnable() {
            @Override
            public void run() {
                editText.setHintTextColor(hintColors);
                editText.setHint(hint);
            }
        };
        editText.setHint(R.string.cant_be_empty);
        editText.setHintTextColor(androidx.core.content.ContextCompat.getColor(editText.getContext(), R.color.orange_6));
        try {
            // Relative drawables come as start, top, end, bottom; only the end slot is swapped.
            final Drawable[] compoundDrawablesRelative = editText.getCompoundDrawablesRelative();
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0],
                    compoundDrawablesRelative[1],
                    androidx.core.content.ContextCompat.getDrawable(MessengerApplication.getInstance(), R.drawable.ic_error_edittext),
                    compoundDrawablesRelative[3]);
            editText.postDelayed(new Runnable() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void run() {
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            compoundDrawablesRelative[0],
                            compoundDrawablesRelative[1],
                            compoundDrawablesRelative[2],
                            compoundDrawablesRelative[3]);
                }
            }, 1000L);
        } catch (Exception e) {
            timber.log.Timber.e(e, ">>>");
        }
        // Restores the hint on the same one-second delay as the icon.
        editText.postDelayed(restoreHint, 1000L);
        editText.requestFocus();
    }
}
