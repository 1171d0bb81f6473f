/*
 * A TouchableRecyclerView that only adds a constructor passing context and attributes through, so
 * it behaves exactly as its parent.
 */
package telvinia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The destination city list's RecyclerView.
 */
public class TouchableRecyclerViewCityDes extends TouchableRecyclerView {

	public TouchableRecyclerViewCityDes(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
