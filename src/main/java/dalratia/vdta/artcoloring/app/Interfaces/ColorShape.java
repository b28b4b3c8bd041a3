/*
 * Limits annotated int values to SQUARE or CIRCLE through the @IntDef list.
 */
package dalratia.vdta.artcoloring.app.Interfaces;

import androidx.annotation.IntDef;

// @formatter:off
@IntDef({
		ColorShape.SQUARE,
		ColorShape.CIRCLE})
// @formatter:on
public @interface ColorShape {
	int SQUARE = 0;
	int CIRCLE = 1;
}
