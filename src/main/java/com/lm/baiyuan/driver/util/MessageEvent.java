package com.lm.baiyuan.driver.util;

/**
 * An EventBus message between screens, matched on its text (for example "hid" when the order
 * records tab is hidden).
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
