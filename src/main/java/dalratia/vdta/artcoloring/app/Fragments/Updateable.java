/*
 * Contract for any object that can be asked to refresh itself.
 */
package dalratia.vdta.artcoloring.app.Fragments;

public interface Updateable {
    public void update();
}
