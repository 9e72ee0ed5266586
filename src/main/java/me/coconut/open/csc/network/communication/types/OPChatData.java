/*
 * Holds one chat text, set at construction, and wraps it in a Command; writing may first replace
 * the text, reading leaves it unchanged.
 */
package me.coconut.open.csc.network.communication.types;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.data.DataMessage;
import me.coconut.open.csc.network.server.Server;

public class OPChatData extends DataMessage {

	public OPChatData(String message, Client from, Server to) {
		super(from, to);
		this.data = message;
	}

	// The first argument, if given, replaces the message
	@Override
	public Command writeData(String... additional) {
		if(additional.length>=1) {
			this.data = additional[0];
		}
		// Arguments past the first are ignored, and the replacement stays in data, so later
		// readData calls return it too.
		return new Command(data);
	}
	
	@Override
	public Command readData() {
		return new Command(data);
	}
	
}
