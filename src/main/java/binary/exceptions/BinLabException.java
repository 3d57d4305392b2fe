package binary.exceptions;

/**
 * An exception that carries the status code of the failure it reports.
 */
public class BinLabException extends Exception
{
    private int status;

    /**
     * @param message What went wrong.
     * @param status The status code reported to the caller.
     */
    public BinLabException(String message, int status)
    {
        super(message);
        this.status = status;
    }

    /**
     * @return The status code of the failure.
     */
    public int getStatus()
    {
        return status;
    }
}
