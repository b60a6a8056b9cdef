/*
 * Declares the component call Hilt_ThreadList uses to inject a ThreadList.
 */
package com.zalrelin.messenger.inbox.threads;

public interface ThreadListInjector {
  void injectThreadList(ThreadList paramThreadList);
}
