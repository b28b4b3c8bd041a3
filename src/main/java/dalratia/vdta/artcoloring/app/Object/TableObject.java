/*
 * Holds a mutable record of an int id, a detail string, a favorite flag and a Gravity alignment.
 * Each constructor fills whatever its caller leaves out with fixed defaults: id 0, favorite false,
 * or gravity CENTER.
 */
package dalratia.vdta.artcoloring.app.Object;

public class TableObject {
    /**
     * Each constant carries an int key (CENTER 1, LEFT 2, RIGHT 3) returned by getGravity(). The
     * stored number is therefore one higher than ordinal(), which counts from 0.
     */
    public enum Gravity{
        CENTER(1),
        LEFT(2),
        RIGHT(3);
        private final int key;

        Gravity(int key) {
            this.key=key;
        }

        public int getGravity() {
            return key;
        }
    }
    private int id;
    private String detail;
    private boolean isFavorite;
    private Gravity gravity;


    public  TableObject(int id,String detail,boolean isFavorite,Gravity gravity){
        this.id= id;
        this.detail=detail;
        this.isFavorite  =isFavorite;
        this.gravity=gravity;
    }

    /**
     * id defaults to 0 and isFavorite to false, so only the text and the alignment come from the
     * caller.
     */
    public TableObject(String detail,Gravity gravity){
        this.id= 0;
        this.detail=detail;
        this.gravity=gravity;
        this.isFavorite  =false;
    }

    /**
     * The long id is narrowed by an int cast, which keeps only the low 32 bits, so 4294967297L
     * becomes 1. Gravity defaults to CENTER.
     */
    public TableObject(long id,String detail,boolean isFavorite){
        this.id = (int) id;
        this.detail = detail;
        this.gravity = Gravity.CENTER;
        this.isFavorite = isFavorite;
    }

    /**
     * Like the two-argument form, id is fixed at 0, but the favorite flag comes from the caller.
     */
    public  TableObject(String detail,Gravity gravity,boolean isFavorite){
        this.id= 0;
        this.detail=detail;
        this.gravity=gravity;
        this.isFavorite  =isFavorite;
    }

    public int getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }

    public Gravity getGravity() {
        return gravity;
    }

    public void setId(int id) {
        this.id= id;
    }

    public void setDetail(String detail) {
        this.detail=detail;
    }

    public void setGravity(Gravity gravity) {
        this.gravity=gravity;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite =isFavorite;
    }
}
