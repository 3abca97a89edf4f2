package SplashScreen;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * The splash screen window
 */
public class CL_SplashScreen extends JFrame
{
	/**
	 * Size the window and centre it on the screen
	 */
	public void positionAtCenter(int _iWidth, int _iHeight)
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		setSize(_iWidth, _iHeight);
		// Example: a 1920 x 1080 screen and a 400 x 200 image put the corner at (760, 440).
		setLocation((screen.width - _iWidth) / 2, (screen.height - _iHeight) / 2);
		// Lays out the label that was just added with the new size.
		validate();
	}
}
