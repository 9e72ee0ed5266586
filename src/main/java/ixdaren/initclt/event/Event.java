package ixdaren.initclt.event;

/**
 * What the host hands to {@link EventHandler#handle(Event)}; a listener may cancel it, and the host then
 * leaves out what the event stands for.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
