package netscape.application;

/**
 * Stand-in for IFC's Bitmap, part of a small replacement of the IFC toolkit over Swing:
 * an AWT image.
 */
public class Bitmap
{
    final java.awt.Image image;
    boolean transparent = true;

    Bitmap(java.awt.Image image)
    {
        this.image = image;
    }

    public int width()
    {
        return image.getWidth(null);
    }

    public int height()
    {
        return image.getHeight(null);
    }

    /**
     * @param transparent false when every pixel is opaque, so nothing behind needs drawing.
     */
    public void setTransparent(boolean transparent)
    {
        this.transparent = transparent;
    }

    void drawAt(Graphics g, int x, int y)
    {
        g.awt.drawImage(image, x, y, null);
    }
}
