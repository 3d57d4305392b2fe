package binary.fsi;

/**
 * What a service answers a request through.
 */
public interface FSIReceiver
{
    /**
     * Takes a service's answer to a request.
     *
     * @param messageID The number of the request answered.
     * @param message What the service says of it.
     * @param data The result.
     */
    void Notify(int messageID, String message, Object data);

    /**
     * @return true when the receiver takes answers now.
     */
    boolean isReceptive();
}
