package ixdaren.initclt.notification;

import ixdaren.initclt.Client;

/**
 * Shows the client's notifications to the player, as client lines in the chat.
 */
public class NotificationManager {
    public void registerNotification(String text) {
        Client.addChatMessage(text);
    }
}
