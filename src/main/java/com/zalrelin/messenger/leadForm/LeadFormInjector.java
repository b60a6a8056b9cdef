package com.zalrelin.messenger.leadForm;

/**
 * Implemented by the generated component; receives the concrete LeadForm.
 */
public interface LeadFormInjector {
  /**
   * Injects dependencies into a LeadForm.
   */
  void injectLeadForm(LeadForm injectionTarget);
}
