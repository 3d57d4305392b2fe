package binary.security;

import java.io.Serializable;

/**
 * The server's reply to the new member message.
 */
class NewMemberResponseMsg implements Serializable
{
    static final int msgID = 105;

    int tempMemberID;
    boolean newMemberOk;

    NewMemberResponseMsg(int tempMemberID, boolean newMemberOk)
    {
        this.tempMemberID = tempMemberID;
        this.newMemberOk = newMemberOk;
    }
}
