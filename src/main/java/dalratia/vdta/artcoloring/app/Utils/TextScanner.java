package dalratia.vdta.artcoloring.app.Utils;

import dalratia.vdta.artcoloring.app.SVGAndroidHelper.ParserHelper;

/**
 * The scanner behind VAVAPokeColoringParserUtils.parsePath. A failed read gives NaN (or null for a
 * flag), and every checked read after a failed one fails too, so a command can read all of its
 * numbers and test only the last.
 */
public class TextScanner extends ParserHelper {

    private final String input;

    public TextScanner(String input) {
        super(input, 0);
        this.input = input;
        skipWhitespace();
    }

    public boolean empty() {
        return pos >= input.length();
    }

    public int nextChar() {
        if (empty()) {
            return -1;
        }
        return input.charAt(pos++);
    }

    @Override
    public void skipCommaWhitespace() {
        super.skipCommaWhitespace();
    }

    public boolean hasLetter() {
        return !empty() && Character.isLetter(input.charAt(pos));
    }

    public float checkedNextFloat(float prev) {
        if (Float.isNaN(prev)) {
            return Float.NaN;
        }
        return nextFloat();
    }

    public float checkedNextFloat(Boolean prev) {
        if (prev == null) {
            return Float.NaN;
        }
        return nextFloat();
    }

    public Boolean checkedNextFlag(float prev) {
        if (Float.isNaN(prev)) {
            return null;
        }
        return nextBooleanFlag();
    }

    public Boolean checkedNextFlag(Boolean prev) {
        if (prev == null) {
            return null;
        }
        return nextBooleanFlag();
    }

    private Boolean nextBooleanFlag() {
        int flag = nextFlag();
        return flag < 0 ? null : flag == 1;
    }
}
