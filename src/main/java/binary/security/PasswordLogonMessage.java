package binary.security;

import java.io.Serializable;

/**
 * Asks the Authentication Server to log on a member with a user name and password.
 */
class PasswordLogonMessage implements Serializable
{
    static final int msgID = 102;

    int authID;
    byte[] encryptedPwd;
    String userName;

    /**
     * @param authID The authentication ID received from the server.
     * @param encryptedPwd The password encrypted with the session DES key.
     * @param userName The user trying to logon.
     * @return false when the authentication ID, the password or the user name is missing.
     */
    boolean setValues(int authID, byte[] encryptedPwd, String userName)
    {
        this.authID = authID;
        this.encryptedPwd = encryptedPwd;
        this.userName = userName;
        return authID != 0 && encryptedPwd != null && userName != null;
    }
}
