/*
 * Runs MainApp.main end to end against an AuthenticationServer that holds one account, expecting
 * member 17 to be logged on. The test then checks that main returns once the group list it shows
 * is closed.
 */
package binary.familynet;

import static binary.familynet.Ui.waitHidden;
import static binary.familynet.Ui.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import binary.security.AuthenticationServer;

import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

class MainAppTest
{
    @Test
    void aMemberLogsOnAndSeesTheGroupList() throws Exception
    {
        AuthenticationServer server = new AuthenticationServer(0, 0, new String[] {"alice:secret:17"});
        server.start();
        // main runs on its own thread because it blocks in invokeAndWait until the modal group
        // list is hidden.
        Thread client = new Thread(() ->
        {
            try
            {
                MainApp.main(new String[] {"localhost", "" + server.getSocketPort(), "alice", "secret"});
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        client.start();

        JDialog list = window("Edit Groups");
        MainApp app = (MainApp) MainApp.application();
        assertEquals(17, app.getGroupDirectory().getCurrentMemberID());
        Ui.onEdt(() -> list.dispatchEvent(new WindowEvent(list, WindowEvent.WINDOW_CLOSING)));
        waitHidden(list);
        // The bounded join followed by the isAlive check shows that main returned after the list
        // closed, instead of hanging.
        client.join(10000);
        assertFalse(client.isAlive());
        server.stop();
    }
}
