package dalratia.vdta.artcoloring.app;

/**
 * Declares values that can be used to store theme preferences.
 */
public enum Theme {
    /**
     * Keys are the stored preference values, so renumbering one remaps saved choices.
     */
    TYLE_1(1),
    TYLE_2(2),
    TYLE_3(3)
    ;

    private final int key;

    Theme(int themeKey) {
        this.key = themeKey;
    }

    public int getThemeKey() {
        return key;
    }
}
