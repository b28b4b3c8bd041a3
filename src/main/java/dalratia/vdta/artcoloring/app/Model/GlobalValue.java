/*
 * Declares a class with no fields or methods.
 */
package dalratia.vdta.artcoloring.app.Model;

public class GlobalValue {

}
