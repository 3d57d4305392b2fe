package netscape.application;

import java.awt.Cursor;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stand-in for IFC's View, part of a small replacement of the IFC toolkit over Swing. Each
 * view has a Swing component, its peer, placed at the coordinates given inside its
 * superview's peer; subviews added later lie on top. Painting a view calls drawView, which
 * by default draws its subviews.
 */
public class View
{
    JComponent peer;

    public View(int x, int y, int width, int height)
    {
        this(null, x, y, width, height);
    }

    View(JComponent peer, int x, int y, int width, int height)
    {
        this.peer = (peer != null) ? peer : new ViewPanel(this);
        this.peer.setBounds(x, y, width, height);
    }

    public void addSubview(View view)
    {
        peer.add(view.peer, 0);
        peer.repaint();
    }

    public void moveTo(int x, int y)
    {
        peer.setLocation(x, y);
    }

    public void sizeTo(int width, int height)
    {
        peer.setSize(width, height);
    }

    public void setBuffered(boolean buffered)
    {
        peer.setDoubleBuffered(buffered);
    }

    /**
     * Repaints the whole view.
     */
    public void draw()
    {
        peer.repaint();
    }

    /**
     * Repaints a part of the view.
     */
    public void draw(Rect rect)
    {
        peer.repaint(rect.x, rect.y, rect.width, rect.height);
    }

    /**
     * Draws the view; this one draws only its subviews.
     */
    public void drawView(Graphics g)
    {
        drawSubviews(g);
    }

    public void drawSubviews(Graphics g)
    {
        if (peer instanceof ViewPanel)
        {
            ((ViewPanel) peer).paintSubviews(g.awt);
        }
    }

    /**
     * @return The cursor shown at x, y, as java.awt.Cursor numbers it.
     */
    public int cursorForPoint(int x, int y)
    {
        return Cursor.DEFAULT_CURSOR;
    }

    /**
     * The Swing component of a view that draws itself.
     */
    static class ViewPanel extends JPanel
    {
        private final View view;

        ViewPanel(View view)
        {
            super(null);
            this.view = view;
            setOpaque(false);
            addMouseMotionListener(new MouseMotionAdapter()
            {
                public void mouseMoved(java.awt.event.MouseEvent e)
                {
                    setCursor(Cursor.getPredefinedCursor(ViewPanel.this.view.cursorForPoint(e.getX(), e.getY())));
                }
            });
        }

        public void paint(java.awt.Graphics g)
        {
            view.drawView(new Graphics(g));
            paintBorder(g);
        }

        void paintSubviews(java.awt.Graphics g)
        {
            paintChildren(g);
        }

        public boolean isOptimizedDrawingEnabled()
        {
            return false;
        }
    }
}
