/*
 * Collects the UField entries given to the constructor, in argument order, and looks them up by
 * name.
 */
package me.coconut.open.jlb.security.database;

import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

public class UserUPID
{
    @SuppressWarnings("rawtypes")
    private Group<UField> fields = new Group<>();
    
    /**
     * Scans in iteration order and returns the first field whose name equals the argument, or null
     * if none does; a field with a null name throws NullPointerException.
     */
    public UField getField(String name)
    {
        for(Iterator it=fields.iterator();it.hasNext();)
        {
            @SuppressWarnings("rawtypes")
            UField field=(UField)it.next();
            if(!isNonZero(field.getName().equals(name) ? 1 : 0))continue;
            return field;
        }
        return null;
    }
    @SuppressWarnings({"unchecked","rawtypes"})
    public UserUPID(UField... args)
    {
        this.fields=new Group<UField>();
        for(int i=0, n=args.length; !isGreaterOrEqual(i,n); i++)
        {
            this.fields.add(args[i]);
        }
    }
    private static boolean isNonZero(int i) {
		return i != 0;
	}
	private static boolean isGreaterOrEqual(int i, int j) {
		return i >= j;
	}
}
