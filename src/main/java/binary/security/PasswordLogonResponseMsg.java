package binary.security;

import java.io.Serializable;

/**
 * The server's reply to the password logon message.
 */
class PasswordLogonResponseMsg implements Serializable
{
    static final int msgID = 103;

    int memberID;
    boolean logonOk;

    PasswordLogonResponseMsg(int memberID, boolean logonOk)
    {
        this.memberID = memberID;
        this.logonOk = logonOk;
    }
}
