package binary.familynet;

import netscape.application.Application;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.util.Vector;

/**
 * The member's groups, with a button that opens CreateGroupDialog to add one.
 */
class EditGroupListDialog extends UIDialog implements Target
{
    private TextField groupList;

    /**
     * Shows the dialog modally, and returns once it is hidden.
     */
    EditGroupListDialog()
    {
        super("Edit Groups", 100, 100, 336, 260);
        center();
        groupList = addMessage("", 10, 10, 316, 190);
        addButton("Create a Group...", this, 98, 220, 140);
        updateList(null);
        showModally();
    }

    public void performCommand(String command, Object data)
    {
        MainApp app = (MainApp) Application.application();
        new CreateGroupDialog(this, app.getGroupDirectory().getCurrentMemberID());
    }

    /**
     * Shows the groups of the group directory, one a line.
     *
     * @param groupID The group just added, which the directory already holds.
     */
    void updateList(Integer groupID)
    {
        MainApp app = (MainApp) Application.application();
        Vector names = app.getGroupDirectory().getGroupNames();
        String list = "";
        for (int i = 0; i < names.size(); i++)
        {
            list += names.elementAt(i) + "\n";
        }
        groupList.setStringValue(list);
    }
}
