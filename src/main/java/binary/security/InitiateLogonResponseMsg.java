package binary.security;

import hal.math.Bignum;

import java.io.Serializable;

/**
 * The server's reply to the initiate logon message: its key value and the authentication
 * ID of the exchange.
 */
class InitiateLogonResponseMsg implements Serializable
{
    static final int msgID = 101;

    Bignum dhGx;
    int authID;

    InitiateLogonResponseMsg(Bignum dhGx, int authID)
    {
        this.dhGx = dhGx;
        this.authID = authID;
    }
}
