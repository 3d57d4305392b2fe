package binary.familynet;

import binary.fsi.FSIReceiver;
import binary.fsi.Service;

import java.awt.EventQueue;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for MemDirService, the server-side router that creates groups and mails the
 * invitations. A Group gets a new positive ID, or 0 when its name is taken; an Email is
 * delivered by printing each invitation. Each answer goes to the receiver's Notify on the
 * event thread, after the request's caller has returned to it.
 */
public class MemDirService implements Service
{
    private Set<String> groupNames = new HashSet<String>();
    private int lastGroupID;

    public void writeData(final int requestNum, Object data, int memberID, final FSIReceiver receiver)
        throws IOException
    {
        final Integer result;
        if (data instanceof Group)
        {
            boolean isNew = groupNames.add(((Group) data).groupName);
            result = Integer.valueOf(isNew ? ++lastGroupID : 0);
        }
        else if (data instanceof Email)
        {
            Email email = (Email) data;
            for (Object address : email.addresses)
            {
                System.out.println("Invitation from member " + memberID + " to " + address
                    + ": join the group " + email.groupName + " (" + email.groupID + "). "
                    + email.comment + " [" + email.brand + "]");
            }
            result = Integer.valueOf(email.groupID);
        }
        else
        {
            throw new IOException("MemDirService:  Unknown request " + data);
        }
        EventQueue.invokeLater(() ->
        {
            if (receiver.isReceptive())
            {
                receiver.Notify(requestNum, "MemDirService", result);
            }
        });
    }
}
