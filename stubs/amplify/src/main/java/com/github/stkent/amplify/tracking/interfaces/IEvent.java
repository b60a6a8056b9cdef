// Stand-in for stkent Amplify (not served here): an event that rules count and time, stored under its tracking key.
package com.github.stkent.amplify.tracking.interfaces;

public interface IEvent {
    String getTrackingKey();
}
