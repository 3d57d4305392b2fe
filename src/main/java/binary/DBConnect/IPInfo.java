package binary.DBConnect;

/**
 * Holds the member ID and the cipher key of the session that the last logon or new
 * member request set up.
 */
public class IPInfo
{
    private static int memberID;
    private static byte[] cipherKey;

    /**
     * @param id The member ID given by the Authentication Server.
     */
    public static void setMemberID(int id)
    {
        memberID = id;
    }

    /**
     * @param key The cipher key of the session.
     */
    public static void setCipherKey(byte[] key)
    {
        cipherKey = key;
    }
}
