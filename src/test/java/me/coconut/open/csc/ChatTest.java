/*
 * Connects clients to a chat server: a second client with a name already taken is refused with a
 * ConnectionException, and a new name joins, with names listed in join order. One message is then
 * added, and the list must hold a single line that starts with the sender's name and ends with the
 * text.
 */
package me.coconut.open.csc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import me.coconut.open.csc.chat.AbstractClientAndServerChattingSystemWithInputsAndOutputs;
import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.types.OPChatData;
import me.coconut.open.csc.network.exception.ConnectionException;
import me.coconut.open.csc.network.server.Server;

class ChatTest {
    @Test
    void aNameJoinsOnceAndItsMessagesAreListedUnderIt() throws Exception {
        Client alice = new Client("alice");
        Server server = new Server(alice);
        alice.connect(server);
        assertThrows(ConnectionException.class, () -> new Client("alice").connect(server));
        new Client("bob").connect(server);
        assertEquals("[alice, bob]", server.getConnected().toString());

        AbstractClientAndServerChattingSystemWithInputsAndOutputs chat = new AbstractClientAndServerChattingSystemWithInputsAndOutputs();
        chat.addClientMessageToMessageList(alice, new OPChatData("hi", alice, server));
        assertEquals(1, chat.messages.size());
        assertTrue(chat.messages.get(0).startsWith("alice") && chat.messages.get(0).endsWith("hi"));
    }
}
