/*
 * Collects a group name, up to four invitation addresses and a comment, checks them, and asks the
 * "MemDirService" service to create the group while a CreateGroupModalDialog waits for the reply.
 * That waiting dialog is the receiver of the create request, and it calls goodReturn with the new
 * group ID or badReturn for any other result. goodReturn records the group in the GroupDirectory
 * and updates whichever dialog opened this one. It then sends the invitations through the same
 * service, with this dialog as the receiver whose Notify gets that reply. The Setup flag is set
 * only by the SetUpAGroupDialog constructor. It decides whether SetupOwner or owner is used, and
 * the other one stays null.
 */
package binary.familynet;

import binary.fsi.FSIReceiver;
import binary.fsi.JarLoader;
import binary.fsi.Service;
import binary.fsi.ServiceRegistry;
import binary.updatermessages.BrandInfo;

import java.io.IOException;
import java.util.Vector;

import netscape.application.Application;
import netscape.application.Bitmap;
import netscape.application.Color;
import netscape.application.ContainerView;
import netscape.application.Picture;
import netscape.application.ScrollGroup;
import netscape.application.Target;
import netscape.application.TextView;

/**
 * This dialog is the primary "Create a Group" dialog.  It will create a new group
 * and send invitations to the group.  It is opened either from the
 * EditGroupListDialog or from the SetUpAGroupDialog, depending on when the
 * dialog is being invoked (e.g. opening Edit Groups dialog vs the initial setup state).
 */
class CreateGroupDialog extends UIDialog implements FSIReceiver, Target
{

    /**
     * Set only by the EditGroupListDialog constructor. goodReturn calls updateList on it whenever
     * Setup is false.
     */
    private EditGroupListDialog owner;
    /**
     * Set only by the SetUpAGroupDialog constructor, together with Setup = true. Notify and
     * goodReturn hide it only in that case.
     */
    private SetUpAGroupDialog SetupOwner;
    private Bitmap       backgroundImage;
    private ContainerView theBackground;
    private ContainerView theBackground1;
    private ContainerView theBackground2;
    private ContainerView theBackground3;
    private ContainerView theBackground4;
    private FourStateButton okButton;
    private FourStateButton cancelButton;
    private LimitedTextField groupNameField;
    private LimitedTextField emailField1;
    private LimitedTextField emailField2;
    private LimitedTextField emailField3;
    private LimitedTextField emailField4;
    private TextView        emailCommentField;
    private ScrollGroup     CommentScrollGroup;
    /**
     * Member sent with every writeData call this dialog makes, both the group creation and the
     * invitation email.
     */
    private int             theMemberID;
    /**
     * The initial value is overwritten by BrandInfo.brand() each time sendEmail builds an
     * invitation, so only the fetched brand is ever sent.
     */
    private String distTypeBrand = "BinaryLabsVersion";
    private boolean Setup  = false;

    /**
     * A new waiting dialog is created for each Ok that passes the checks. It, not this dialog,
     * receives the reply to the create request.
     */
    private CreateGroupModalDialog MessageDialog;


    /**
     *   Creates a CreateGroup view from within the SetupAGroup dialog.
     */
    CreateGroupDialog(SetUpAGroupDialog parent)
    {
        // The 371x370 frame matches the full-size background view built in initialize.
        super("Create a Group", 100, 100, 371, 370);
        SetupOwner      = parent;
        Setup           = true;
        MainApp app     = (MainApp) Application.application();
        GroupDirectory directory = app.getGroupDirectory();
        // In the setup path the member is the directory's current member, while the edit path gets
        // it from its caller.
        theMemberID     = directory.getCurrentMemberID();
        // Called last because initialize ends by showing the dialog modally, and the command
        // handlers reached from there read Setup, SetupOwner and theMemberID.
        initialize();
    }
    
    /**
    *   Creates a CreateGroup view from within the EditGroupList dialog.
    */
    CreateGroupDialog(EditGroupListDialog parent, int MemberID)
    {
        super("Create a Group", 100, 100, 371, 370);
        owner       = parent;
        // Setup stays false here, so every later branch uses owner rather than SetupOwner.
        theMemberID = MemberID;
        initialize();
    }

    /**
     * Builds the tiled background, four image panels, the buttons, the fields and the comment
     * area, then focuses the name field and shows the dialog modally.
     */
    private void initialize()
    {
        MainApp app = (MainApp) Application.application();
        JarLoader loader = app.getLoader();
       
        center();
        
        // Covers the whole 371x370 window. Every other view is added to it, and it is the only
        // direct subview of the dialog.
        theBackground = new ContainerView(0, 0, 371, 370);
        backgroundImage = Picture.pictureFromImage
        (loader.getImage("images/Main Screen/Desktop tiles/browntile.gif"));
        theBackground.setImage(backgroundImage);
        theBackground.setImageDisplayStyle(2);
        theBackground.setBorder(null);

        // backgroundImage is reused for each panel, and each panel takes its size from its own
        // image. After these steps the field holds only the last panel's image.
        backgroundImage = Picture.pictureFromImage
        (loader.getImage("images/Create Group/creategroupwin04a.gif"));
        // The panels stack down the window at x = 10 and y = 10, 66, 112 and 199.
        theBackground1 = new ContainerView(10, 10, backgroundImage.width(), backgroundImage.height());
        theBackground1.setImage(backgroundImage);
        theBackground1.setBorder(null);

        backgroundImage = Picture.pictureFromImage
        (loader.getImage("images/Create Group/creategroupwin04c.gif"));
        theBackground2 = new ContainerView(10, 66, backgroundImage.width(), backgroundImage.height());
        theBackground2.setImage(backgroundImage);
        theBackground2.setBorder(null);

        backgroundImage = Picture.pictureFromImage
        (loader.getImage("images/Create Group/creategroupwin04d.gif"));
        theBackground3 = new ContainerView(10, 112, backgroundImage.width(), backgroundImage.height());
        theBackground3.setImage(backgroundImage);
        theBackground3.setBorder(null);

        backgroundImage = Picture.pictureFromImage
        (loader.getImage("images/Create Group/creategroupwin04e.gif"));
        theBackground4 = new ContainerView(10, 199, backgroundImage.width(), backgroundImage.height());
        theBackground4.setImage(backgroundImage);
        theBackground4.setBorder(null);

        Bitmap okNormalImage    = Picture.pictureFromImage
        (loader.getImage("images/Buttons/okE.gif"));
        Picture okAltImage      = Picture.pictureFromImage
        (loader.getImage("images/Buttons/okS.gif"));
        Picture okRolloverImage = Picture.pictureFromImage
        (loader.getImage("images/Buttons/okR.gif"));
        Picture okDisabledImage = Picture.pictureFromImage
        (loader.getImage("images/Buttons/okD.gif"));

        // The button's size comes from its normal image. Cancel sits at x = 280, 53 pixels to the
        // right on the same row.
        okButton = new FourStateButton(227, 310, okNormalImage.width(), okNormalImage.height());
        okButton.setTarget(this);
        // performCommand matches this exact string. The Cancel button uses "Cancel".
        okButton.setCommand("Ok");
        okButton.setImage(okNormalImage);
        okButton.setAltImage(okAltImage);
        okButton.setRolloverImage(okRolloverImage);
        okButton.setDisabledImage(okDisabledImage);
        okButton.setTransparent(true);

        Bitmap cancelNormalImage    = Picture.pictureFromImage
        (loader.getImage("images/Buttons/cancelE.gif"));
        Picture cancelAltImage      = Picture.pictureFromImage
        (loader.getImage("images/Buttons/cancelS.gif"));
        Picture cancelRolloverImage = Picture.pictureFromImage
        (loader.getImage("images/Buttons/cancelR.gif"));
        Picture cancelDisabledImage = Picture.pictureFromImage
        (loader.getImage("images/Buttons/cancelD.gif"));

        cancelButton = new FourStateButton(280, 310, cancelNormalImage.width(), cancelNormalImage.height());
        cancelButton.setTarget(this);
        cancelButton.setCommand("Cancel");
        cancelButton.setImage(cancelNormalImage);
        cancelButton.setAltImage(cancelAltImage);
        cancelButton.setRolloverImage(cancelRolloverImage);
        cancelButton.setDisabledImage(cancelDisabledImage);
        cancelButton.setTransparent(true);

        // The name field spans both address columns: 331 wide, against 164 for each address field.
        groupNameField = new LimitedTextField(25, 89, 331, 18, 50);

        emailField1 = new LimitedTextField(25, 148, 164, 18, 50);
        // Tab order runs name, address 1, 2, 3, 4 and back to name. Backtab runs the same ring in
        // reverse.
        emailField1.setBacktabField(groupNameField);

        emailField2 = new LimitedTextField(192, 148, 164, 18, 50);
        emailField2.setBacktabField(emailField1);

        emailField3 = new LimitedTextField(25, 174, 164, 18, 50);
        emailField3.setBacktabField(emailField2);

        emailField4 = new LimitedTextField(192, 174, 164, 18, 50);
        emailField4.setBacktabField(emailField3);
        // Tab targets of the first three address fields are set only now, after all four fields
        // exist.
        emailField4.setTabField(groupNameField);
        emailField1.setTabField(emailField2);
        emailField2.setTabField(emailField3);
        emailField3.setTabField(emailField4);

        // the tab chain of the group name field needs the email fields to exist
        groupNameField.setBacktabField(emailField4);
        groupNameField.setTabField(emailField1);

        // The text view is only 18 high, but it sits inside a 50-high scroll group with a vertical
        // scroll bar, so longer comments scroll.
        emailCommentField = new TextView(25, 250, 331, 18);
        CommentScrollGroup = new ScrollGroup(25, 250, 331, 50);
        CommentScrollGroup.setHasVertScrollBar(true);
        CommentScrollGroup.setContentView(emailCommentField);
        CommentScrollGroup.setBackgroundColor(Color.white);

        theBackground.addSubview(okButton);
        theBackground.addSubview(cancelButton);
        theBackground.addSubview(theBackground1);
        theBackground.addSubview(theBackground2);
        theBackground.addSubview(theBackground3);
        theBackground.addSubview(theBackground4);
        theBackground.addSubview(groupNameField);
        theBackground.addSubview(emailField1);
        theBackground.addSubview(emailField2);
        theBackground.addSubview(emailField3);
        theBackground.addSubview(emailField4);
        theBackground.addSubview(CommentScrollGroup);

        addSubview(theBackground);

        // Focus is given before showModally, so typing starts in the group name field.
        groupNameField.startFocus();
        showModally();
  }
    
    /**
     * Ok checks the name and every filled address, sends a create request, and opens the waiting
     * dialog. Cancel only hides this dialog.
     */
    public void performCommand(String command, Object eventData)
    {
        // All checks run even after one fails, so each bad address shows its own error dialog
        // before the buttons come back.
        boolean validData = true;
        if(command.equals("Ok")) 
        {
          // The buttons stay disabled while the create request is outstanding. They are enabled
          // again when validation fails, when the request cannot be sent, or through badReturn;
          // on success the dialog hides.
          enableButtons(false);
          // Only the trimmed value is tested, so a name of spaces is rejected. A name with leading
          // or trailing spaces is still sent untrimmed.
          if("".equals(groupNameField.stringValue().trim()))
          {
             new ModalDialog("Create Group Error", "That group name is invalid. Please try again.", 1);
             validData = false;
          }
          
          // Empty address fields are skipped, so any mix of the four, including none, is accepted.
          // A field holding only a space is not empty and fails the '@' check.
          if(emailField1.stringValue().length() > 0)
          {
              if(!isValidEmailAddress(emailField1.stringValue())) 
              {
                validData = false;
              }
          }
          if(emailField2.stringValue().length() > 0)
          {
              if(!isValidEmailAddress(emailField2.stringValue())) 
              {
                validData = false;
              }
          }
          if(emailField3.stringValue().length() > 0)
          {
              if(!isValidEmailAddress(emailField3.stringValue())) 
              {
                validData = false;
              }
          }
          if(emailField4.stringValue().length() > 0)
          {
              if(!isValidEmailAddress(emailField4.stringValue())) 
              {
                validData = false;
              }
          }
          //
          // If the group name and addresses are valid, send the group through
          // THX 1138.
          //
          if(validData)
          {
            // Run through the THX 1138 router.
            Group MyGroup = new Group();
            // The name is sent exactly as typed. goodReturn later reads the same field again to
            // record it.
            MyGroup.setGroupName(groupNameField.stringValue());
            MainApp app = (MainApp) Application.application();
            ServiceRegistry SR = app.getServiceRegistry();
            Service CMDS = SR.getServiceByName("MemDirService");
            try
            {
              // Taken inside the try so a failure here is reported like a failed send.
              int requestNum   = SR.getUniqueRequestNumber();
              
              // Pop up the modal dialog. . .
              MessageDialog = new CreateGroupModalDialog(this);
              // send off the request to account for the new Group
              CMDS.writeData(requestNum, MyGroup, theMemberID, MessageDialog);
              // Opened after writeData, with the dialog already set as the request's receiver, so
              // its Notify drives goodReturn or badReturn.
              MessageDialog.showModally();
              
              
            }
            catch(Throwable t)
            {
              // Any Throwable from getting the number, building the dialog or writing the request
              // shows one generic error and gives the buttons back for another try.
              t.printStackTrace();
              new ModalDialog("Create Group Error", "The group could not be created. Please try again.", 1);
              enableButtons(true);
            }
          }
          else
          {
            // The error dialogs were already shown by the checks, so only the buttons need
            // restoring.
            enableButtons(true);
          }
        }
        
        // Checked on its own rather than as an else. A command is either "Ok" or "Cancel", so at
        // most one branch runs.
        if(command.equals("Cancel"))
        {
            hide();
        }
    }
    
    /**
     *  Routine used to send the email to all the people who want to be informed
     *  that they have been invited to a group.
     *
     * @return boolean true, the email was sent successfully
     * @return boolean false, there was a problem in sending the email
     * @param  int GroupID, the ID of the group to whom we are inviting everyone.
     */

    private boolean sendEmail(int GroupID)
    {
        // Result stays false when no address was entered or the write threw IOException.
        // goodReturn, the only caller, ignores it.
        boolean returnValid = false;
        //
        //  Construct the list of addresses to send our email to
        //
        Vector TheTargets = new Vector();
        // Addresses are collected in field order, untrimmed, with duplicates kept as entered.
        if(emailField1.stringValue().length() > 0)
        {
            TheTargets.addElement(emailField1.stringValue());
        }
        if(emailField2.stringValue().length() > 0)
        {
            TheTargets.addElement(emailField2.stringValue());
        }
        if(emailField3.stringValue().length() > 0)
        {
            TheTargets.addElement(emailField3.stringValue());
        }
        if(emailField4.stringValue().length() > 0)
        {
            TheTargets.addElement(emailField4.stringValue());
        }
        //
        // Get the comment field.
        //
        String TheComment = emailCommentField.string();
        // A missing or empty comment is replaced by a single space, so the Email always carries a
        // non-empty comment.
        if((TheComment == null) || (TheComment.equals("")))
        {
            TheComment = " ";
        }
        
        //
        //  Test to see if we actually have any addresses to send the email to.
        //
        
        if(TheTargets.size() > 0)
        {
            BrandInfo distribution = new BrandInfo();
            // The brand is read again on every send and kept in the field.
            distTypeBrand = distribution.brand();
            
            // Create the structure for THX 1138 to process.
            Email MyEmail = new Email(null,
            null,
            TheTargets,
            TheComment,
            GroupID,
            groupNameField.stringValue(),
            distTypeBrand);
            
            //
            // Run through the THX 1138 router.
            //
            MainApp app = (MainApp) Application.application();
            ServiceRegistry SR = app.getServiceRegistry();
            Service CMDS = SR.getServiceByName("MemDirService");
            try
            {
                int requestNum = SR.getUniqueRequestNumber();
                // This dialog is the receiver, so the reply to the invitation request arrives in
                // Notify.
                CMDS.writeData(requestNum, MyEmail, theMemberID, this);
                // True only means the request was written, not that any mail was delivered.
                returnValid = true;
            }
            catch(IOException IOE)
            {
                // Only IOException is caught here. Any other exception reaches goodReturn, before
                // it hides the dialogs.
                System.err.println("Could not send email");
                new ModalDialog("Invitation", "The invitations could not be sent.", 1);
            }
            
        }      // End of (TheTargets.size() > 0)
        // With no addresses this returns false and no message is shown.
        return returnValid;
    }
    
    /**
     * Returns false and shows an error dialog naming the address and the first rule it breaks.
     * Nothing else about the address is checked, so "a@b" passes.
     */
    private boolean isValidEmailAddress(String EmailString)
    {
        String Gripe = "";
        boolean retVal = true;

        // The rules are tried in order, and only the first failure is reported. For example, "@"
        // fails the second rule, "a@b@c" fails the fifth (first '@' at 1, last at 3), and "a,b@c"
        // passes every '@' rule and fails the comma rule.
        if(EmailString.indexOf("@") == -1)
        {
            Gripe += "An Email address must contain an '@' character.";
            retVal = false;
        }
        else if((EmailString.indexOf("@") == 0) && (EmailString.length() == 1))
        {
            Gripe += "An Email address must contain more than just an '@' character.";
            retVal = false;
        }
        else if(EmailString.indexOf("@") == 0)
        {
            Gripe += "The first character of an Email address cannot be an '@' character.";
            retVal = false;
        }
        else if(EmailString.indexOf("@") == (EmailString.length() - 1))
        {
            Gripe += "The last character of an Email address cannot be an '@' character.";
            retVal = false;
        }
        else if(EmailString.indexOf("@") != EmailString.lastIndexOf("@"))
        {
            Gripe += "There can only be one '@' character in an Email address.";
            retVal = false;
        }
        else if(EmailString.indexOf(",") != -1)
        {
            Gripe += "Email addresses cannot contain commas.";
            retVal = false;
        }

        // The dialog is raised here, so callers only track the returned flag.
        if(retVal == false)
        {
            new ModalDialog("Invitation","The Email address '" + EmailString + "' is invalid.\n\n" + Gripe, 1);
        }

        return(retVal);
    }

    /**
     *  enables or disables both the OK and Cancel buttons.
     *
     * @param      boolean true, to enable, false to disable
     */
    private void enableButtons(boolean val)
    {
        // Used to block a second Ok or a Cancel while a create request is outstanding.
        okButton.setEnabled(val);
        cancelButton.setEnabled(val);
    }

    /**
     *  Callback routine meeting contractual obligation from implementing FSIReceiver.
     *
     * @param      int, message number
     * @param      String, The communication packet sent from the algorithm
     * @param      Object, extra object
     */
    public void Notify(int MessageID, String data, Object on)
    {
        // Reached when the invitation request answers. In the edit path goodReturn has already
        // hidden this dialog, so nothing is done here.
        if(Setup == true)
        {
            hide();
            SetupOwner.hide();
        }
    }

    /**
     * Called by CreateGroupModalDialog.Notify with the new group's ID, which is greater than zero.
     */
    public void goodReturn(Integer result)
    {
        MainApp app = (MainApp) Application.application();
        GroupDirectory groupDirectory = app.getGroupDirectory();
        // Records the group under the name still in the field, the same untrimmed text that was
        // sent.
        groupDirectory.addGroup(result, groupNameField.stringValue());
        
        if(Setup == true)
        {
            // A group made during initial setup becomes the default group.
            groupDirectory.setDefaultGroupID(result);
        }
        else
        {
            // In the edit path the list dialog is told the new ID so its list can show the group.
            owner.updateList(result);            
        }
        
        // The group is recorded before the invitations go out, so they carry its ID. A failed send
        // does not undo the group.
        sendEmail(result.intValue());
        // The buttons are not re-enabled on success. The dialog is hidden instead. In the setup
        // path Notify may hide both dialogs again when the invitation reply arrives.
        hide();  
        if(Setup == true)
        {
            SetupOwner.hide();
        }
    }
      
    /**
     * Called by CreateGroupModalDialog.Notify for any result that is not greater than zero, after
     * the waiting dialog has hidden. Every such result is reported as a name already taken.
     */
    public void badReturn()
    {
       new ModalDialog("Create Group Error", "That group name is already taken. Please try again.", 1);
       enableButtons(true); 
    }
    
    
    /**
     * Always accepts replies, whichever request they answer.
     */
    public boolean isReceptive()
    {
        return(true);
    }
    
}
