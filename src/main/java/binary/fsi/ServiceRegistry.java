package binary.fsi;

import binary.familynet.MemberDirectory;

import netscape.util.Hashtable;

/**
 * The program's services by name, its request numbers and its member directory.
 */
public class ServiceRegistry
{
    private Hashtable services = new Hashtable();
    private MemberDirectory memberDirectory;
    private int lastRequestNumber;

    /**
     * @param memberDirectory The directory of the member who is logged on.
     */
    public ServiceRegistry(MemberDirectory memberDirectory)
    {
        this.memberDirectory = memberDirectory;
    }

    public void registerService(String name, Service service)
    {
        services.put(name, service);
    }

    /**
     * @return The service registered under name, or null.
     */
    public Service getServiceByName(String name)
    {
        return (Service) services.get(name);
    }

    /**
     * @return A request number not given before; the first is 1, so 0 is never one.
     */
    public synchronized int getUniqueRequestNumber()
    {
        return ++lastRequestNumber;
    }

    public MemberDirectory getMemberDirectory()
    {
        return memberDirectory;
    }
}
