package binary.familynet;

import binary.fsi.FSIReceiver;
import binary.fsi.Service;
import binary.fsi.ServiceRegistry;

import netscape.application.Application;
import netscape.util.Enumeration;
import netscape.util.Hashtable;
import netscape.util.Vector;

/**
 * Keeps track of outstanding OMP requests. Each entry is keyed by request number and holds a
 * Vector of [Integer request type, request data].
 */
public abstract class OMPCustomer implements FSIReceiver, RequestTypes
{
    private Hashtable outstandingRequests = new Hashtable();
  
    protected ServiceRegistry serviceRegistry;
    protected Service OMP;
    Member currentMember;
    
    public OMPCustomer()
    {
        MainApp app = (MainApp) Application.application();
        serviceRegistry = app.getServiceRegistry();
        // The service and current member are looked up once, at construction, and kept from then
        // on.
        OMP = serviceRegistry.getServiceByName("OMPService");
        currentMember = serviceRegistry.getMemberDirectory().getCurrentMember();
    }
    
    //
    // Data structures and methods that allow for book-keeping services.
    //
    
    /** 
     * Store the outstanding request type of interest.  This allows for
     * the updating of status information for certain functions.
     *
     * @param    int       RequestType -- the defined type for the request.
     * @param    object    TheData -- the data to be stored as the request data
     * @return   int       request number
     */
    protected int saveRequest(int RequestType, Object TheData)
    {
        // The number comes from the registry, so it does not collide with requests made elsewhere.
        // It becomes the table key.
        int incRequest = serviceRegistry.getUniqueRequestNumber();
        Vector TheRequest = new Vector();
        TheRequest.addElement(new Integer(RequestType));
        TheRequest.addElement(TheData);
        outstandingRequests.put(new Integer(incRequest), TheRequest);
        return(incRequest);
    }
    
    /**
     * Remove the object from the outstanding requests table.
     * @param    int    requestNum -- identifier for the outstanding table.
     */
    protected void removeRequestFromTable(int requestNum)
    {
        Integer RequestNum = new Integer(requestNum);
        // Removing a number that is not in the table does nothing.
        if(outstandingRequests.containsKey(RequestNum))
        {
            outstandingRequests.remove(RequestNum);
        }
    }
    
    /**
     * True if a request of the given type is outstanding under a request number
     * other than requestNum.
     */
    protected boolean requestPending(int requestType, int requestNum)
    {
        // Scans every entry without stopping early. An entry under requestNum itself is never
        // counted.
        Integer reqNum = new Integer(requestNum);
        boolean valid = false;
        Enumeration myEnum = outstandingRequests.keys();
        while(myEnum.hasMoreElements())
        {
            Integer key = (Integer) myEnum.nextElement();
            if((!key.equals(reqNum)) && (((Integer)((Vector) outstandingRequests.get(key)).elementAt(0)).intValue() == requestType))
            {
                valid = true;
            }
        }
        return(valid);
    }
    
    /**
     *  This function performs the task of determining if a save is currently in progress.
     * @return   boolean -- true, a save in progress, false, otherwise.
     */
    protected boolean saveInProgress()
    {
        boolean valid = false;
        // The check stops at the first pending type. Passing 0 means an entry stored under request
        // number 0 is never counted.
        int [] requestTypeToCheck = new int [] {5, 4, 10, 8, 13, 6};
        int i = 0;
        while((valid == false) && (i < requestTypeToCheck.length))
        {
            valid = requestPending(requestTypeToCheck[i++], 0);
        }
        return(valid);
    }
    
    /** 
     * Retrieve the request information stored for a request number.
     *
     * @param     int   requestNum -- the request to look-up in the outstanding table of requests.
     * @return    Object Vector[requestType, Request Data]
     */
    
    protected Vector getRequestInfo(int requestNum)
    {
        Integer ReqNum = new Integer(requestNum);
        // Returns null when the number is not outstanding.
        return((Vector) outstandingRequests.get(ReqNum));
    }
    
    
    /**
     *  This function returns a boolean value for whether the last THX 1138 request is outstanding.
     * @return     boolean -- true, only one request outstanding, false, otherwise.
     */
    protected boolean lastSaveRemaining()
    {
        boolean retVal = false;
        // True when exactly one request of any type remains; an empty table gives false.
        if(outstandingRequests.size() == 1)
        {
            retVal = true;
        }
        return(retVal);
    }
    
   
    
    //
    // The following methods *MUST* be implemented.
    //
    public abstract void Notify(int i, String toWhom, Object ObjectPasser);
    public abstract boolean isReceptive();
    
}
