package netscape.application;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * Stand-in for IFC's InternalWindow, part of a small replacement of the IFC toolkit over
 * Swing: a titled window, here a Swing dialog whose content is this view. showModally
 * blocks, handling events, until hide; closing the window calls hide.
 */
public class InternalWindow extends View
{
    private final JDialog window;

    public InternalWindow(int x, int y, int width, int height)
    {
        super(0, 0, width, height);
        peer.setOpaque(true);
        peer.setPreferredSize(new Dimension(width, height));
        window = new JDialog((java.awt.Window) null);
        window.setContentPane(peer);
        window.setResizable(false);
        window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                hide();
            }
        });
        window.pack();
        window.setLocation(x, y);
    }

    public void setTitle(String title)
    {
        window.setTitle(title);
    }

    public void center()
    {
        window.setLocationRelativeTo(null);
    }

    public void show()
    {
        window.setModalityType(Dialog.ModalityType.MODELESS);
        window.setVisible(true);
    }

    /**
     * Shows the window and returns once it is hidden.
     */
    public void showModally()
    {
        window.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        window.setVisible(true);
    }

    public void hide()
    {
        window.dispose();
    }

    public void drawView(Graphics g)
    {
        g.awt.setColor(java.awt.Color.lightGray);
        g.awt.fillRect(0, 0, peer.getWidth(), peer.getHeight());
        drawSubviews(g);
    }
}
