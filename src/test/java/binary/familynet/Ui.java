package binary.familynet;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Finds the program's windows on screen and works them as a user would, on the event thread.
 */
final class Ui
{
    static void onEdt(Runnable action) throws Exception
    {
        EventQueue.invokeAndWait(action);
    }

    /**
     * @return The showing window with that title, once there is one.
     */
    static JDialog window(String title) throws Exception
    {
        for (int i = 0; i < 200; i++)
        {
            for (Window window : Window.getWindows())
            {
                if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle()))
                {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No window " + title);
    }

    static void waitHidden(Window window) throws Exception
    {
        for (int i = 0; i < 200 && window.isShowing(); i++)
        {
            Thread.sleep(50);
        }
        if (window.isShowing())
        {
            throw new AssertionError("Still showing: " + ((JDialog) window).getTitle());
        }
    }

    /**
     * @return The components of that type in the window, top to bottom, then left to right.
     */
    static <T extends Component> List<T> find(Container container, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        collect(container, type, found);
        found.sort(Comparator.<T>comparingInt(c -> SwingUtilities.convertPoint(c, 0, 0, container).y)
            .thenComparingInt(c -> SwingUtilities.convertPoint(c, 0, 0, container).x));
        return found;
    }

    private static <T extends Component> void collect(Container container, Class<T> type, List<T> found)
    {
        for (Component child : container.getComponents())
        {
            if (type.isInstance(child))
            {
                found.add(type.cast(child));
            }
            if (child instanceof Container)
            {
                collect((Container) child, type, found);
            }
        }
    }

    static JButton button(JDialog window, String command)
    {
        for (JButton button : find(window, JButton.class))
        {
            if (command.equals(button.getActionCommand()))
            {
                return button;
            }
        }
        throw new AssertionError("No button " + command);
    }

    /**
     * Clicks the button without waiting for what it does, which may be a modal dialog.
     */
    static void click(JDialog window, String command)
    {
        JButton button = button(window, command);
        EventQueue.invokeLater(() -> button.doClick(0));
    }

    static void type(JTextComponent field, String text) throws Exception
    {
        onEdt(() -> field.setText(text));
    }

    /**
     * @return The text of the window's first text component.
     */
    static String text(JDialog window)
    {
        return find(window, JTextComponent.class).get(0).getText();
    }

    /**
     * Reads the message of the dialog with that title, presses its OK and waits for it to go.
     */
    static String acknowledge(String title) throws Exception
    {
        JDialog dialog = window(title);
        String message = text(dialog);
        click(dialog, "OK");
        waitHidden(dialog);
        return message;
    }
}
