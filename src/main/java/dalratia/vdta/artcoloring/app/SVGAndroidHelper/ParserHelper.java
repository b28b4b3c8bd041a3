package dalratia.vdta.artcoloring.app.SVGAndroidHelper;

/**
 * Reads SVG path data character by character. pos is the index of the next unread character.
 * Numbers and flags may be separated by whitespace or a comma, or not at all where the sign or a
 * second decimal point starts the next number ("10-5", "0.5.5").
 */
public class ParserHelper {

    private final CharSequence s;
    private final int n;
    public int pos;

    public ParserHelper(String s, int pos) {
        this.s = s;
        this.pos = pos;
        n = s.length();
    }

    public void skipWhitespace() {
        while (pos < n && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
    }

    public void advance() {
        if (pos < n) {
            pos++;
        }
    }

    /**
     * Skips separators, reads one number and skips the separators after it. Returns NaN, with pos
     * on the first separator-free character, when no number starts there.
     */
    public float nextFloat() {
        skipCommaWhitespace();
        float f = parseFloat();
        if (!Float.isNaN(f)) {
            skipCommaWhitespace();
        }
        return f;
    }

    /**
     * Reads one arc flag, a single '0' or '1' that needs no separator after it. Returns -1 when
     * neither is there.
     */
    public int nextFlag() {
        skipCommaWhitespace();
        if (pos < n && (s.charAt(pos) == '0' || s.charAt(pos) == '1')) {
            int flag = s.charAt(pos) - '0';
            pos++;
            skipCommaWhitespace();
            return flag;
        }
        return -1;
    }

    protected void skipCommaWhitespace() {
        skipWhitespace();
        if (pos < n && s.charAt(pos) == ',') {
            pos++;
            skipWhitespace();
        }
    }

    private float parseFloat() {
        int start = pos;
        int i = pos;
        if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
            i++;
        }
        int digits = 0;
        while (i < n && Character.isDigit(s.charAt(i))) {
            i++;
            digits++;
        }
        if (i < n && s.charAt(i) == '.') {
            i++;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
                digits++;
            }
        }
        if (digits == 0) {
            return Float.NaN;
        }
        // The exponent counts only when digits follow it.
        if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int e = i + 1;
            if (e < n && (s.charAt(e) == '+' || s.charAt(e) == '-')) {
                e++;
            }
            if (e < n && Character.isDigit(s.charAt(e))) {
                while (e < n && Character.isDigit(s.charAt(e))) {
                    e++;
                }
                i = e;
            }
        }
        pos = i;
        return Float.parseFloat(s.subSequence(start, i).toString());
    }
}
