/*
 * Holds an address together with up to three untyped values, keeping the address only in Base64
 * form. Every constructor goes through setAddress, so the stored field, getAddress and toString
 * all give the encoded text, and only getDecompressedAddress turns it back into the text first
 * given. Values a constructor does not take stay null.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;

public class Data
{
    private String address;
    private Object valueA;
    private Object valueB;
    private Object valueC;

    public void setValueA(Object value)
    {
        this.valueA=value;
    }
    public Object getValueC()
    {
        return valueC;
    }
    public String getDecompressedAddress()
    {
        // Reverses setAddress by decoding the stored Base64 and building a String with the
        // platform default charset, the same charset getBytes used when encoding.
        byte[] actualByte=Base64.getDecoder().decode(address);
        return new String(actualByte);
    }
    public void setValueC(Object value)
    {
        this.valueC=value;
    }
    public void setAddress(String address)
    {
        // A null address throws NullPointerException here, so no constructor accepts one.
        this.address=Base64.getEncoder().encodeToString(address.getBytes());
    }
    public Data(String address)
    {
        setAddress(address);
    }
    @Override
    public String toString()
    {
        return this.address;
    }
    public Object getValueB()
    {
        return this.valueB;
    }
    public Data(String address,Object valueA,Object valueB,Object valueC)
    {
        setAddress(address);
        setValueA(valueA);
        setValueB(valueB);
        setValueC(valueC);
    }
    public Object getValueA()
    {
        return this.valueA;
    }
    public Data(String address,Object valueA,Object valueB)
    {
        setAddress(address);
        setValueA(valueA);
        setValueB(valueB);
    }
    public void setValueB(Object value)
    {
        this.valueB=value;
    }
    public String getAddress()
    {
        return this.address;
    }
    public Data(String address,Object value)
    {
        setAddress(address);
        setValueA(value);
    }
}
