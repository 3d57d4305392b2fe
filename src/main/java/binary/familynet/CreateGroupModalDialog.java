/*
 * Shows a wait message and an animated image while a create-group request is outstanding, then
 * passes the result to its CreateGroupDialog. It is that request's receiver. Notify treats an
 * Integer payload greater than zero as the new group's ID and calls goodReturn, treats any other
 * Integer as a failure and calls badReturn, and ignores payloads that are not Integers. The first
 * drawView starts a thread that redraws the animation every 10 ms, and it runs until Notify,
 * stopAnimation or finalize stops it.
 */
package binary.familynet;

import binary.fsi.FSIReceiver;
import binary.fsi.JarLoader;

import netscape.application.Application;
import netscape.application.Bitmap;
import netscape.application.Color;
import netscape.application.ContainerView;
import netscape.application.Font;
import netscape.application.Graphics;
import netscape.application.ImageSequence;
import netscape.application.Picture;
import netscape.application.Rect;
import netscape.application.TextField;

/**
 * <p>Title: FamilyNet</p>
 * <p>Description: This is the modal dialog that we display while waiting
 *                 for a processed request from the router for a new group.</p>
 *
 */
class CreateGroupModalDialog extends UIDialog implements Runnable,FSIReceiver
{

    /**
     * Receives goodReturn or badReturn when the reply arrives.
     */
    private CreateGroupDialog   owner;

    private Bitmap              backgroundImage;

    private TextField           textMessage;

    /**
     * Stays null until the first drawView, so stopping it earlier throws inside a try and is
     * ignored.
     */
    private Thread              redrawThread;

    private ContainerView       animationContainer;

    private ContainerView       theBackground;

    private ImageSequence theAnimation;

    CreateGroupModalDialog (CreateGroupDialog parent)
    {
        // The 334x198 background view sits inside this 336x200 frame.
        super("Create a Group", 100, 100, 336, 200);

        MainApp app = (MainApp) Application.application();
        JarLoader loader = app.getLoader();

        owner = parent;

        center();

        backgroundImage = Picture.pictureFromImage(loader.getImage("images/Main Screen/Desktop tiles/browntile.gif"));

        theBackground = new ContainerView(0, 0, 334, 198);

        theBackground.setImage(backgroundImage);
        theBackground.setImageDisplayStyle(2);
        theBackground.setBorder(null);

        Bitmap animationImage = Picture.pictureFromImage(loader.getImage("images/Animated Gifs/fridge01.gif"));

        animationImage.setTransparent(false);

        // Placed at (150, 100) and sized to the image, overlapping the lower part of the message
        // area.
        animationContainer = new ContainerView(150, 100, animationImage.width(),
        animationImage.height());

        animationContainer.setImage(animationImage);
        animationContainer.setBorder(null);
        animationContainer.setTransparent(false);

        // this is the text for the "connecting" (or whatever) message on the modal dlog.

        textMessage = new TextField(10, 10, 316, 120);

        textMessage.setTextColor(Color.blue.darkerColor());
        textMessage.setFont(Font.fontNamed("Helvetica", 1, 16));
        textMessage.setStringValue("Please wait one moment...setting up your group.");
        textMessage.setJustification(1);
        textMessage.setWrapsContents(true);
        textMessage.setTransparent(true);

        addSubview(theBackground);
        addSubview(textMessage);

        addSubview(animationContainer);
        
    }
    
    
    /**
     * Exceptions are swallowed, including the null thread case when the dialog was never drawn.
     */
    public void stopAnimation()
    {
        try
        {
            redrawThread.stop();
        }
        catch(Exception E)
        {
            // Nothing
        }
    }
    

    /**
     * Loops until the thread is stopped. Redrawing the container every 10 ms keeps the animated
     * image moving, and each exception skips only that round.
     */
    public void run()
    {
        while(true)
        {
            try
            {
                Thread.sleep(10);
                
                animationContainer.draw();
            }
            catch(Exception E)
            {
                // ignored so that the animation keeps running
            }
        }
    }

    /**
     * Only the first draw starts the thread. Later redraws see it non-null and leave it running.
     */
    public void drawView(Graphics jGraphics)
    {
        super.drawView(jGraphics);
        drawSubviews(jGraphics);

        if (redrawThread == null)
        {
            redrawThread = new Thread(this);

            redrawThread.start();
        }
    }

    /**
     * Moves the image far off-screen, then redraws the 45x58 area at its old position so it
     * disappears before the thread is stopped.
     */
    protected void finalize()
    {
        animationContainer.moveTo(3000, 3000);

        draw(new Rect(150, 100, 45, 58));

        try
        {
            redrawThread.stop();
        }
        catch (Exception e)
        {}
    }

    public void changeMessage(String newMessage)
    {
        textMessage.setStringValue(newMessage);
    }

    public int cursorForPoint(int x, int y)
    {
        return 3;
    }

    /**
     * On success goodReturn runs before this dialog hides. On failure it hides first, so
     * badReturn's error dialog is not under the waiting dialog.
     */
    public void Notify(int messageID, String message,Object data)
    {
        if(data instanceof Integer)
        {
            Integer worked = (Integer) data;
            if(worked.intValue() > 0 )
            {        
               owner.goodReturn(worked);
               try
               {
                    redrawThread.stop();
               }
               catch (Exception e)
               {}
               hide();
            }
            else
            {
               try
               {
                    redrawThread.stop();
               }
               catch (Exception e)
               {}
               hide();
               owner.badReturn();
            }
        }         
    
    }
    
    
    
    /**
     * Always accepts replies.
     */
    public boolean isReceptive()
    {
        return(true);
    }

}
