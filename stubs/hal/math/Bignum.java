package hal.math;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Stand-in for the big number class of an outside math library that no registry serves:
 * the few members that the client calls, handing on to java.math.BigInteger.
 */
public class Bignum implements Serializable
{
    private BigInteger value;

    /**
     * @param value The number's value.
     */
    public Bignum(int value)
    {
        this.value = BigInteger.valueOf(value);
    }

    /**
     * @return The number as an int.
     */
    public int intValue()
    {
        return value.intValue();
    }
}
