package binary.familynet;

import netscape.application.Bitmap;
import netscape.application.Button;
import netscape.application.MouseEvent;

/**
 * A button with four images: normal, pressed (the alt image), under the mouse (rollover)
 * and disabled.
 */
class FourStateButton extends Button
{
    private Bitmap normalImage;
    private Bitmap rolloverImage;
    private Bitmap disabledImage;
    private boolean mouseInside;

    FourStateButton(int x, int y, int width, int height)
    {
        super(x, y, width, height);
    }

    public void setImage(Bitmap image)
    {
        normalImage = image;
        showImage();
    }

    void setRolloverImage(Bitmap image)
    {
        rolloverImage = image;
        showImage();
    }

    void setDisabledImage(Bitmap image)
    {
        disabledImage = image;
        showImage();
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        showImage();
    }

    public void mouseEntered(MouseEvent event)
    {
        mouseInside = true;
        showImage();
    }

    public void mouseExited(MouseEvent event)
    {
        mouseInside = false;
        showImage();
    }

    /**
     * Shows the image for the button's state, or the normal one where that state has none.
     */
    private void showImage()
    {
        Bitmap image = normalImage;
        if (!isEnabled() && disabledImage != null)
        {
            image = disabledImage;
        }
        else if (isEnabled() && mouseInside && rolloverImage != null)
        {
            image = rolloverImage;
        }
        super.setImage(image);
    }
}
