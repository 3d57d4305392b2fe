package netscape.util;

/**
 * Stand-in for IFC's Hashtable, part of a small replacement of the IFC toolkit that no
 * registry serves: java.util's, under IFC's name.
 */
public class Hashtable extends java.util.Hashtable<Object, Object>
{
    /**
     * @return The keys, as an IFC Enumeration.
     */
    public Enumeration keys()
    {
        final java.util.Enumeration<Object> keys = super.keys();
        return new Enumeration()
        {
            public boolean hasMoreElements()
            {
                return keys.hasMoreElements();
            }

            public Object nextElement()
            {
                return keys.nextElement();
            }
        };
    }
}
