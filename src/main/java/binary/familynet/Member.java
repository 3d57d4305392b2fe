package binary.familynet;

/**
 * A member of the network.
 */
public class Member
{
    private int memberID;

    /**
     * @param memberID The ID that the Authentication Server gave the member.
     */
    public Member(int memberID)
    {
        this.memberID = memberID;
    }
}
