/*
 * Declares the one call that fills a PatientInbox fragment's injected fields.
 */
package com.zalrelin.messenger.inbox;

public interface PatientInboxInjector {

    void injectPatientInbox(PatientInbox patientInbox);

}
