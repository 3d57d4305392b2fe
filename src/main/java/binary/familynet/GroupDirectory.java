package binary.familynet;

import netscape.util.Hashtable;
import netscape.util.Vector;

/**
 * The groups of the member who is logged on, and the default one among them.
 */
public class GroupDirectory
{
    private int currentMemberID;
    private Vector groupIDs = new Vector();
    private Hashtable groupNames = new Hashtable();
    private Integer defaultGroupID;

    /**
     * @param currentMemberID The ID of the member who is logged on.
     */
    GroupDirectory(int currentMemberID)
    {
        this.currentMemberID = currentMemberID;
    }

    int getCurrentMemberID()
    {
        return currentMemberID;
    }

    void addGroup(Integer groupID, String groupName)
    {
        groupIDs.addElement(groupID);
        groupNames.put(groupID, groupName);
    }

    void setDefaultGroupID(Integer groupID)
    {
        defaultGroupID = groupID;
    }

    /**
     * @return The names of the groups, in the order they were added.
     */
    Vector getGroupNames()
    {
        Vector names = new Vector();
        for (int i = 0; i < groupIDs.size(); i++)
        {
            names.addElement(groupNames.get(groupIDs.elementAt(i)));
        }
        return names;
    }
}
