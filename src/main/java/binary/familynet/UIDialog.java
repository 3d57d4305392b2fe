package binary.familynet;

import netscape.application.Button;
import netscape.application.InternalWindow;
import netscape.application.Target;
import netscape.application.TextField;

/**
 * The base of the program's dialogs: an internal window with a title.
 */
class UIDialog extends InternalWindow
{
    UIDialog(String title, int x, int y, int width, int height)
    {
        super(x, y, width, height);
        setTitle(title);
    }

    /**
     * Adds text that wraps and that the user cannot edit.
     */
    TextField addMessage(String message, int x, int y, int width, int height)
    {
        TextField text = new TextField(x, y, width, height);
        text.setWrapsContents(true);
        text.setEditable(false);
        text.setTransparent(true);
        text.setStringValue(message);
        addSubview(text);
        return text;
    }

    /**
     * Adds a button that calls target with its title as the command.
     */
    void addButton(String title, Target target, int x, int y, int width)
    {
        Button button = new Button(x, y, width, 26);
        button.setTitle(title);
        button.setCommand(title);
        button.setTarget(target);
        addSubview(button);
    }
}
