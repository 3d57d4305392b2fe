package binary.security;

import java.io.Serializable;

/**
 * Asks the Authentication Server for a temporary member ID for a new member.
 */
class NewMemberMessage implements Serializable
{
    static final int msgID = 104;

    int authID;

    /**
     * @param authID The authentication ID received from the server.
     * @return false when the authentication ID is missing.
     */
    boolean setValues(int authID)
    {
        this.authID = authID;
        return authID != 0;
    }
}
