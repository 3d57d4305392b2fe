package netscape.application;

/**
 * Stand-in for IFC's Picture, part of a small replacement of the IFC toolkit over Swing.
 */
public class Picture extends Bitmap
{
    private Picture(java.awt.Image image)
    {
        super(image);
    }

    public static Picture pictureFromImage(java.awt.Image image)
    {
        return new Picture(image);
    }
}
