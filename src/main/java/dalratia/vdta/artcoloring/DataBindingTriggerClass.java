/*
 * Declares an empty class with no members, so its only effect is to exist as a type.
 */
package dalratia.vdta.artcoloring;

public class DataBindingTriggerClass {}
