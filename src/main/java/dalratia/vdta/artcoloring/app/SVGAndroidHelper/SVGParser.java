package dalratia.vdta.artcoloring.app.SVGAndroidHelper;

import android.graphics.Path;

import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringParserUtils;

/**
 * Static helpers that turn SVG attribute text into numbers and android Paths.
 */
public class SVGParser {

    /**
     * The number in s, or defaultValue when s is null or no number.
     */
    public static Float parseFloatValue(String s, Float defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Path data (the d attribute: M/L/H/V/C/S/Q/T/A/Z, absolute and relative) as an android Path.
     */
    public static Path parsePath(String d) {
        return VAVAPokeColoringParserUtils.parsePath(d);
    }
}
