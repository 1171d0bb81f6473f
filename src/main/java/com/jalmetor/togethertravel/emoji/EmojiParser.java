package com.jalmetor.togethertravel.emoji;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情解析：把服务器保存的表情编码还原成 unicode 表情字符。
 * The code of an emoji is "[e" + its code point in lower-case hex + "]", e.g. "[e1f604]" for 😄
 * (ParseEmojiMsgUtil.convertToMsg writes it). Only code points above the basic plane are codes;
 * any other bracketed text stays as it is.
 */
public class EmojiParser {

    /**
     * Five or six lower-case hex digits is exactly what Integer.toHexString gives for 0x10000 to
     * 0x10FFFF, so every code from code() matches. Upper-case digits never match and stay as text.
     */
    static final Pattern CODE = Pattern.compile("\\[e([0-9a-f]{5,6})\\]");

    private static EmojiParser instance;

    public static synchronized EmojiParser getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiParser();
        }
        return instance;
    }

    /**
     * Server text to display text: each emoji code becomes its character. A null text reads as "".
     */
    public String parseEmoji(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // With at most six hex digits parseInt cannot overflow. A value past 0x10FFFF, such as
            // "[effffff]", fails the check below and is kept as written.
            int codePoint = Integer.parseInt(m.group(1), 16);
            String replacement = Character.isSupplementaryCodePoint(codePoint)
                    ? new String(Character.toChars(codePoint)) : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The code of one emoji character.
     */
    static String code(int codePoint) {
        // For example, 0x1F604 gives "[e1f604]". toHexString writes lower case with no leading
        // zeros, which is the form CODE expects.
        return "[e" + Integer.toHexString(codePoint) + "]";
    }
}
