package binary.familynet;

import java.util.Vector;

/**
 * A request to MemDirService to invite people to a group by email.
 */
class Email
{
    String senderName;
    String senderAddress;
    Vector addresses;
    String comment;
    int groupID;
    String groupName;
    String brand;

    /**
     * @param senderName The sender's name, or null for the member's own.
     * @param senderAddress The sender's address, or null for the member's own.
     * @param addresses The addresses invited, as Strings.
     * @param comment The sender's comment.
     * @param groupID The ID of the group.
     * @param groupName The name of the group.
     * @param brand The brand of the client that sends it.
     */
    Email(String senderName, String senderAddress, Vector addresses, String comment,
        int groupID, String groupName, String brand)
    {
        this.senderName = senderName;
        this.senderAddress = senderAddress;
        this.addresses = addresses;
        this.comment = comment;
        this.groupID = groupID;
        this.groupName = groupName;
        this.brand = brand;
    }
}
