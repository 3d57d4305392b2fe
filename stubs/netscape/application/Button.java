/*
 * Wraps a Swing JButton as an IFC-style view: a click hands the button's action command and the
 * button itself to the Target, if one is set, and mouse entry and exit reach overridable hooks
 * that do nothing here.
 */
package netscape.application;

import java.awt.Insets;
import java.awt.event.MouseAdapter;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Stand-in for IFC's Button, part of a small replacement of the IFC toolkit over Swing: a
 * Swing button that calls its Target with its command.
 */
public class Button extends View
{
    private Target target;

    public Button(int x, int y, int width, int height)
    {
        super(new JButton(), x, y, width, height);
        button().setMargin(new Insets(0, 0, 0, 0));
        button().addActionListener(e ->
        {
            if (target != null)
            {
                target.performCommand(button().getActionCommand(), this);
            }
        });
        button().addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(java.awt.event.MouseEvent e)
            {
                Button.this.mouseEntered(new MouseEvent());
            }

            public void mouseExited(java.awt.event.MouseEvent e)
            {
                Button.this.mouseExited(new MouseEvent());
            }
        });
    }

    private JButton button()
    {
        return (JButton) peer;
    }

    public void setTitle(String title)
    {
        button().setText(title);
    }

    public void setTarget(Target target)
    {
        this.target = target;
    }

    public void setCommand(String command)
    {
        button().setActionCommand(command);
    }

    /**
     * @param image The image shown, enabled or not.
     */
    public void setImage(Bitmap image)
    {
        ImageIcon icon = (image != null) ? new ImageIcon(image.image) : null;
        button().setIcon(icon);
        button().setDisabledIcon(icon);
    }

    /**
     * @param image The image shown while the button is pressed.
     */
    public void setAltImage(Bitmap image)
    {
        button().setPressedIcon(new ImageIcon(image.image));
    }

    public void setTransparent(boolean transparent)
    {
        button().setContentAreaFilled(!transparent);
        button().setBorderPainted(!transparent);
    }

    public void setEnabled(boolean enabled)
    {
        button().setEnabled(enabled);
    }

    public boolean isEnabled()
    {
        return button().isEnabled();
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }
}
