package Util;

import java.io.File;

/**
 * Tools on files
 */
public class CL_File
{
	/**
	 * Get the extension of a file
	 * @param _f
	 * @return the part of the name after its last dot, "" when there is none
	 */
	public static String getExtension(File _f)
	{
		String sName = _f.getName();
		int iDot = sName.lastIndexOf('.');

		// Any extension ?
		if(iDot < 0)
		{
			return "";
		}

		// Only the last dot counts: "a.tar.gz" gives "gz", ".bashrc" gives "bashrc" and "a." gives
		// "".
		return sName.substring(iDot + 1);
	}
}
