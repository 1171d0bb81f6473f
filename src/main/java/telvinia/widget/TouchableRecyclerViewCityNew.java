/*
 * Adds nothing to TouchableRecyclerView but a pass-through constructor, so layouts can name it
 * while behaviour stays identical.
 */
package telvinia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The departure city list's RecyclerView.
 */
public class TouchableRecyclerViewCityNew extends TouchableRecyclerView {

	public TouchableRecyclerViewCityNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
