/*
 * Shows a splash screen for three seconds, then asks the user for a directory and exits if none is
 * chosen after three dialogs. It then builds a Swing form for batch renaming the files in that
 * directory. The form's controls live in static fields that main, isFilterOK and a local thread
 * class all share. Pressing RENAME validates the fields and starts a thread that disables the
 * controls and walks the directory tree depth-first. That thread renames each matching file by
 * numbering it, prefixing it or suffixing it, optionally forcing its case, then re-enables the
 * controls and reports a count in a dialog.
 */
package Application;

import Constants.CL_Constants;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_File;
import Util.CL_OptionOpenPane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Init the application
 */
public class CL_Application implements CL_Constants
{
	// Language
	public static String m_sLang = "FRA";
	public static String m_sStyle = null;

	// Default jar directory
	public static String DEFAULT_JAR = System.getProperty("user.dir");
	
	static JTextField m_txtFilter = null;
	static JTextField m_txtRenameTo = null;
	static JTextField m_txtRenameToStartNumber = null;
	static JComboBox m_cboRenameTo = null;
	
	static JTextField m_txtPrefix = null;	
	static JTextField m_txtSuffix = null;

	static JCheckBox m_chkSubDirectories = null;
	static JCheckBox m_chkMinuscules = null;
	static JCheckBox m_chkMajuscules = null;

	static JLabel m_lblCurrentFile = null; 

	/**
	 * Files handled in one run; reset when each run starts and shown in the closing dialog.
	 */
	static int m_iCountFilesRenamed = 0;
	/**
	 * Next number written into [NNN]; seeded from the Start at field and advanced once per file
	 * renamed in number mode.
	 */
	static int m_iStartCountFilesRenamed = 0;
	
	static JButton m_btnRename = null;	
	
	/**
	 * Root directory chosen at startup; the walk starts here, and RenameFiles compares paths
	 * against it.
	 */
	static File m_FileIN = null;	
	
	static JRadioButton m_rad000 = null;
	static JRadioButton m_radPrefix = null;
	static JRadioButton m_radSuffix = null;

	public static void main(String[] args) 
	{

		//
		// Start application
		//
		CL_SplashScreen splashScreen = new CL_SplashScreen( );
		splashScreen.setUndecorated(true);
		
		splashScreen.positionAtCenter(1,1);

		// Make the splash screen visible
		splashScreen.setVisible( true );
		
		// Loader for the splash screen image
		CL_AsyncImageLoader asyncImageLoader = new CL_AsyncImageLoader( splashScreen );
		
		// Start loading in the background
		asyncImageLoader.start();

		try 
		{ 
			// Keep the splash screen displayed
			Thread.sleep( 3000 ); 
		} 
		catch ( InterruptedException e ) 
		{
			// An interrupted wait only prints the trace; startup goes on and the splash is hidden
			// at once.
			e.printStackTrace(); 
		} 
		
		// Close the splash
		splashScreen.setVisible( false );
		
		//
		// Select the directory to modify
		//
		int iTrys = 0;
		m_FileIN = null;
		// The first dialog opens unconditionally because iTrys is 0; a null result reopens it
		// while iTrys < 3, so there are at most three dialogs (iTrys 0, 1, 2).
		while(iTrys == 0 || m_FileIN == null && iTrys < 3)
		{
			// Select the directory
			m_FileIN = CL_OptionOpenPane.showOpenDialogDirectory(
					null, 
					new JFileChooser(), SOFTWARE + " " + VERSION + " - Select a directory -", "Select", new JFileChooser().getCurrentDirectory()
				);
			
			// Next
			iTrys++;
		}
		
		// Any directory selected ?
		if(m_FileIN == null)
		{
			// No directory after the last dialog ends the program with status 0 before any window
			// is built.
			System.exit(0);
		}

		//
		// Load the GUI
		//
		JFrame frame = new JFrame();
		frame.setTitle(SOFTWARE + " " + VERSION);
		frame.setLayout(new GridBagLayout());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		
		constraints.ipadx = 10;
		constraints.ipady = 10;
				
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		{
			JPanel panelNumber = new JPanel();
			panelNumber.add(m_rad000 = new JRadioButton("Add a number", true));
			panelNumber.add(m_txtRenameTo = new JTextField("XXXXXXXX[NNN]"));
			m_txtRenameTo.setPreferredSize(new Dimension(100, 25));
			panelNumber.add(new JLabel("Format (NNN)"));
			// Selected index i means a width of i+1 digits for the zero padding in onFile; index 2
			// ("000") pads to three digits.
			String []sRenameTo = {"0","00","000","0000","00000","000000","0000000","00000000","000000000","0000000000"};
			panelNumber.add(m_cboRenameTo = new JComboBox(sRenameTo));
			m_cboRenameTo.setPreferredSize(new Dimension(100, 25));
			panelNumber.add(new JLabel("Start at"));
			panelNumber.add(m_txtRenameToStartNumber = new JTextField("0"));
			m_txtRenameToStartNumber.setPreferredSize(new Dimension(100, 25));
			frame.add(panelNumber, constraints);
		}

		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		{
			JPanel panelPrefix = new JPanel();
			panelPrefix.add(m_radPrefix = new JRadioButton("Add a prefix"));
			panelPrefix.add(m_txtPrefix = new JTextField("XXX_"));
			m_txtRenameTo.setPreferredSize(new Dimension(100, 25));
			frame.add(panelPrefix, constraints);			
		}

		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 2;
		{
			JPanel panelSuffix = new JPanel();
			panelSuffix.add(m_radSuffix = new JRadioButton("Add a suffix"));
			panelSuffix.add(m_txtSuffix = new JTextField("_XXX"));
			m_txtRenameTo.setPreferredSize(new Dimension(100, 25));
			frame.add(panelSuffix, constraints);
		}
		
		{
			// Grouping makes the three modes mutually exclusive, and number mode starts selected,
			// so onFile takes one mode branch per file.
			ButtonGroup buttonGroup = new ButtonGroup();
			buttonGroup.add(m_rad000);
			buttonGroup.add(m_radPrefix);
			buttonGroup.add(m_radSuffix);
		}
		
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		frame.add(new JLabel("Filter"), constraints);
		constraints.gridx = 1;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		// ".*" is the literal value onFile treats as matching every file; it is not used as a
		// regular expression.
		frame.add(m_txtFilter = new JTextField(".*"), constraints);
		m_txtFilter.setFont(FONT_ARIAL_BOLD_20);
		m_txtFilter.setPreferredSize(new Dimension(60, 25));
		
		constraints.gridx = 0;
		constraints.gridy = 4;
		constraints.gridwidth = 2;
		frame.add(m_chkSubDirectories = new JCheckBox("Include sub directories"), constraints);
		m_chkSubDirectories.setPreferredSize(new Dimension(200, 25));

		constraints.gridx = 0;
		constraints.gridy = 5;
		constraints.gridwidth = 2;
		frame.add(m_chkMajuscules = new JCheckBox("Set upppercase (AAA)"), constraints);
		m_chkMajuscules.setPreferredSize(new Dimension(200, 25));

		constraints.gridx = 0;
		constraints.gridy = 6;
		constraints.gridwidth = 2;
		frame.add(m_chkMinuscules = new JCheckBox("Set lowercase (aaa)"), constraints);
		m_chkMinuscules.setPreferredSize(new Dimension(200, 25));

		constraints.gridx = 0;
		constraints.gridy = 7;
		constraints.gridwidth = 2;
		frame.add(m_lblCurrentFile = new JLabel("..."), constraints);
		m_lblCurrentFile.setPreferredSize(new Dimension(600, 25));
		m_lblCurrentFile.setForeground(Color.RED);

		constraints.gridx = 2;
		constraints.gridy = 7;
		constraints.gridwidth = 1;
		frame.add(m_btnRename = new JButton("RENAME"), constraints);
		
        // Run the rename process in its own thread
		final class ThreadRenameFiles extends Thread implements Runnable
		{
			
			public void run( )
			{
				// Reset the counter
				m_iCountFilesRenamed = 0;
				
				// The text parses because isFilterOK has already rejected non-integers before the
				// thread was started.
				m_iStartCountFilesRenamed = Integer.parseInt(m_txtRenameToStartNumber.getText());
				
				// Disable main components
				m_rad000.setEnabled(false);
				m_radPrefix.setEnabled(false);
				m_radSuffix.setEnabled(false);
				m_txtRenameTo.setEnabled(false);
				m_cboRenameTo.setEnabled(false);
				m_txtRenameToStartNumber.setEnabled(false);
				m_txtFilter.setEnabled(false);
				m_chkSubDirectories.setEnabled(false);
				m_chkMinuscules.setEnabled(false);
				m_chkMajuscules.setEnabled(false);
				m_btnRename.setEnabled(false);
				
				// Launch the rename process
				RenameFiles( m_FileIN );
				
				// Enable main components
				m_rad000.setEnabled(true);
				m_radPrefix.setEnabled(true);
				m_radSuffix.setEnabled(true);
				m_txtRenameTo.setEnabled(true);
				m_cboRenameTo.setEnabled(true);
				m_txtRenameToStartNumber.setEnabled(true);
				m_txtFilter.setEnabled(true);
				m_chkSubDirectories.setEnabled(true);
				m_chkMinuscules.setEnabled(true);
				m_chkMajuscules.setEnabled(true);
				m_btnRename.setEnabled(true);
				
				// Notify user
				JOptionPane.showMessageDialog (null, m_iCountFilesRenamed + " File(s) Renamed !", SOFTWARE + " " + VERSION, JOptionPane.INFORMATION_MESSAGE);				
			}
			
			/**
			 * Returns the conjunction of the results for the subtree; the recursive call sits
			 * before && bOK so it still runs for every child after a false result.
			 */
			public boolean RenameFiles(File _d)
			{
				boolean bOK = true;

				// The root itself is walked whatever the checkbox says, matched by path
				// case-insensitively; other directories are entered only when sub directories are
				// included and are otherwise skipped with true.
				if(_d.isDirectory() && m_chkSubDirectories.isSelected() || _d.getPath().toLowerCase().equals(m_FileIN.getPath().toLowerCase()))
				{
					{
						// Treat child files before
					    File[] childs = _d.listFiles();
					    // listFiles gives null when the directory cannot be read; the directory
					    // then goes straight to onDirectory.
					    if (childs != null) 
					    {
							for (int i = 0; i < childs.length; i++) 
							{
								bOK =  RenameFiles(childs[i]) && bOK;
					        }
					    }
					    
						// Runs after the children, so a directory is handled once its contents are
						// done; it returns true in every case.
						onDirectory(_d);
					}
				}
				else if(!_d.isDirectory())
				{
					bOK =  onFile(_d) && bOK;
				}
				
				return bOK;
			}

			public boolean onDirectory(File _d)
			{
				if(_d.isHidden())
				{
					return true;
				}
				
				return true;
			}

			/**
			 * Hidden files and files outside the filter return true without being counted; every
			 * other file is counted and, if it still exists, renamed by the selected mode.
			 */
			public boolean onFile(File _d)
			{
				if(_d.isHidden())
				{
					return true;
				}
				
				// Case-insensitive suffix match on the whole path: filter .jpg accepts C:\x\A.JPG
				// because both sides are lowercased.
				if(!m_txtFilter.getText().toLowerCase().equals(".*") && !_d.getPath().toLowerCase().endsWith(m_txtFilter.getText().toLowerCase()))
				{
					return true;
				}

				m_lblCurrentFile.setText(_d.getPath());
				
				// Incremented before the rename; each mode branch takes it back when the original
				// path still exists afterwards, so the total counts files whose old path is gone.
				m_iCountFilesRenamed++;
				
				boolean bOK = true;
				if(_d.exists())
				{
					if(m_rad000.isSelected())
					{
						 File renamed;
						 String sNNN = "";
						 // Pad with zeros up to the length of the selected format
						 for(int i=0; i<m_cboRenameTo.getSelectedIndex()+1-(m_iStartCountFilesRenamed+"").length(); i++)
						 {
							 sNNN += "0";
						 }
						 sNNN += m_iStartCountFilesRenamed;
						 // Advances even when the rename below is refused or fails, so that number
						 // is skipped.
						 m_iStartCountFilesRenamed++;
						
						 // Parent path plus the template, with [NNN] replaced by the number and
						 // then the extension: template XXXXXXXX[NNN], number 007 and an extension
						 // value of jpg give XXXXXXXX007.jpg; an empty extension adds no dot.
						 renamed = new File(_d.getPath().substring(0, _d.getPath().length()-_d.getName().length())+File.separator+m_txtRenameTo.getText().replace("[NNN]", sNNN+(CL_File.getExtension(_d).isEmpty() ? "" : "."+CL_File.getExtension(_d))));
						 
						 // If both case boxes are ticked, lowercase is applied last and wins.
						 if(m_chkMajuscules.isSelected())
						 {
							 renamed = new File(renamed.getParent(), renamed.getName().toUpperCase());
						 }

						 if(m_chkMinuscules.isSelected())
						 {
							 renamed = new File(renamed.getParent(), renamed.getName().toLowerCase());
						 }
						 
						 // Execute the rename 
						 bOK = bOK & (!Arrays.asList(_d.getParentFile().list()).contains(renamed.getName()) && _d.renameTo(renamed));
						 
						 // Execute the check
						 boolean b = _d.exists();
						 
						 // Rename ok ?
						 if(b)
						 {
							 // Old path still present: the file is uncounted and true is returned;
							 // when it is gone, false is returned.
							 m_iCountFilesRenamed--;
							 return true;
						 }
						 else
						 {
							 return false;
						 }						
					}
					else if(m_radPrefix.isSelected())
					{
						 // The prefix goes in front of the full name: XXX_ and a.jpg give
						 // XXX_a.jpg.
						 File renamed = new File(_d.getPath().substring(0, _d.getPath().length()-_d.getName().length())+File.separator+m_txtPrefix.getText()+_d.getName());
						 
						 if(m_chkMajuscules.isSelected())
						 {
							 renamed = new File(renamed.getParent(), renamed.getName().toUpperCase());
						 }

						 if(m_chkMinuscules.isSelected())
						 {
							 renamed = new File(renamed.getParent(), renamed.getName().toLowerCase());
						 }
						 
						 // Execute the rename 
						 bOK = bOK & (!Arrays.asList(_d.getParentFile().list()).contains(renamed.getName()) && _d.renameTo(renamed));
						 
						// Execute the check
						 boolean b = _d.exists();
						 
						 // Rename ok ?
						 if(b)
						 {
							 m_iCountFilesRenamed--;
							 return true;
						 }
						 else
						 {
							 return false;
						 }
					}
					else if(m_radSuffix.isSelected())
					{
						// With a dot in the name, the last dot of the whole path lies in the name,
						// so the suffix lands before the extension: photo.jpg with _XXX becomes
						// photo_XXX.jpg.
						if(_d.getName().contains("."))
						{
							 File renamed = new File(
									 _d.getPath().substring(0, _d.getPath().lastIndexOf("."))
									 +m_txtSuffix.getText()
									 +_d.getPath().substring(_d.getPath().lastIndexOf("."), _d.getPath().length())
							);

							 if(m_chkMajuscules.isSelected())
							 {
								 renamed = new File(renamed.getParent(), renamed.getName().toUpperCase());
							 }

							 if(m_chkMinuscules.isSelected())
							 {
								 renamed = new File(renamed.getParent(), renamed.getName().toLowerCase());
							 }
							 
							// Execute the rename 
							bOK = bOK & (!Arrays.asList(_d.getParentFile().list()).contains(renamed.getName()) && _d.renameTo(renamed));							
						}
						else
						{
							// With no dot, the suffix is simply appended: README becomes
							// README_XXX.
							File renamed = new File(_d.getPath()+m_txtSuffix.getText());
							
							 if(m_chkMajuscules.isSelected())
							 {
								 renamed = new File(renamed.getParent(), renamed.getName().toUpperCase());
							 }

							 if(m_chkMinuscules.isSelected())
							 {
								 renamed = new File(renamed.getParent(), renamed.getName().toLowerCase());
							 }
							 
							// Execute the rename 
							bOK = bOK & (!Arrays.asList(_d.getParentFile().list()).contains(renamed.getName()) && _d.renameTo(renamed));
						}

						// Execute the check
						 boolean b = _d.exists();
						 
						 // Rename ok ?
						 if(b)
						 {
							 m_iCountFilesRenamed--;
							 return true;
						 }
						 else
						 {
							 return false;
						 }
					}
				}
				
				// Reached when the file no longer exists at this point; the count taken above is
				// kept.
				return false;
			}
		}
		
		// Process the rename of the files in the selected directory
		m_btnRename.addActionListener(new ActionListener() 
		{
			
			public void actionPerformed(ActionEvent e) 
			{
				// Alert for errors in filter
				if(isFilterOK( ))
				{
					// Run the rename process
					ThreadRenameFiles t = new ThreadRenameFiles();
					// Each valid click starts a new thread, and the run disables the button as
					// soon as it begins.
					t.start();
				}
			}
		});

		// Sizes the frame to its preferred layout before fixing the size and centring it on
		// screen.
		frame.pack();
		frame.setResizable(false);
		frame.setLocationRelativeTo(null);
        frame.setVisible(true);
	}

	/**
	 * Check the validity of the filter
	 */
	public static boolean isFilterOK( )
	{
		// Every check runs with no early return, so all invalid fields turn red together; the
		// white resets clear marks left by an earlier click.
		boolean isOK = true;

		m_txtFilter.setBackground(Color.WHITE);
		m_txtRenameTo.setBackground(Color.WHITE);
		m_txtRenameToStartNumber.setBackground(Color.WHITE);

		// Filter filled in ?
		m_txtFilter.setText(m_txtFilter.getText().replace(" ", ""));
		if(m_txtFilter.getText().equals(""))
		{
			m_txtFilter.setBackground(Color.RED);
			isOK = false;
		}
		else if(!m_txtFilter.getText().startsWith("."))
		{
			m_txtFilter.setBackground(Color.RED);
			isOK = false;
		}

		// [NNN] filled in ?
		if(m_txtRenameTo.getText().equals(""))
		{
			m_txtRenameTo.setBackground(Color.RED);
			isOK = false;
		}
		else if(!m_txtRenameTo.getText().contains("[NNN]"))
		{
			m_txtRenameTo.setBackground(Color.RED);
			isOK = false;
		}

		// number filled in ?
		if(m_txtRenameToStartNumber.getText().equals(""))
		{
			m_txtRenameToStartNumber.setBackground(Color.RED);
			isOK = false;
		}
		else if(!isNumeric(m_txtRenameToStartNumber.getText()))
		{
			m_txtRenameToStartNumber.setBackground(Color.RED);
			isOK = false;
		}

		// Over
        return isOK;
	}
	
	/**
	 * Method check if the value is numeric
	 * @param s
	 * @return true if the value is numeric
	 */
	public static boolean isNumeric (String s) 
	{
		try
		{
			// Accepts whatever Integer.parseInt accepts, including a leading minus; other
			// characters and values outside the int range give false.
			Integer.parseInt(s);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

}
