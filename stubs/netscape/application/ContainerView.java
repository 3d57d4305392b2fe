package netscape.application;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Stand-in for IFC's ContainerView, part of a small replacement of the IFC toolkit over
 * Swing: a view with a background, an image and a border.
 */
public class ContainerView extends View
{
    private Bitmap image;
    private int imageDisplayStyle;
    private boolean transparent;

    public ContainerView()
    {
        this(0, 0, 0, 0);
    }

    public ContainerView(int x, int y, int width, int height)
    {
        super(x, y, width, height);
        peer.setOpaque(true);
        peer.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
    }

    public void setImage(Bitmap image)
    {
        this.image = image;
        draw();
    }

    /**
     * @param style 2 tiles the image over the view; any other draws it once at the origin.
     */
    public void setImageDisplayStyle(int style)
    {
        imageDisplayStyle = style;
        draw();
    }

    public void setBorder(Border border)
    {
        peer.setBorder(border);
    }

    public void setTransparent(boolean transparent)
    {
        this.transparent = transparent;
        peer.setOpaque(!transparent);
    }

    /**
     * Fills the background, unless the view is transparent or an opaque image covers it, then
     * draws the image and the subviews.
     */
    public void drawView(Graphics g)
    {
        int width = peer.getWidth();
        int height = peer.getHeight();
        if (!transparent && (image == null || image.transparent))
        {
            g.awt.setColor(java.awt.Color.lightGray);
            g.awt.fillRect(0, 0, width, height);
        }
        if (image != null && imageDisplayStyle == 2)
        {
            for (int x = 0; x < width; x += image.width())
            {
                for (int y = 0; y < height; y += image.height())
                {
                    image.drawAt(g, x, y);
                }
            }
        }
        else if (image != null)
        {
            image.drawAt(g, 0, 0);
        }
        drawSubviews(g);
    }
}
