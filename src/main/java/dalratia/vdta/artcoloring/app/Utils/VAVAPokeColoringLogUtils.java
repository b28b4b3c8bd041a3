/*
 * Accepts a screen name and an exception object; the body is empty.
 */
package dalratia.vdta.artcoloring.app.Utils;

public class VAVAPokeColoringLogUtils {

    public static void e(String screen, Object exception) {
    }

}
