package telvinia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An index bar bound to a list: touching a letter scrolls the list so that the letter's section
 * starts at the top. The list's adapter must be an IndexAdapter.
 */
public class ZSideBar extends SideBar {

	public ZSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Binds the bar to the list; the adapter is read on each touch, so it may change later.
	 */
	public void setupWithRecycler(final RecyclerView recyclerView) {
		// This replaces any listener set earlier on the bar.
		setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// An adapter that is not an IndexAdapter throws ClassCastException here.
				IndexAdapter adapter = (IndexAdapter) recyclerView.getAdapter();
				if (adapter == null) {
					return;
				}
				// Every bar letter is a single character, so the first char is the whole letter.
				int position = adapter.getPositionForSection(s.charAt(0));
				// An offset of 0 puts the section's first item at the top. The layout manager must
				// be a LinearLayoutManager or a subclass of it.
				if (position != -1) {
					((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
				}
			}
		});
	}
}
