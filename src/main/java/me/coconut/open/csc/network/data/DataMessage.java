/*
 * Base type for a message from a Client to a Server; subclasses must fill data themselves, then
 * expose it as a Command through writeData and readData.
 */
package me.coconut.open.csc.network.data;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.server.Server;

public abstract class DataMessage {
	
	public Client sender;
	public String data;
	public Server receiver;
	
	public DataMessage(Client sender, Server receiver) {
		this.sender = sender;
		this.receiver = receiver;
	}
	
	public abstract Command writeData(String... s);

	public abstract Command readData();

}
