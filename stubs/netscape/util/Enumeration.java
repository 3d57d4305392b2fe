package netscape.util;

/**
 * Stand-in for IFC's Enumeration, part of a small replacement of the IFC toolkit that no
 * registry serves: java.util's, under IFC's name.
 */
public interface Enumeration extends java.util.Enumeration<Object>
{
}
