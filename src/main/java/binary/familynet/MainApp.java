package binary.familynet;

import binary.fsi.JarLoader;
import binary.fsi.ServiceRegistry;
import binary.security.ClientLogon;

import java.awt.EventQueue;

import netscape.application.Application;

/**
 * The client's application: its loader, and, once a member is logged on, the service
 * registry and the directories.
 */
public class MainApp extends Application
{
    private JarLoader loader = new JarLoader();
    private ServiceRegistry serviceRegistry;
    private GroupDirectory groupDirectory;

    /**
     * Makes the registry, with its services, and the directories of the member who is
     * logged on.
     */
    void setCurrentMember(int memberID)
    {
        serviceRegistry = new ServiceRegistry(new MemberDirectory(memberID));
        serviceRegistry.registerService("MemDirService", new MemDirService());
        groupDirectory = new GroupDirectory(memberID);
    }

    public ServiceRegistry getServiceRegistry()
    {
        return serviceRegistry;
    }

    public GroupDirectory getGroupDirectory()
    {
        return groupDirectory;
    }

    public JarLoader getLoader()
    {
        return loader;
    }

    /**
     * Starts the client: logs on to the Authentication Server, then shows the member's
     * groups, or, for a new member, the setup dialog. It ends when that dialog closes.
     *
     * @param args The server's address and port, then a user name and password, both left
     * out for a new member.
     */
    public static void main(String[] args)
        throws Exception
    {
        MainApp app = new MainApp();
        ClientLogon logon = new ClientLogon(args[0], Integer.parseInt(args[1]));
        boolean newMember = (args.length < 3);
        ModalDialog[] connecting = new ModalDialog[1];

        EventQueue.invokeAndWait(() ->
            connecting[0] = new ModalDialog("Logon", "Connecting to the Authentication Server...", 0));
        int status = newMember ? logon.prepareToAddNewMember() : logon.performLogon(args[2], args[3]);

        EventQueue.invokeAndWait(() ->
        {
            connecting[0].hide();
            if (status != 0)
            {
                new ModalDialog("Logon Error", "The logon failed with status " + status + ".", 1);
            }
            else
            {
                app.setCurrentMember(logon.getMemberID());
                if (newMember)
                {
                    new SetUpAGroupDialog();
                }
                else
                {
                    new EditGroupListDialog();
                }
            }
        });
    }
}
