/*
 * Keeps Data entries in insertion order and finds them by address, comparing in the Base64 form
 * that Data stores. readByAddress encodes the plain address it is given before comparing, while
 * writeData compares two already encoded addresses, so its argument must be a Data built from the
 * same plain address.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.lang.Obj;

public final class DataList extends Obj
{
    private List<Data> data=Factory.array();
    public List<Data> getData()
    {
        return data;
    }
    public void add(Data data)
    {
        this.data.add(data);
    }
    public Data readByAddress(String address)
    {
        for(Iterator it=data.iterator();it.hasNext();)
        {
            Data data=(Data)it.next();
            if(!data.getAddress().equals(Base64.getEncoder().encodeToString(address.getBytes())))continue;
            return data;
        }
        return null;
    }
    public void writeData(Data data)
    {
        for(Iterator it=this.data.iterator();it.hasNext();)
        {
            Data member=(Data)it.next();
            // Only the first entry with the same address is updated; if there is none, nothing is
            // added and the call has no effect.
            if(!member.getAddress().equals(data.getAddress()))continue;
            //The entry with the same address; copy over the non-null values.
            if(data.getValueA()!=null)member.setValueA(data.getValueA());
            if(data.getValueB()!=null)member.setValueB(data.getValueB());
            if(data.getValueC()!=null)
            {
                member.setValueC(data.getValueC());
            }
            break;
        }
    }
}
