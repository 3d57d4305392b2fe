package netscape.application;

/**
 * Stand-in for IFC's Target, part of a small replacement of the IFC toolkit over Swing:
 * what a button calls with its command.
 */
public interface Target
{
    void performCommand(String command, Object data);
}
