package netscape.util;

/**
 * Stand-in for IFC's Vector, part of a small replacement of the IFC toolkit that no
 * registry serves: java.util's, under IFC's name.
 */
public class Vector extends java.util.Vector<Object>
{
}
