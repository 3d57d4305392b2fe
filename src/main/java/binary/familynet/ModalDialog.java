package binary.familynet;

import netscape.application.Target;

/**
 * A dialog that shows a message. With one button, the constructor shows it modally and
 * returns once OK is pressed; with none, its content is a Dialog0BtnScreen with the waiting
 * animation, it shows without blocking and stays until hide.
 */
class ModalDialog extends UIDialog implements Target
{
    private Dialog0BtnScreen screen;

    /**
     * @param buttons 0 for the waiting screen, else 1 for an OK button.
     */
    ModalDialog(String title, String message, int buttons)
    {
        super(title, 100, 100, 336, 200);
        center();
        if (buttons == 0)
        {
            screen = new Dialog0BtnScreen(this, message);
            addSubview(screen);
            show();
        }
        else
        {
            addMessage(message, 10, 10, 316, 140);
            addButton("OK", this, 133, 160, 70);
            showModally();
        }
    }

    public void performCommand(String command, Object data)
    {
        hide();
    }

    /**
     * Stops the waiting animation, if any, and hides the dialog.
     */
    public void hide()
    {
        if (screen != null)
        {
            screen.stopAnimation();
        }
        super.hide();
    }
}
