package binary.familynet;

import binary.fsi.JarLoader;
import binary.fsi.ServiceRegistry;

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
}
