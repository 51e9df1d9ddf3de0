/*
 * Interface for tracking events and timing them; NoOp ignores every call.
 */
package com.tellenix.util;

public interface MixpanelTracker {
    public void track(String eventName, Object... props);
    public void startTimer(String eventName);
    public static class NoOp implements MixpanelTracker {
        public void track(String eventName, Object... props) { }
        public void startTimer(String eventName) { }
    }
}
