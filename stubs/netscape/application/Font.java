package netscape.application;

/**
 * Stand-in for IFC's Font, part of a small replacement of the IFC toolkit over Swing,
 * handing on to java.awt.Font.
 */
public class Font
{
    final java.awt.Font awt;

    private Font(java.awt.Font awt)
    {
        this.awt = awt;
    }

    /**
     * @param style 0 plain, 1 bold, 2 italic, as in java.awt.Font.
     */
    public static Font fontNamed(String name, int style, int size)
    {
        return new Font(new java.awt.Font(name, style, size));
    }
}
