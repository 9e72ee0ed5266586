package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class EventChat extends Event {
    private String message;

    public EventChat(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
