/*
 * Returns a hard-coded version identifier through an instance method.
 */
package binary.updatermessages;

public class VersionInfo {
    private static final String VERSION_ID = "105";

    /**
     * Final, so subclasses cannot change the returned value.
     */
    public final String version() {
        return VERSION_ID;
    }
}
