/*
 * Pairs a mutable name with a value of type E; UserUPID looks fields up by this name.
 */
package me.coconut.open.jlb.security.database;

public class UField<E>
{
    private String name;
    private E value;
    public String getName()
    {
        return this.name;
    }
    public UField(String name,E value)
    {
        this.name=name;
        this.value=value;
    }
    public void setName(String name)
    {
        this.name=name;
    }
    public void setValue(E value)
    {
        this.value=value;
    }
    public E getValue()
    {
        return this.value;
    }
}
