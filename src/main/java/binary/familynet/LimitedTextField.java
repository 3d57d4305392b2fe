package binary.familynet;

import netscape.application.TextField;

/**
 * A text field that takes at most a given number of characters.
 */
class LimitedTextField extends TextField
{
    private int limit;

    LimitedTextField(int x, int y, int width, int height, int limit)
    {
        super(x, y, width, height);
        this.limit = limit;
    }

    protected boolean acceptsString(String newValue)
    {
        return newValue.length() <= limit;
    }
}
