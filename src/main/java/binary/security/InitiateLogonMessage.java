package binary.security;

import hal.math.Bignum;

import java.io.Serializable;

/**
 * The first message of the logon exchange: the client's address and key value.
 */
class InitiateLogonMessage implements Serializable
{
    static final int msgID = 100;

    String hostAddress;
    Bignum dhKey;

    /**
     * @param hostAddress The client's IP address, or null when it is not known.
     * @param dhKey Key value sent with the request.
     * @return false when the key value is missing.
     */
    boolean setValues(String hostAddress, Bignum dhKey)
    {
        this.hostAddress = hostAddress;
        this.dhKey = dhKey;
        return dhKey != null;
    }
}
