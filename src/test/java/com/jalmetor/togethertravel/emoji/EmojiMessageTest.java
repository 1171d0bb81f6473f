/*
 * Picks the first face from SelectFaceHelper's grid into an input box, then appends a typed emoji
 * and a bracketed tag. The input box is converted with convertToMsg, and the test requires the
 * posted text to hold no surrogate chars. Reading it back through parseEmoji and then
 * getExpressionString must give the picked face as U+1F600, with the typed emoji and tag
 * unchanged.
 */
package com.jalmetor.togethertravel.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.jalmetor.togethertravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The text a release/comment screen posts (ParseEmojiMsgUtil.convertToMsg of its input box) is
 * what the server stores; the lists show EmojiParser.parseEmoji + getExpressionString of it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiMessageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void postedTextIsStorableAndReadsBackAsWritten() {
        final SpannableStringBuilder input = new SpannableStringBuilder("去大理 ");
        // A one-element array lets the anonymous listener hand the picked face back out, since a
        // captured local must be effectively final.
        final SpannableString[] face = new SpannableString[1];
        FrameLayout addTool = new FrameLayout(context);
        SelectFaceHelper helper = new SelectFaceHelper(context, addTool);
        helper.setFaceOpreateListener(new SelectFaceHelper.OnFaceOprateListener() {
            @Override
            public void onFaceSelected(SpannableString spanEmojiStr) {
                face[0] = spanEmojiStr;
                input.append(spanEmojiStr);
            }

            @Override
            public void onFaceDeleted() {
            }
        });
        GridView grid = (GridView) addTool.findViewById(R.id.face_grid);
        // A null view with position 0 fires the grid's item-click listener for the first face
        // synchronously, so face[0] is set before the assertion.
        grid.performItemClick(null, 0, 0);
        // The screens' delete key removes a face as one "[...]" unit.
        assertTrue(face[0].toString(), face[0].toString().matches("\\[[^\\[\\]]+\\]"));

        // The thumbs-up is a surrogate pair, and "[笑]" is typed as plain text rather than picked.
        input.append(" 好耶\uD83D\uDC4D [笑]");
        String posted = ParseEmojiMsgUtil.convertToMsg(input, context);
        // Any surrogate fails the test, so each character outside the BMP must have been encoded
        // by convertToMsg.
        for (char c : posted.toCharArray()) {
            assertFalse(posted, Character.isSurrogate(c));
        }

        String unicode = EmojiParser.getInstance(context).parseEmoji(posted);
        SpannableString shown = ParseEmojiMsgUtil.getExpressionString(context, unicode);
        // Only the picked face changes form, becoming U+1F600. The typed pair round-trips and the
        // typed "[笑]" stays literal.
        assertEquals("去大理 \uD83D\uDE00 好耶\uD83D\uDC4D [笑]", shown.toString());
    }
}
