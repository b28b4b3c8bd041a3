/*
 * Offers logging-style methods (d, e, error, i, v, w) whose bodies are empty, so each call returns
 * without output. The constructor only fixes a false show flag and a "DEBUG" tag string.
 */
package dalratia.vdta.artcoloring.app.Utils;

public class VAVAPokeColoringDLog {


    private final String DEBUG;
    private final boolean SHOW_LOG;

    public VAVAPokeColoringDLog() {
        SHOW_LOG = false;
        DEBUG = "DEBUG";
    }

    public void d(String tag, String message) {
    }

    public void e(String message) {
    }

    public void e(String tag, String message) {
    }

    public void error(String message) {
    }

    public void error(String tag, String message) {
    }

    public void i(String message) {
    }

    public void i(String tag, String message) {
    }

    public void v(String tag, String message) {
    }

    public void w(String tag, String message) {
    }
}
