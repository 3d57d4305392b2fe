package binary.updatermessages;

public class BrandInfo {
    private static final String BRAND_ID = "Standard";

    /**
     * Final, so subclasses always report this same fixed brand.
     */
    public final String brand() {
        return BRAND_ID;
    }
}
