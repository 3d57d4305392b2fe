package binary.fsi;

import java.awt.Image;

import javax.imageio.ImageIO;

/**
 * Loads the program's images from its resources.
 */
public class JarLoader
{
    /**
     * @param path The image's path among the resources, such as "images/Buttons/okE.gif".
     * @return The image, or null when it cannot be read.
     */
    public Image getImage(String path)
    {
        try
        {
            return ImageIO.read(JarLoader.class.getResource("/" + path));
        }
        catch (Exception e)
        {
            System.err.println("JarLoader.getImage:  Cannot read " + path);
            return null;
        }
    }
}
