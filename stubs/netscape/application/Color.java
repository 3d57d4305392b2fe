package netscape.application;

/**
 * Stand-in for IFC's Color, part of a small replacement of the IFC toolkit over Swing,
 * handing on to java.awt.Color.
 */
public class Color
{
    public static final Color blue = new Color(java.awt.Color.blue);
    public static final Color white = new Color(java.awt.Color.white);

    final java.awt.Color awt;

    Color(java.awt.Color awt)
    {
        this.awt = awt;
    }

    public Color darkerColor()
    {
        return new Color(awt.darker());
    }
}
