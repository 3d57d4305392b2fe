package netscape.application;

/**
 * Stand-in for IFC's MouseEvent, part of a small replacement of the IFC toolkit over
 * Swing: what a button's mouseEntered and mouseExited take.
 */
public class MouseEvent
{
    MouseEvent()
    {
    }
}
