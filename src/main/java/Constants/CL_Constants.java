/*
 * Shared constants for naming the software, picking AWT/Swing fonts and formatting dates and
 * times. Any class can read them as CL_Constants.NAME or by implementing the interface. Every
 * field is implicitly public, static and final, and each value is created once when the interface
 * is initialised.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants
{
    public static final String   SOFTWARE  = "RenameMyFiles";
    /**
     * Both parts are literals, so the result "v2.0.0" is a compile-time constant copied into
     * classes that read it; they must be recompiled to see a change.
     */
    public static final String   VERSION   = "v" + "2.0.0";

    // Define Fonts
    public static final Font FONT_ARIAL_PLAIN_11  = new Font("Arial Unicode MS", Font.PLAIN, 11);
    /**
     * If "Arial Unicode MS" is not installed, AWT substitutes a default logical font, so text
     * still renders but may look different.
     */
    public static final Font FONT_ARIAL_PLAIN_12  = new Font("Arial Unicode MS", Font.PLAIN, 12);
    public static final Font FONT_ARIAL_PLAIN_14  = new Font("Arial Unicode MS", Font.PLAIN, 14);
    public static final Font FONT_ARIAL_PLAIN_16  = new Font("Arial Unicode MS", Font.PLAIN, 16);
    
    public static final Font FONT_ARIAL_BOLD_11   = new Font("Arial Unicode MS", Font.BOLD, 11);
    public static final Font FONT_ARIAL_BOLD_12   = new Font("Arial Unicode MS", Font.BOLD, 12);
    public static final Font FONT_ARIAL_BOLD_14   = new Font("Arial Unicode MS", Font.BOLD, 14);
    public static final Font FONT_ARIAL_BOLD_16   = new Font("Arial Unicode MS", Font.BOLD, 16);
    public static final Font FONT_ARIAL_BOLD_18   = new Font("Arial Unicode MS", Font.BOLD, 18);
    public static final Font FONT_ARIAL_BOLD_20   = new Font("Arial Unicode MS", Font.BOLD, 20);
    public static final Font FONT_ARIAL_BOLD_24   = new Font("Arial Unicode MS", Font.BOLD, 24);
    
    /**
     * Courier is monospaced, so characters line up in columns.
     */
    public static final Font FONT_COURIER_PLAIN_12   = new Font("Courier", Font.PLAIN, 12);
    
    // Date formats
    public static final DateFormat DATEFORMATHHmm                  = new SimpleDateFormat("HH:mm");
    /**
     * HH is the 24-hour clock, so 2:07:09 pm gives "14:07:09". Each formatter is one shared
     * SimpleDateFormat, which is not thread-safe, so concurrent callers must synchronise on it;
     * each uses the default locale and time zone.
     */
    public static final DateFormat DATEFORMATHHmmss                = new SimpleDateFormat("HH:mm:ss");
    
    public static final DateFormat DATEFORMATyyyy                  = new SimpleDateFormat("yyyy");
    public static final DateFormat DATEFORMATMMyyyy                = new SimpleDateFormat("MMyyyy");
    public static final DateFormat DATEFORMATyyyyMMdd              = new SimpleDateFormat("yyyyMMdd");
    /**
     * Day comes before month here: 5 March 2024 gives "20240503", while yyyyMMdd above gives
     * "20240305".
     */
    public static final DateFormat DATEFORMATyyyyddMM              = new SimpleDateFormat("yyyyddMM");
    /**
     * 5 March 2024 gives "03/05/2024" here and "05/03/2024" on the next line.
     */
    public static final DateFormat DATEFORMATMMddyyyy              = new SimpleDateFormat("MM/dd/yyyy");
    public static final DateFormat DATEFORMATddMMyyyy              = new SimpleDateFormat("dd/MM/yyyy");
    
    public static final DateFormat DATEFORMATMMddyyyyHHmm          = new SimpleDateFormat("MM/dd/yyyy HH:mm");
    public static final DateFormat DATEFORMATddMMyyyyHHmm          = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    
    public static final DateFormat DATEFORMATMMddyyyyHHmmss        = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    public static final DateFormat DATEFORMATddMMyyyyHHmmss        = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    
    public static final DateFormat DATEFORMATyyyyMMddHHmm          = new SimpleDateFormat("yyyyMMddHHmm");
    public static final DateFormat DATEFORMATyyyyddMMHHmm          = new SimpleDateFormat("yyyyddMMHHmm");
    public static final DateFormat DATEFORMATyyyyMMddHHmmss        = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Same day-before-month order with time: 5 March 2024 at 14:07:09 gives "20240503140709".
     */
    public static final DateFormat DATEFORMATyyyyddMMHHmmss        = new SimpleDateFormat("yyyyddMMHHmmss");
}
