package binary.security;

import binary.security.utils.SecurityUtilities;
import binary.updatermessages.SignedDataLogon;

import com.sun.net.httpserver.HttpServer;

import hal.math.Bignum;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Authentication Server, a sign-in service outside the client. It serves
 * ClientLogon's exchange on a socket port and, as the authentication servlet, over HTTP at
 * /servlet/AuthenticateServlet, both on the loopback address. Each connection carries one
 * SignedDataLogon and gets one back.
 * <P>
 * Usage: <code>AuthenticationServer socketPort httpPort [name:password:memberID ...]</code>
 */
public class AuthenticationServer
{
    /** The status code of a refused logon or new member request. */
    static final int LOGON_REFUSED = 1225;

    private ServerSocket socketServer;
    private HttpServer httpServer;

    private Map<String, String> passwords = new HashMap<String, String>();
    private Map<String, Integer> memberIDs = new HashMap<String, Integer>();
    private Map<Integer, Integer> keyValues = new ConcurrentHashMap<Integer, Integer>();

    private AtomicInteger nextAuthID = new AtomicInteger(1);
    private AtomicInteger nextTempMemberID = new AtomicInteger(100000);
    private SecureRandom random = new SecureRandom();
    private KeyPair signingKeys;

    /**
     * @param socketPort The socket port, or 0 for a free one.
     * @param httpPort The HTTP port, or 0 for a free one.
     * @param members The members, each as name:password:memberID.
     * @exception Exception if a port or the signing key cannot be had.
     */
    public AuthenticationServer(int socketPort, int httpPort, String[] members)
        throws Exception
    {
        for (String member : members)
        {
            String[] parts = member.split(":");
            passwords.put(parts[0], parts[1]);
            memberIDs.put(parts[0], Integer.valueOf(parts[2]));
        }
        signingKeys = KeyPairGenerator.getInstance("RSA").generateKeyPair();

        InetAddress loopback = InetAddress.getLoopbackAddress();
        socketServer = new ServerSocket(socketPort, 50, loopback);
        httpServer = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        httpServer.createContext("/servlet/AuthenticateServlet", exchange ->
        {
            try
            {
                SignedDataLogon reply = answer(new ObjectInputStream(exchange.getRequestBody()));
                exchange.sendResponseHeaders(200, 0);
                ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody());
                out.writeObject(reply);
                out.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
    }

    public int getSocketPort()
    {
        return socketServer.getLocalPort();
    }

    public int getHttpPort()
    {
        return httpServer.getAddress().getPort();
    }

    /**
     * Starts serving on both ports.
     */
    public void start()
    {
        httpServer.start();
        Thread acceptor = new Thread(() ->
        {
            while (!socketServer.isClosed())
            {
                try
                {
                    Socket connection = socketServer.accept();
                    new Thread(() -> serve(connection)).start();
                }
                catch (IOException e)
                {
                    // closed by stop()
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Stops serving on both ports.
     */
    public void stop()
        throws IOException
    {
        socketServer.close();
        httpServer.stop(0);
    }

    private void serve(Socket connection)
    {
        try
        {
            ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream());
            out.flush();
            out.writeObject(answer(new ObjectInputStream(connection.getInputStream())));
            out.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                connection.close();
            }
            catch (IOException e)
            {
                // already closed
            }
        }
    }

    /**
     * Reads one request and builds the reply to it.
     */
    private SignedDataLogon answer(ObjectInputStream in)
        throws Exception
    {
        SignedDataLogon request = (SignedDataLogon) in.readObject();
        Object message = new ObjectInputStream(new ByteArrayInputStream(request.msgBytes)).readObject();

        if (request.msgID == InitiateLogonMessage.msgID)
        {
            InitiateLogonMessage initiate = (InitiateLogonMessage) message;
            int keyValue = 1 + random.nextInt(255);
            int authID = nextAuthID.getAndIncrement();
            keyValues.put(authID, keyValue);
            System.out.println("Initiate logon from " + initiate.hostAddress + ", auth ID " + authID);
            return reply(InitiateLogonResponseMsg.msgID,
                new InitiateLogonResponseMsg(new Bignum(keyValue), authID), 0, false);
        }

        if (request.msgID == PasswordLogonMessage.msgID)
        {
            PasswordLogonMessage logon = (PasswordLogonMessage) message;
            Integer keyValue = keyValues.remove(logon.authID);
            String password = passwords.get(logon.userName);
            boolean ok = false;
            if (keyValue != null && password != null)
            {
                byte[] desKey = new byte[8];
                desKey[0] = (byte) keyValue.intValue();
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey, "DES"));
                try
                {
                    ok = password.equals(new String(cipher.doFinal(logon.encryptedPwd), StandardCharsets.UTF_8));
                }
                catch (Exception e)
                {
                    // a password encrypted with another key
                }
            }
            System.out.println("Logon of " + logon.userName + (ok ? " accepted" : " refused"));
            return reply(PasswordLogonResponseMsg.msgID,
                new PasswordLogonResponseMsg(ok ? memberIDs.get(logon.userName) : 0, ok),
                ok ? 0 : LOGON_REFUSED, false);
        }

        if (request.msgID == NewMemberMessage.msgID)
        {
            boolean ok = keyValues.remove(((NewMemberMessage) message).authID) != null;
            int tempMemberID = ok ? nextTempMemberID.getAndIncrement() : 0;
            System.out.println("New member request, temporary member ID " + tempMemberID);
            return reply(NewMemberResponseMsg.msgID,
                new NewMemberResponseMsg(tempMemberID, ok), ok ? 0 : LOGON_REFUSED, true);
        }

        throw new IOException("Unknown message ID = " + request.msgID);
    }

    private SignedDataLogon reply(int msgID, Object message, int statusCode, boolean signed)
        throws Exception
    {
        byte[] msgBytes = SecurityUtilities.convertObjectToBytes(message);
        byte[] sig = null;
        if (signed)
        {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signingKeys.getPrivate());
            signature.update(msgBytes);
            sig = signature.sign();
        }
        return new SignedDataLogon(msgID, msgBytes, statusCode, sig, signed ? "AuthenticationServer" : null, 0);
    }

    /**
     * Starts the stand-in: socketPort httpPort [name:password:memberID ...].
     */
    public static void main(String[] args)
        throws Exception
    {
        String[] members = new String[args.length - 2];
        System.arraycopy(args, 2, members, 0, members.length);
        AuthenticationServer server = new AuthenticationServer(
            Integer.parseInt(args[0]), Integer.parseInt(args[1]), members);
        server.start();
        System.out.println("Authentication Server stand-in: socket port " + server.getSocketPort()
            + ", HTTP port " + server.getHttpPort());
    }
}
