/*
 * Drives the Create a Group dialog through real windows, opened from either the group list or the
 * setup dialog, and checks what the group directory, the console and the error dialogs show
 * afterwards. Each test starts a fresh MainApp logged on as member 7 and captures System.out,
 * where sent invitations are printed, restoring the console after the test. Dialogs are opened
 * with EventQueue.invokeLater because their constructors block while they are shown modally. The
 * test thread then works the windows and hides the group list at the end so that its constructor
 * returns.
 */
package binary.familynet;

import static binary.familynet.Ui.acknowledge;
import static binary.familynet.Ui.button;
import static binary.familynet.Ui.click;
import static binary.familynet.Ui.find;
import static binary.familynet.Ui.text;
import static binary.familynet.Ui.type;
import static binary.familynet.Ui.waitHidden;
import static binary.familynet.Ui.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import binary.fsi.FSIReceiver;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreateGroupDialogTest
{
    private MainApp app;
    private PrintStream console = System.out;
    private ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void startApp()
    {
        app = new MainApp();
        app.setCurrentMember(7);
        // Capture begins after setCurrentMember; the autoflushing stream makes each printed line
        // visible to the assertions at once.
        System.setOut(new PrintStream(printed, true));
    }

    @AfterEach
    void restoreConsole()
    {
        System.setOut(console);
    }

    /**
     * Opens the group list and, from it, the Create a Group dialog.
     */
    private JDialog openFromGroupList() throws Exception
    {
        // invokeLater rather than invokeAndWait, because EditGroupListDialog's constructor returns
        // only once the dialog is hidden, which would block the test thread for good.
        EventQueue.invokeLater(() -> new EditGroupListDialog());
        click(window("Edit Groups"), "Create a Group...");
        return window("Create a Group");
    }

    private void closeGroupList() throws Exception
    {
        JDialog list = window("Edit Groups");
        // The group list has only its Create a Group button, so a window-closing event is what
        // hides it and lets its modal constructor finish.
        Ui.onEdt(() -> list.dispatchEvent(new java.awt.event.WindowEvent(list, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        waitHidden(list);
    }

    @Test
    void createsAGroupFromTheGroupList() throws Exception
    {
        JDialog create = openFromGroupList();
        List<JTextField> fields = find(create, JTextField.class);
        type(fields.get(0), "Smiths");
        // Field 0 holds the group name and fields 1 to 4 hold invitation addresses, as the error
        // order in the bad input test shows.
        type(fields.get(2), "ann@example.org");
        type(find(create, JTextArea.class).get(0), "Come and join us");
        click(create, "Ok");
        waitHidden(create);

        // updateList ends each name with a newline, so one group reads "Smiths\n". The "(1)" in
        // the invitation is the group ID, which is 1 for the first group, and 7 is the sender set
        // in startApp.
        assertEquals("Smiths\n", text(window("Edit Groups")));
        assertTrue(printed.toString().contains(
            "Invitation from member 7 to ann@example.org: join the group Smiths (1). Come and join us [Standard]"));
        closeGroupList();
    }

    @Test
    void createsTheDefaultGroupFromSetup() throws Exception
    {
        EventQueue.invokeLater(() -> new SetUpAGroupDialog());
        JDialog setup = window("Set Up a Group");
        click(setup, "Create a Group...");
        JDialog create = window("Create a Group");
        List<JTextField> fields = find(create, JTextField.class);
        type(fields.get(0), "Joneses");
        type(fields.get(4), "bo@example.org");
        click(create, "Ok");
        waitHidden(create);
        // The setup dialog is expected to hide itself once the first group exists, so both windows
        // must close.
        waitHidden(setup);

        // defaultGroupID has no getter, so it is read by reflection; the expected 1 boxes to an
        // Integer and equals the stored ID.
        Field defaultGroup = GroupDirectory.class.getDeclaredField("defaultGroupID");
        defaultGroup.setAccessible(true);
        assertEquals(1, defaultGroup.get(app.getGroupDirectory()));
        assertEquals("Joneses", app.getGroupDirectory().getGroupNames().elementAt(0));
        assertTrue(printed.toString().contains("to bo@example.org: join the group Joneses (1)."));
    }

    @Test
    void badInputShowsEachErrorAndSendsNothing() throws Exception
    {
        JDialog create = openFromGroupList();
        List<JTextField> fields = find(create, JTextField.class);
        // These inputs are a blank name, no '@', only '@', '@' first and '@' last. Each gives its
        // own error dialog, and they are acknowledged in field order.
        String[] entries = {"  ", "bob", "@", "@bob", "bob@"};
        for (int i = 0; i < entries.length; i++)
        {
            type(fields.get(i), entries[i]);
        }
        click(create, "Ok");
        assertTrue(acknowledge("Create Group Error").contains("That group name is invalid."));
        assertTrue(acknowledge("Invitation").contains("must contain an '@' character."));
        assertTrue(acknowledge("Invitation").contains("more than just an '@' character."));
        assertTrue(acknowledge("Invitation").contains("The first character"));
        assertTrue(acknowledge("Invitation").contains("The last character"));

        // Empty address fields raise no error, so only fields 1 and 2 are reported: two '@'
        // characters, then a comma.
        String[] more = {"Smiths", "a@b@c", "a,b@c.org", "", ""};
        for (int i = 0; i < more.length; i++)
        {
            type(fields.get(i), more[i]);
        }
        click(create, "Ok");
        assertTrue(acknowledge("Invitation").contains("only be one '@' character"));
        assertTrue(acknowledge("Invitation").contains("cannot contain commas."));

        Ui.onEdt(() -> { });
        // After refused input both buttons are enabled again, and nothing has reached the
        // directory or the console, so the user can correct the entries and retry.
        assertTrue(button(create, "Ok").isEnabled());
        assertTrue(button(create, "Cancel").isEnabled());
        assertEquals(0, app.getGroupDirectory().getGroupNames().size());
        assertFalse(printed.toString().contains("Invitation"));
        click(create, "Cancel");
        waitHidden(create);
        closeGroupList();
    }

    @Test
    void aTakenNameIsRefusedAndAnotherWorks() throws Exception
    {
        // Another member, 8, takes "Smiths" first through the same service, using a receiver that
        // ignores answers, so that the dialog's request for that name is refused.
        Group taken = new Group();
        taken.setGroupName("Smiths");
        app.getServiceRegistry().getServiceByName("MemDirService").writeData(1, taken, 8, new FSIReceiver()
        {
            public void Notify(int messageID, String message, Object data)
            {
            }

            public boolean isReceptive()
            {
                return true;
            }
        });

        JDialog create = openFromGroupList();
        JTextField name = find(create, JTextField.class).get(0);
        type(name, "Smiths");
        click(create, "Ok");
        assertTrue(acknowledge("Create Group Error").contains("already taken"));
        Ui.onEdt(() -> { });
        assertTrue(button(create, "Ok").isEnabled());

        type(name, "Smith family");
        click(create, "Ok");
        waitHidden(create);
        // Only the second name appears, so the refused request added nothing to member 7's
        // directory.
        assertEquals("Smith family\n", text(window("Edit Groups")));
        closeGroupList();
    }

    @Test
    void aRequestThatCannotBeSentIsReportedAndCanBeRetried() throws Exception
    {
        // Service has a single method, so a lambda can stand in for it; this one always fails when
        // sending.
        app.getServiceRegistry().registerService("MemDirService", (requestNum, data, memberID, receiver) ->
        {
            throw new IOException("Connection refused");
        });
        JDialog create = openFromGroupList();
        type(find(create, JTextField.class).get(0), "Smiths");
        click(create, "Ok");
        assertTrue(acknowledge("Create Group Error").contains("could not be created"));
        Ui.onEdt(() -> { });
        assertTrue(button(create, "Ok").isEnabled());
        click(create, "Cancel");
        waitHidden(create);
        closeGroupList();
    }

    @Test
    void cancelHidesAndSendsNothing() throws Exception
    {
        JDialog create = openFromGroupList();
        type(find(create, JTextField.class).get(0), "Smiths");
        click(create, "Cancel");
        waitHidden(create);

        // Cancel leaves the directory empty, so the list text is "".
        assertEquals("", text(window("Edit Groups")));
        closeGroupList();
    }

    @Test
    void tabWalksTheFieldsInARing() throws Exception
    {
        JDialog create = openFromGroupList();
        List<JTextField> fields = find(create, JTextField.class);
        // Tab moves through the five fields in order and wraps from the last field back to the
        // first.
        int[] ring = {0, 1, 2, 3, 4, 0};
        for (int i = 1; i < ring.length; i++)
        {
            JTextField from = fields.get(ring[i - 1]);
            Ui.onEdt(() -> from.requestFocusInWindow());
            waitFocus(from);
            Ui.onEdt(() -> from.dispatchEvent(new KeyEvent(from, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_TAB, '\t')));
            waitFocus(fields.get(ring[i]));
        }
        click(create, "Cancel");
        waitHidden(create);
        closeGroupList();
    }

    private static void waitFocus(JTextField field) throws Exception
    {
        // Focus changes arrive asynchronously, so this polls up to 100 times at 20 ms, about two
        // seconds, before asserting.
        for (int i = 0; i < 100 && !field.isFocusOwner(); i++)
        {
            Thread.sleep(20);
        }
        assertTrue(field.isFocusOwner());
    }
}
