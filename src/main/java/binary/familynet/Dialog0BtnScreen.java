/*
 * Supplies the content view for a ModalDialog that has no buttons, showing a caller-given message
 * over a tiled background with the same animated image as the group-creation wait dialog. As in
 * CreateGroupModalDialog, the first drawView starts a thread that redraws the animation every 10
 * ms until stopAnimation or finalize stops it. The message can be replaced later through
 * changeMessage.
 */
package binary.familynet;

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
 * <p>Description: Button-less screen for a ModalDialog that shows a message
 *                 together with a waiting animation.</p>
 *
 */
class Dialog0BtnScreen extends ContainerView implements Runnable
{

    /**
     * Kept from the constructor.
     */
    private ModalDialog         owner;

    private Bitmap              backgroundImage;

    private TextField           textMessage;

    /**
     * Stays null until the first drawView.
     */
    private Thread              redrawThread;

    private ContainerView       animationContainer;

    private ContainerView       theBackground;

    private ImageSequence theAnimation;

    Dialog0BtnScreen (ModalDialog parent,String Message)
    {
        MainApp app = (MainApp) Application.application();
        JarLoader loader = app.getLoader();

        owner = parent;

        backgroundImage = Picture.pictureFromImage(loader.getImage("images/Main Screen/Desktop tiles/browntile.gif"));

        // The background covers the full 336x200 size that sizeTo gives this view at the end of
        // the constructor.
        theBackground = new ContainerView(0, 0, 336, 200);

        theBackground.setImage(backgroundImage);
        theBackground.setImageDisplayStyle(2);
        theBackground.setBorder(null);

        Bitmap animationImage = Picture.pictureFromImage(loader.getImage("images/Animated Gifs/fridge01.gif"));

        animationImage.setTransparent(false);

        // Placed at (150, 100) and sized to the image.
        animationContainer = new ContainerView(150, 100, animationImage.width(),
        animationImage.height());

        animationContainer.setImage(animationImage);
        animationContainer.setBorder(null);
        animationContainer.setTransparent(false);

        // this is the text for the "connecting" (or whatever) message on the modal dlog.

        textMessage = new TextField(10, 10, 316, 120);

        textMessage.setTextColor(Color.blue.darkerColor());
        textMessage.setFont(Font.fontNamed("Helvetica", 1, 16));
        // The message is shown as given, centred and wrapped within the 316x120 text area.
        textMessage.setStringValue(Message);
        textMessage.setJustification(1);
        textMessage.setWrapsContents(true);
        textMessage.setTransparent(true);

        addSubview(theBackground);
        addSubview(textMessage);

        addSubview(animationContainer);
        
        // The constructor takes no frame, so the size is set here to match the background.
        sizeTo(336, 200);
        
        setBorder(null);
        
        setBuffered(true);
        
    }
    
    
    /**
     * Ignores every exception, including the null thread before the first draw.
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
     * Loops until stopped, redrawing the container every 10 ms. Each exception skips only that
     * round.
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
     * Draws only the subviews, since the background view covers the whole area. The thread starts
     * on the first draw only.
     */
    public void drawView(Graphics jGraphics)
    {
        drawSubviews(jGraphics);

        if (redrawThread == null)
        {
            redrawThread = new Thread(this);

            redrawThread.start();
        }
    }

    /**
     * Hides the image by moving it off-screen and redrawing its old 45x58 area, then stops the
     * thread.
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

    /**
     * Can be called while the animation runs to update the text.
     */
    public void changeMessage(String newMessage)
    {
        textMessage.setStringValue(newMessage);
    }

    /**
     * Returns the same cursor constant for every point.
     */
    public int cursorForPoint(int x, int y)
    {
        return 3;
    }


    
    
}
