/*
 * Drives the renaming application end to end through its Swing screens. A class-level setup starts
 * main on its own thread, answers the directory chooser with a temporary folder, and waits for the
 * rename button to show. Each test builds a throwaway folder of empty files and fills the
 * application's static fields. It then presses the button through rename and compares the folder's
 * sorted listing with the expected names. waitFor and find locate dialogs by walking the component
 * tree of every showing window, polling every 100 ms for about 20 seconds.
 */
package Application;

import static Application.CL_Application.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import SplashScreen.CL_SplashScreen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Run the jobs through main, as a user would
 */
public class CL_ApplicationTest
{
	/**
	 * Class-level, so the folder picked once in startApplication lasts for the whole class, while
	 * m_folder below is fresh for each test.
	 */
	@ClassRule
	public static TemporaryFolder m_folderChosen = new TemporaryFolder();

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	/**
	 * Kept static so testStart can check what the one-time setup saw.
	 */
	static File m_FileChosen = null;
	static int m_iChooserMode = -1;

	@BeforeClass
	public static void startApplication() throws Exception
	{
		// main runs off the test thread so the setup can keep polling for the chooser while the
		// application starts.
		new Thread(() -> CL_Application.main(new String[0])).start();

		// Choose a folder in the chooser
		JFileChooser chooser = waitFor(JFileChooser.class);
		m_iChooserMode = chooser.getFileSelectionMode();
		// The selection is made on the event thread, where Swing components are meant to be
		// changed.
		SwingUtilities.invokeAndWait(() ->
		{
			chooser.setSelectedFile(m_folderChosen.getRoot());
			chooser.approveSelection();
		});

		// Wait for the main window
		for(int i = 0; i < 200 && (m_btnRename == null || !m_btnRename.isShowing()); i++)
		{
			// Up to 200 polls of 100 ms before moving on; testStart then fails if the button never
			// showed.
			Thread.sleep(100);
		}
		m_FileChosen = m_FileIN;
	}

	@Before
	public void resetFields() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			m_radPrefix.setSelected(true);
			m_txtPrefix.setText("XXX_");
			m_txtRenameTo.setText("XXXXXXXX[NNN]");
			m_txtRenameToStartNumber.setText("0");
			m_txtFilter.setText(".*");
			m_chkSubDirectories.setSelected(false);
			m_chkMajuscules.setSelected(false);
			m_chkMinuscules.setSelected(false);
		});
	}

	@Test
	public void testStart()
	{
		Dimension size = null;
		for(Frame frame : Frame.getFrames())
		{
			if(frame instanceof CL_SplashScreen)
			{
				size = frame.getSize();
			}
		}
		// size stays null when no splash frame exists, which fails this check.
		assertEquals(new Dimension(400, 200), size);
		assertEquals(JFileChooser.DIRECTORIES_ONLY, m_iChooserMode);
		assertEquals(m_folderChosen.getRoot(), m_FileChosen);
		assertTrue(m_btnRename.isShowing());
	}

	@Test
	public void testAddNumber() throws Exception
	{
		File dir = folder("number", "a.jpg", "b.txt");
		File[] files = dir.listFiles();
		m_rad000.setSelected(true);
		m_txtRenameTo.setText("IMG_[NNN]");
		m_cboRenameTo.setSelectedItem("000");
		m_txtRenameToStartNumber.setText("7");

		assertEquals("2 File(s) Renamed !", rename(dir));
		// The numbers follow the order of listFiles, which is not fixed, so each expected name
		// keeps the letters after the first one. For example, a.jpg listed first gives
		// IMG_007.jpg.
		assertNames(dir, "IMG_007" + files[0].getName().substring(1), "IMG_008" + files[1].getName().substring(1));

		// No dot without an extension
		dir = folder("bare", "README");
		assertEquals("1 File(s) Renamed !", rename(dir));
		// Numbering starts again at 7 for a new folder.
		assertNames(dir, "IMG_007");
	}

	@Test
	public void testAddPrefix() throws Exception
	{
		File dir = folder("prefix", "a.txt");

		assertEquals("1 File(s) Renamed !", rename(dir));
		assertNames(dir, "XXX_a.txt");
	}

	@Test
	public void testAddSuffix() throws Exception
	{
		File dir = folder("suffix", "a.txt", "README");
		m_radSuffix.setSelected(true);

		assertEquals("2 File(s) Renamed !", rename(dir));
		assertNames(dir, "README_XXX", "a_XXX.txt");
	}

	@Test
	public void testFilter() throws Exception
	{
		File dir = folder("filter", "a.txt", "b.jpg");
		m_txtFilter.setText(".txt");

		assertEquals("1 File(s) Renamed !", rename(dir));
		assertNames(dir, "XXX_a.txt", "b.jpg");
	}

	@Test
	public void testSubDirectories() throws Exception
	{
		// Without the box, sub folders keep their name
		File dir = folder("flat", "a.txt", "sub/b.txt");
		assertEquals("1 File(s) Renamed !", rename(dir));
		assertNames(dir, "XXX_a.txt", "sub");

		dir = folder("tree", "a.txt", "sub/b.txt");
		m_chkSubDirectories.setSelected(true);

		assertEquals("2 File(s) Renamed !", rename(dir));
		assertNames(dir, "XXX_a.txt", "sub");
		assertNames(new File(dir, "sub"), "XXX_b.txt");
	}

	@Test
	public void testUpperAndLowerCase() throws Exception
	{
		// Folders with capitals keep their case
		File dir = folder("Upper", "a.txt");
		m_chkMajuscules.setSelected(true);
		assertEquals("1 File(s) Renamed !", rename(dir));
		assertNames(dir, "XXX_A.TXT");

		dir = folder("Lower", "B.JPG");
		m_chkMajuscules.setSelected(false);
		m_chkMinuscules.setSelected(true);
		m_radSuffix.setSelected(true);
		assertEquals("1 File(s) Renamed !", rename(dir));
		assertNames(dir, "b_xxx.jpg");

		// A file of the new name is kept, and nothing is counted
		dir = folder("Both", "a.txt", "A.TXT");
		m_chkMinuscules.setSelected(false);
		m_chkMajuscules.setSelected(true);
		m_radPrefix.setSelected(true);
		m_txtPrefix.setText("");
		// With an empty prefix and upper case, a.txt would become A.TXT, which already exists.
		assertEquals("0 File(s) Renamed !", rename(dir));
		assertNames(dir, "A.TXT", "a.txt");
	}

	@Test
	public void testFormCheck() throws Exception
	{
		File dir = folder("form", "a.txt");
		m_FileIN = dir;
		// m_txtFilter appears twice so both a blank filter and a filter of "txt" are checked.
		JTextField[] fields = { m_txtFilter, m_txtFilter, m_txtRenameTo, m_txtRenameToStartNumber };
		String[] sWrong = { " ", "txt", "IMG_", "x" };
		for(int i = 0; i < fields.length; i++)
		{
			resetFields();
			fields[i].setText(sWrong[i]);
			SwingUtilities.invokeAndWait(() -> m_btnRename.doClick());
			// The wrong value is the message, so a failure shows which case broke.
			assertEquals(sWrong[i], Color.RED, fields[i].getBackground());
		}

		// Nothing renamed
		Thread.sleep(1000);
		// After the one-second wait, the file must still have its first name.
		assertNames(dir, "a.txt");
	}

	// Make a folder holding these files
	File folder(String _sName, String... _sFiles) throws Exception
	{
		File dir = m_folder.newFolder(_sName);
		for(String sFile : _sFiles)
		{
			File file = new File(dir, sFile);
			// Creating parents lets a name such as "sub/b.txt" make a subfolder.
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		return dir;
	}

	static void assertNames(File _dir, String... _sNames)
	{
		String[] sNames = _dir.list();
		// list gives no fixed order, so the listing is sorted, and callers must pass the expected
		// names in sorted order.
		Arrays.sort(sNames);
		assertArrayEquals(_sNames, sNames);
	}

	// Press RENAME on the folder, read and close the message
	static String rename(File _dir) throws Exception
	{
		// The input folder is set directly, so no chooser is involved.
		m_FileIN = _dir;
		SwingUtilities.invokeAndWait(() -> m_btnRename.doClick());
		JOptionPane pane = waitFor(JOptionPane.class);
		String sMessage = (String) pane.getMessage();
		// Setting a value on the pane closes its dialog, so the next waitFor does not find this
		// one.
		SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
		return sMessage;
	}

	// Wait for a component in a visible window
	static <T> T waitFor(Class<T> _class) throws Exception
	{
		for(int i = 0; i < 200; i++)
		{
			for(Window window : Window.getWindows())
			{
				// Only showing windows are searched, so closed dialogs from earlier renames are
				// skipped.
				T found = window.isShowing() ? find(window, _class) : null;
				if(found != null)
				{
					return found;
				}
			}
			Thread.sleep(100);
		}
		fail("No " + _class.getSimpleName());
		// fail always throws; this return only satisfies the compiler.
		return null;
	}

	static <T> T find(Component _c, Class<T> _class)
	{
		// The search is depth-first and returns the first match.
		if(_class.isInstance(_c))
		{
			return _class.cast(_c);
		}
		if(_c instanceof Container)
		{
			for(Component child : ((Container) _c).getComponents())
			{
				T found = find(child, _class);
				if(found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}
