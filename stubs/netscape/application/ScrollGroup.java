package netscape.application;

import javax.swing.JScrollPane;

/**
 * Stand-in for IFC's ScrollGroup, part of a small replacement of the IFC toolkit over
 * Swing: a Swing scroll pane around its content view.
 */
public class ScrollGroup extends View
{
    public ScrollGroup(int x, int y, int width, int height)
    {
        super(new JScrollPane(), x, y, width, height);
    }

    private JScrollPane pane()
    {
        return (JScrollPane) peer;
    }

    public void setHasVertScrollBar(boolean has)
    {
        pane().setVerticalScrollBarPolicy(has ? JScrollPane.VERTICAL_SCROLLBAR_ALWAYS : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    }

    public void setContentView(View view)
    {
        pane().setViewportView(view.peer);
    }

    public void setBackgroundColor(Color color)
    {
        pane().getViewport().setBackground(color.awt);
    }
}
