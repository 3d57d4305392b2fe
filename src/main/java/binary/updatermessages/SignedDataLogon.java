package binary.updatermessages;

import java.io.Serializable;

/**
 * The envelope of every message between the client and the Authentication Server: the
 * message type, the serialized message, a status code and the sender's signature.
 */
public class SignedDataLogon implements Serializable
{
    public int msgID;
    public byte[] msgBytes;
    public int statusCode;
    public byte[] sig;
    public String signer;
    public int keyID;

    /**
     * @param msgID The message type.
     * @param msgBytes The serialized message.
     * @param statusCode 0, or the status code of a failure.
     * @param sig The signature of msgBytes, or null when unsigned.
     * @param signer The name of the signer, or null when unsigned.
     * @param keyID The ID of the key that signed.
     */
    public SignedDataLogon(int msgID, byte[] msgBytes, int statusCode, byte[] sig, String signer, int keyID)
    {
        this.msgID = msgID;
        this.msgBytes = msgBytes;
        this.statusCode = statusCode;
        this.sig = sig;
        this.signer = signer;
        this.keyID = keyID;
    }
}
