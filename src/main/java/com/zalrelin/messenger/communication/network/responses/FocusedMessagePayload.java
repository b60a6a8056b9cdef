/*
 * Holds a payload's data: one focused ThreadItem plus the Threads before and after it.
 */
package com.zalrelin.messenger.communication.network.responses;

public class FocusedMessagePayload extends GraphQlPayload {
  public Data data;

  public static class Data {
    public Thread after;

    public Thread before;

    public ThreadItem focusedMessage;
  }
}
