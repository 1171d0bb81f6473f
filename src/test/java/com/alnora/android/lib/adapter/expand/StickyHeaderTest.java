package com.alnora.android.lib.adapter.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnora.android.lib.adapter.BaseAdapter;
import com.jalmetor.togethertravel.entity.FriendBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The friend list's sticky headers: a header above the first row of each letter group, showing the
 * letter ("%" placeholder rows get an empty one), and the group of the top row pinned at the top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickyHeaderTest {

    private static final int ROW = 100;
    private static final int HEADER = 40;

    /** Header text drawn, by the y at which it was drawn. */
    private final Map<Integer, String> drawn = new LinkedHashMap<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FriendAdapter adapter;

    /** A header view that notes where it is drawn. */
    private class HeaderView extends TextView {
        HeaderView(Context context) {
            super(context);
        }

        @Override
        public void draw(Canvas canvas) {
            float[] values = new float[9];
            canvas.getMatrix().getValues(values);
            drawn.put((int) values[Matrix.MTRANS_Y], getText().toString());
            super.draw(canvas);
        }
    }

    /** Grouped like MyFriendAdapter: the header id and text are the row's sort letter. */
    private class FriendAdapter extends BaseAdapter<FriendBean, RecyclerView.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public long getHeaderId(int position) {
            return getItem(position).getSorletter().charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            TextView header = new HeaderView(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HEADER));
            return new RecyclerView.ViewHolder(header) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            String letter = String.valueOf(getItem(position).getSorletter().charAt(0));
            ((TextView) holder.itemView).setText(letter.equals("%") ? "" : letter);
        }
    }

    private static List<FriendBean> friends(String... letters) {
        List<FriendBean> list = new ArrayList<>();
        for (String letter : letters) {
            FriendBean friend = new FriendBean();
            friend.setSorletter(letter);
            list.add(friend);
        }
        return list;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FriendAdapter();
        adapter.addAll(friends("%", "%", "A", "A", "A", "L", "L", "L", "L", "L", "L", "W", "W", "#", "#"));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        layOut();
    }

    private void layOut() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    private void draw() {
        drawn.clear();
        recyclerView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void onlyTheFirstRowOfEachGroupHasAHeaderAboveIt() {
        assertTrue(recyclerView.getChildCount() > 6);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            boolean first = position == 0
                    || !adapter.getItem(position).getSorletter().equals(adapter.getItem(position - 1).getSorletter());
            assertEquals("row " + position, first ? HEADER : 0, layoutManager.getTopDecorationHeight(child));
        }
    }

    @Test
    public void eachHeaderShowsItsGroupsLetter() {
        draw();
        // Row 0 (placeholder) at 40, rows A from 40 + 2 * 100 + 40, rows L after three A rows.
        assertEquals("", drawn.get(0));
        assertEquals("A", drawn.get(HEADER + 2 * ROW));
        assertEquals("L", drawn.get(2 * HEADER + 5 * ROW));
    }

    @Test
    public void theTopRowsGroupLetterStaysPinnedAtTheTop() {
        // Scroll so that row 7, in the middle of the L group (rows 5-10), is cut by the top edge.
        recyclerView.scrollBy(0, 3 * HEADER + 7 * ROW + 50);
        layOut();
        int top = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        assertEquals("L", adapter.getItem(top).getSorletter());
        assertTrue(recyclerView.getChildAt(0).getTop() < 0);
        draw();
        assertEquals("L", drawn.get(0));
    }
}
