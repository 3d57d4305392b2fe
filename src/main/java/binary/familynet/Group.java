package binary.familynet;

/**
 * A request to create a group, for MemDirService.
 */
class Group
{
    String groupName;

    void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }
}
