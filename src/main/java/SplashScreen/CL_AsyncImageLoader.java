package SplashScreen;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Load the splash screen image in the background
 */
public class CL_AsyncImageLoader extends Thread
{
	// Splash screen image in the jar
	public static final String SPLASH_IMAGE = "/splash.png";

	CL_SplashScreen m_splashScreen = null;

	public CL_AsyncImageLoader(CL_SplashScreen _splashScreen)
	{
		m_splashScreen = _splashScreen;
	}

	public void run( )
	{
		// The image must be in the jar under SPLASH_IMAGE; the window takes its size from this
		// icon.
		ImageIcon icon = new ImageIcon(CL_AsyncImageLoader.class.getResource(SPLASH_IMAGE));

		// Show the image at its size
		m_splashScreen.getContentPane().add(new JLabel(icon));
		// The window gets the image's own size, which testStart expects to be 400 x 200.
		m_splashScreen.positionAtCenter(icon.getIconWidth(), icon.getIconHeight());
	}
}
