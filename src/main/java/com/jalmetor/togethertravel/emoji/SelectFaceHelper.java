/*
 * Fills the page's tool container with a grid of emoji faces and a delete key, and forwards taps
 * to one listener. A tap at grid position p becomes code point FIRST_FACE + p. EmojiParser.code
 * writes that code point as a bracketed code, and ParseEmojiMsgUtil.getExpressionString spans the
 * code with its character before onFaceSelected receives it. The adapter shows the same code
 * points as plain characters, so the grid cell and the delivered face always match. The listener
 * is read at click time, so it can be set after construction; taps before that do nothing.
 */
package com.jalmetor.togethertravel.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;

/**
 * 表情面板：在 toolView（页面的 add_tool 容器，显示/隐藏由页面控制）里放一格格表情和一个删除键。
 * A picked face is handed over as its code ("[e1f604]", see EmojiParser) spanned to show the
 * emoji, so the page's delete handling removes it as one "[...]" unit.
 */
public class SelectFaceHelper {

    /**
     * The panel's faces: the emoticons block, U+1F600 to U+1F64F.
     */
    private static final int FIRST_FACE = 0x1F600;
    /**
     * With the first face at 0x1F600, 80 faces end at 0x1F600 + 79 = 0x1F64F, the last code point
     * of the block; a larger count would run past it.
     */
    private static final int FACE_COUNT = 80;

    private Context context;
    private OnFaceOprateListener mFaceOpreateListener;

    public SelectFaceHelper(Context context, View toolView) {
        this.context = context;
        ViewGroup container = (ViewGroup) toolView;
        // The panel is inflated without attaching, so the container's layout params apply, and is
        // then added by hand; each new helper built on the same container adds another panel.
        View panel = LayoutInflater.from(context).inflate(R.layout.face_panel, container, false);
        container.addView(panel);

        GridView grid = (GridView) panel.findViewById(R.id.face_grid);
        grid.setAdapter(new FaceAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mFaceOpreateListener != null) {
                    // Example: position 4 gives 0x1F604 and the code "[e1f604]", whose six hex
                    // digits match EmojiParser.CODE, so the span draws 😄 in place of the code.
                    mFaceOpreateListener.onFaceSelected(ParseEmojiMsgUtil.getExpressionString(
                            SelectFaceHelper.this.context, EmojiParser.code(FIRST_FACE + position)));
                }
            }
        });
        panel.findViewById(R.id.face_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFaceOpreateListener != null) {
                    mFaceOpreateListener.onFaceDeleted();
                }
            }
        });
    }

    public void setFaceOpreateListener(OnFaceOprateListener listener) {
        this.mFaceOpreateListener = listener;
    }

    private class FaceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return FACE_COUNT;
        }

        @Override
        public Object getItem(int position) {
            return new String(Character.toChars(FIRST_FACE + position));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell already has its gravity, text size and 40dp height, so only its text
            // is reset.
            TextView face = (TextView) convertView;
            if (face == null) {
                face = new TextView(context);
                face.setGravity(Gravity.CENTER);
                face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                        context.getResources().getDisplayMetrics());
                face.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            }
            face.setText((String) getItem(position));
            return face;
        }
    }

    /**
     * 表情选中/删除
     */
    public interface OnFaceOprateListener {
        void onFaceSelected(SpannableString spanEmojiStr);

        void onFaceDeleted();
    }
}
