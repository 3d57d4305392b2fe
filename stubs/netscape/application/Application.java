package netscape.application;

/**
 * Stand-in for IFC's Application, part of a small replacement of the IFC toolkit over
 * Swing: the program's one application object. Swing's event thread runs its events.
 */
public class Application
{
    private static Application application;

    public Application()
    {
        application = this;
    }

    /**
     * @return The application made last.
     */
    public static Application application()
    {
        return application;
    }
}
