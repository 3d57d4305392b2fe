/*
 * Runs ClientLogon against an AuthenticationServer that is started on loopback before each test
 * and stopped after it, and that knows one member, alice, with password secret and member ID 17.
 * The tests cover a password logon, a refused password, a new-member request, a host string that
 * carries the HTTP port, and a port with no listener. Results are read from ClientLogon and, by
 * reflection, from the static fields memberID and cipherKey of IPInfo.
 */
package binary.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import binary.DBConnect.IPInfo;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientLogonTest
{
    private AuthenticationServer server;

    @BeforeEach
    void startServer() throws Exception
    {
        // Port 0 for both lets the server take free ports, which the tests read back through
        // getSocketPort and getHttpPort.
        server = new AuthenticationServer(0, 0, new String[] {"alice:secret:17"});
        server.start();
    }

    @AfterEach
    void stopServer() throws Exception
    {
        server.stop();
    }

    /**
     * The IPInfo fields are static, which is why field.get(null) can read them without an
     * instance.
     */
    private static Object ipInfo(String name) throws Exception
    {
        Field field = IPInfo.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    void logsOnAMemberBySocket() throws Exception
    {
        ClientLogon logon = new ClientLogon("localhost", server.getSocketPort());

        assertEquals(0, logon.performLogon("alice", "secret"));
        assertEquals(17, logon.getMemberID());
        assertEquals(17, ipInfo("memberID"));
        // The key length expected after a password logon is 1 + 8, while after a new-member
        // request it is 1 + 256.
        byte[] key = (byte[]) ipInfo("cipherKey");
        assertEquals(1 + 8, key.length);
    }

    @Test
    void wrongPasswordGivesTheServersStatus()
    {
        ClientLogon logon = new ClientLogon("localhost", server.getSocketPort());

        assertEquals(AuthenticationServer.LOGON_REFUSED, logon.performLogon("alice", "guess"));
    }

    @Test
    void newMemberGetsATemporaryIDAndTheSignedKey() throws Exception
    {
        ClientLogon logon = new ClientLogon("localhost", server.getSocketPort());

        assertEquals(0, logon.prepareToAddNewMember());
        // The temporary ID must be nonzero and must match what ClientLogon stored in IPInfo.
        assertNotEquals(0, logon.getMemberID());
        assertEquals(logon.getMemberID(), ipInfo("memberID"));
        byte[] key = (byte[]) ipInfo("cipherKey");
        assertEquals(1 + 256, key.length);
    }

    @Test
    void fallsBackToHttpWhenTheSocketCannotConnect() throws Exception
    {
        // The HTTP port is joined to the host name, so the logon runs through the server's HTTP
        // context; a new-member request is also made this way, with socket port 0.
        ClientLogon logon = new ClientLogon("localhost:" + server.getHttpPort(), server.getSocketPort());

        assertEquals(0, logon.performLogon("alice", "secret"));
        assertEquals(17, logon.getMemberID());
        assertEquals(0, new ClientLogon("localhost:" + server.getHttpPort(), 0).prepareToAddNewMember());
    }

    @Test
    void noServerGives1257() throws Exception
    {
        // The port is bound and closed again at once, so this test leaves nothing listening on it
        // when it serves as both the socket port and the HTTP port, and both calls must give 1257.
        int port;
        try (ServerSocket free = new ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        ClientLogon logon = new ClientLogon("localhost:" + port, port);

        assertEquals(1257, logon.performLogon("alice", "secret"));
        assertEquals(1257, logon.prepareToAddNewMember());
    }
}
