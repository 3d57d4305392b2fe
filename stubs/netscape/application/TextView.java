package netscape.application;

import javax.swing.JTextArea;

/**
 * Stand-in for IFC's TextView, part of a small replacement of the IFC toolkit over Swing:
 * a Swing text area whose lines wrap.
 */
public class TextView extends View
{
    public TextView(int x, int y, int width, int height)
    {
        super(new JTextArea(), x, y, width, height);
        ((JTextArea) peer).setLineWrap(true);
        ((JTextArea) peer).setWrapStyleWord(true);
    }

    public String string()
    {
        return ((JTextArea) peer).getText();
    }
}
