/*
 * Holds one drawable path: its id, a fill color string, the path data string and a stroke flag.
 * Descriptive getter and setter names sit over one-letter fields.
 */
package dalratia.vdta.artcoloring.app.Object;

public class VAVAPokeColoringSvgPathWrapper {

    // Short field names match the keys of the serialized path data
    private String c;
    private String id;
    private String p;
    /**
     * Starts false, so a path counts as unstroked unless setStroke(true) is called.
     */
    private boolean s = false;

    public String getPathId() {
        return id;
    }

    public void setPathId(String pathId) {

        this.id = pathId;

    }

    public String getFillColor() {

        return c;

    }

    public void setFillColor(String fillColor) {

        this.c = fillColor;

    }

    public boolean isStroke() {

        return s;

    }

    public void setStroke(boolean stroke) {

        this.s = stroke;

    }

    public String getPath() {

        return p;

    }

    public void setPath(String pathData) {

        this.p = pathData;

    }

}
