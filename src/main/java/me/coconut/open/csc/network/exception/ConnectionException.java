/*
 * A checked exception that carries only a detail message.
 */
package me.coconut.open.csc.network.exception;

public class ConnectionException extends Exception {
	
	public ConnectionException(String s) {
		super(s);
	}

}
