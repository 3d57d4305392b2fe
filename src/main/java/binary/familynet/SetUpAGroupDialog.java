package binary.familynet;

import netscape.application.Target;

/**
 * The setup state of a new member: a dialog whose one button opens CreateGroupDialog, which
 * hides this dialog once the member's first group is made.
 */
class SetUpAGroupDialog extends UIDialog implements Target
{
    /**
     * Shows the dialog modally, and returns once it is hidden.
     */
    SetUpAGroupDialog()
    {
        super("Set Up a Group", 100, 100, 336, 200);
        center();
        addMessage("Welcome! To begin, create a group and invite the people who will share it.",
            10, 10, 316, 120);
        addButton("Create a Group...", this, 98, 150, 140);
        showModally();
    }

    public void performCommand(String command, Object data)
    {
        new CreateGroupDialog(this);
    }
}
