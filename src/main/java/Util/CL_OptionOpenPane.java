package Util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Dialogs to open files
 */
public class CL_OptionOpenPane
{
	/**
	 * Select a directory
	 * @return the selected directory, null when cancelled
	 */
	public static File showOpenDialogDirectory(Component _parent, JFileChooser _chooser, String _sTitle, String _sApproveText, File _fileCurrentDirectory)
	{
		// Directories only
		_chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// The chooser is passed in and may be reused, so mode, title and folder are set again on
		// every call.
		_chooser.setDialogTitle(_sTitle);
		_chooser.setCurrentDirectory(_fileCurrentDirectory);

		// Selected ?
		if(_chooser.showDialog(_parent, _sApproveText) == JFileChooser.APPROVE_OPTION)
		{
			return _chooser.getSelectedFile();
		}

		// Cancel, closing the dialog or an error in the dialog all end here.
		return null;
	}
}
