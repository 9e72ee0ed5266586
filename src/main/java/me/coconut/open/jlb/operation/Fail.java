/*
 * A checked Throwable carrying a reason; catch blocks for Exception do not catch it.
 */
package me.coconut.open.jlb.operation;

public class Fail extends Throwable
{
    public Fail(String reason)
    {
        super(reason);
    }
}
