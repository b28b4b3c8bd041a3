package dalratia.vdta.artcoloring.app.Model;

/**
 * One banner page of the home screen pager.
 */
public class PagerModel {

    private String id;
    private String title;

    public PagerModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

}
