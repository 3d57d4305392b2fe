package binary.security.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption and serialization helpers for the logon messages.
 */
public class SecurityUtilities
{
    /**
     * Encrypts a string with DES.
     *
     * @param text The string to encrypt, taken as UTF-8.
     * @param desKey The 8-byte DES key.
     * @return The encrypted bytes.
     * @exception GeneralSecurityException if the key or the cipher is unusable.
     */
    public static byte[] encryptString(String text, byte[] desKey)
        throws GeneralSecurityException
    {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(desKey, "DES"));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Serializes an object.
     *
     * @param object The object to serialize.
     * @return The serialized bytes.
     * @exception IOException if the object cannot be serialized.
     */
    public static byte[] convertObjectToBytes(Object object)
        throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return bytes.toByteArray();
    }
}
