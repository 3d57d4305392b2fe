/*
 * Wraps a Swing text component as an IFC-style text field. Every insert or replace goes through a
 * document filter that builds the whole resulting text and applies the edit only if acceptsString,
 * which subclasses can override, returns true. Tab and Shift+Tab are consumed and move the focus
 * to the linked fields. setWrapsContents swaps the peer for a JTextPane, copies its bounds, font,
 * colour, opacity, editability and text, and installs the key listener and filter again.
 */
package netscape.application;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Stand-in for IFC's TextField, part of a small replacement of the IFC toolkit over Swing:
 * a Swing text field, or a text pane once it wraps its contents. Tab and backtab move the
 * focus to the fields set for them.
 */
public class TextField extends View
{
    private TextField tabField;
    private TextField backtabField;
    private int justification;

    public TextField(int x, int y, int width, int height)
    {
        super(new JTextField(), x, y, width, height);
        install();
    }

    private JTextComponent text()
    {
        return (JTextComponent) peer;
    }

    private void install()
    {
        text().setFocusTraversalKeysEnabled(false);
        text().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_TAB)
                {
                    TextField next = e.isShiftDown() ? backtabField : tabField;
                    if (next != null)
                    {
                        next.peer.requestFocusInWindow();
                    }
                    e.consume();
                }
            }
        });
        ((AbstractDocument) text().getDocument()).setDocumentFilter(new DocumentFilter()
        {
            public void insertString(FilterBypass bypass, int offset, String string, AttributeSet attributes)
                throws BadLocationException
            {
                replace(bypass, offset, 0, string, attributes);
            }

            public void replace(FilterBypass bypass, int offset, int length, String string, AttributeSet attributes)
                throws BadLocationException
            {
                String now = bypass.getDocument().getText(0, bypass.getDocument().getLength());
                String added = (string != null) ? string : "";
                if (acceptsString(now.substring(0, offset) + added + now.substring(offset + length)))
                {
                    bypass.replace(offset, length, string, attributes);
                }
            }
        });
    }

    /**
     * Tells whether the field takes an edit; the default takes every one.
     *
     * @param newValue The whole text that the edit would leave.
     */
    protected boolean acceptsString(String newValue)
    {
        return true;
    }

    public String stringValue()
    {
        return text().getText();
    }

    public void setStringValue(String value)
    {
        text().setText(value);
        setJustification(justification);
    }

    public void setTextColor(Color color)
    {
        peer.setForeground(color.awt);
    }

    public void setFont(Font font)
    {
        peer.setFont(font.awt);
    }

    /**
     * @param justification 0 left, 1 centered, 2 right.
     */
    public void setJustification(int justification)
    {
        this.justification = justification;
        if (peer instanceof JTextPane)
        {
            SimpleAttributeSet alignment = new SimpleAttributeSet();
            StyleConstants.setAlignment(alignment, justification);
            ((JTextPane) peer).getStyledDocument().setParagraphAttributes(0, text().getDocument().getLength(), alignment, false);
        }
        else
        {
            ((JTextField) peer).setHorizontalAlignment(
                (justification == 1) ? JTextField.CENTER : (justification == 2) ? JTextField.RIGHT : JTextField.LEFT);
        }
    }

    /**
     * Makes long text wrap onto further lines; called before the field is added.
     */
    public void setWrapsContents(boolean wraps)
    {
        JTextComponent old = text();
        if (wraps && !(old instanceof JTextPane))
        {
            peer = new JTextPane();
            peer.setBounds(old.getBounds());
            peer.setFont(old.getFont());
            peer.setForeground(old.getForeground());
            peer.setOpaque(old.isOpaque());
            text().setEditable(old.isEditable());
            install();
            setStringValue(old.getText());
        }
    }

    public void setTransparent(boolean transparent)
    {
        peer.setOpaque(!transparent);
    }

    public void setEditable(boolean editable)
    {
        text().setEditable(editable);
    }

    public void setTabField(TextField field)
    {
        tabField = field;
    }

    public void setBacktabField(TextField field)
    {
        backtabField = field;
    }

    /**
     * Gives the field the focus once its window shows.
     */
    public void startFocus()
    {
        SwingUtilities.invokeLater(() -> peer.requestFocusInWindow());
    }
}
