package netscape.application;

/**
 * Stand-in for IFC's Graphics, part of a small replacement of the IFC toolkit over Swing:
 * the AWT graphics that a view draws with.
 */
public class Graphics
{
    final java.awt.Graphics awt;

    Graphics(java.awt.Graphics awt)
    {
        this.awt = awt;
    }
}
