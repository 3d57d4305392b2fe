package binary.fsi;

import java.io.IOException;

/**
 * A service that takes requests and answers each through its receiver.
 */
public interface Service
{
    /**
     * Sends a request to the service.
     *
     * @param requestNum The request's number, from ServiceRegistry.getUniqueRequestNumber.
     * @param data The request.
     * @param memberID The member who makes it.
     * @param receiver Where the answer goes.
     * @exception IOException if the request cannot be sent.
     */
    void writeData(int requestNum, Object data, int memberID, FSIReceiver receiver)
        throws IOException;
}
