package com.jalmetor.togethertravel.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.regex.Matcher;

/**
 * 表情消息工具：发送前把输入框里的表情转成服务器保存的编码，显示时把表情做成 SpannableString。
 */
public class ParseEmojiMsgUtil {

    /**
     * Input text to the text sent to the server. Faces picked from the panel are already codes
     * ("[e1f604]", see EmojiParser); emoji typed on the keyboard (code points above the basic
     * plane, which the server cannot store) are turned into the same codes. Other text is kept.
     */
    public static String convertToMsg(CharSequence text, Context context) {
        String s = text.toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int codePoint = s.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)) {
                sb.append(EmojiParser.code(codePoint));
            } else {
                // A lone surrogate comes back from codePointAt as itself, is not supplementary,
                // and is copied unchanged.
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    /**
     * Text to show: emoji characters are drawn by the font as they are; each emoji code still in
     * the text (the faces in the input box) is shown as its emoji.
     */
    public static SpannableString getExpressionString(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        // Matched on the same text the spannable was built from, so m.start() and m.end() index
        // the spannable directly.
        Matcher m = EmojiParser.CODE.matcher(text);
        while (m.find()) {
            int codePoint = Integer.parseInt(m.group(1), 16);
            if (Character.isSupplementaryCodePoint(codePoint)) {
                // Exclusive at both ends, so text typed right beside a face never joins its span.
                // A code out of range gets no span and shows as plain text.
                spannable.setSpan(new EmojiSpan(new String(Character.toChars(codePoint))),
                        m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Draws an emoji in place of its code.
     */
    static class EmojiSpan extends ReplacementSpan {
        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                // Copy the paint's metrics into fm so the line keeps normal text height.
                paint.getFontMetricsInt(fm);
            }
            // The width is that of the emoji, not of the eight-char code it covers.
            return Math.round(paint.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // y is the baseline, so the emoji lines up with the text around it.
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
