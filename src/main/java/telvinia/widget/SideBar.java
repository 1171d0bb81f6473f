/*
 * Draws the 27 entries of LETTERS stacked in equal-height cells, the chosen one in a highlight
 * colour. A touch's y position is mapped to a cell; moving onto a new cell records it in choose,
 * tells the listener, updates the overlay TextView and redraws. Lifting or cancelling the touch
 * clears choose and hides the overlay, and both the listener and the overlay may be left null.
 */
package telvinia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z index bar: touching or sliding over a letter reports that letter and shows it in
 * the overlay TextView, if one is set.
 */
public class SideBar extends View {

	static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	private TextView textDialog;
	/**
	 * Index into LETTERS of the highlighted entry, or -1 while no finger is on the bar.
	 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics()));
	}

	public void setTextView(TextView textDialog) {
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.onTouchingLetterChangedListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets an equal share of the view's height; the float division keeps cells
		// from drifting on heights not divisible by 27.
		float cell = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			// ascent is negative, so (cell - ascent - descent) / 2 puts the text's middle at the
			// cell's middle; e.g. cell 20, ascent -11, descent 3 gives a baseline 14 px down, text
			// spanning 3..17 around 10.
			float y = cell * i + (cell - paint.ascent() - paint.descent()) / 2;
			canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Truncating y / height * 27 picks the cell; e.g. y 350 on a 540 px bar gives 17.5, so
		// cell 17, "R". Dragging below the bar gives 27 or more, which the range check ignores.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Resetting to -1 makes the next touch on the same letter count as a change again.
				choose = -1;
				if (textDialog != null) {
					textDialog.setVisibility(View.INVISIBLE);
				}
				invalidate();
				break;
			default:
				// Only a change of cell acts, so sliding inside one letter calls the listener
				// once, not on every move event.
				if (index != choose && index >= 0 && index < LETTERS.length) {
					choose = index;
					if (onTouchingLetterChangedListener != null) {
						onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
					}
					if (textDialog != null) {
						textDialog.setText(LETTERS[index]);
						textDialog.setVisibility(View.VISIBLE);
					}
					invalidate();
				}
				break;
		}
		// Consuming every event, including the first down, keeps the following move and up events
		// coming to this view.
		return true;
	}
}
