package telvinia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The friend list's RecyclerView, the one a ZSideBar is set up with.
 */
public class TouchableRecyclerView extends RecyclerView {

	/**
	 * This class has only the XML constructor, so it is inflated from layouts.
	 */
	public TouchableRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
