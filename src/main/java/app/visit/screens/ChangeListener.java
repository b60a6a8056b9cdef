/*
 * Callback interface that is handed a ValidationResult when watched input changes.
 */
package app.visit.screens;

import app.questionnaire.ValidationResult;

public interface ChangeListener {
    void onChanged(ValidationResult validationResult);
}
