package binary.familynet;

/**
 * The members that the program knows, starting with the one who is logged on.
 */
public class MemberDirectory
{
    private Member currentMember;

    /**
     * @param currentMemberID The ID of the member who is logged on.
     */
    public MemberDirectory(int currentMemberID)
    {
        currentMember = new Member(currentMemberID);
    }

    /**
     * @return The member who is logged on.
     */
    public Member getCurrentMember()
    {
        return currentMember;
    }
}
