/*
 * Checks OMPCustomer's table of outstanding requests: the numbers saveRequest hands out, the
 * pending and in-progress flags they raise, the target and data stored for each, and how removing
 * requests clears them.
 */
package binary.familynet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OMPCustomerTest
{
    @Test
    void keepsBookOfOutstandingRequests()
    {
        // Member 7 is made current before any request is saved, so the request for 7 below is for
        // the current member and those for 13 are not.
        new MainApp().setCurrentMember(7);
        OMPCustomer customer = new OMPCustomer()
        {
            public void Notify(int i, String toWhom, Object ObjectPasser)
            {
            }

            public boolean isReceptive()
            {
                return true;
            }
        };

        int other = customer.saveRequest(7, "other");
        assertFalse(customer.saveInProgress());
        assertTrue(customer.lastSaveRemaining());

        int first = customer.saveRequest(13, "first");
        // A lone request for 13 is not yet pending; only a second one for 13 makes the first
        // pending and a save in progress.
        assertFalse(customer.requestPending(13, first));
        int second = customer.saveRequest(13, "second");
        assertTrue(customer.requestPending(13, first));
        assertTrue(customer.saveInProgress());
        assertEquals(13, customer.getRequestInfo(second).elementAt(0));
        assertEquals("second", customer.getRequestInfo(second).elementAt(1));

        // With both requests for 13 removed, saveInProgress turns false, but lastSaveRemaining
        // stays true until the request for 7 is removed as well.
        customer.removeRequestFromTable(second);
        customer.removeRequestFromTable(first);
        assertNull(customer.getRequestInfo(first));
        assertFalse(customer.saveInProgress());
        assertTrue(customer.lastSaveRemaining());
        customer.removeRequestFromTable(other);
        assertFalse(customer.lastSaveRemaining());
    }
}
