package netscape.application;

/**
 * Stand-in for IFC's ImageSequence, part of a small replacement of the IFC toolkit over
 * Swing. The client only names the type, so it holds nothing.
 */
public class ImageSequence
{
}
