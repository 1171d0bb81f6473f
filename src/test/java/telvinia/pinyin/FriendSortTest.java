package telvinia.pinyin;

import static org.junit.Assert.assertEquals;

import com.jalmetor.togethertravel.entity.FriendBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The friend list's grouping: FriendFragment gives each friend the first letter of the pinyin of
 * the nickname ("#" if that is no letter) and sorts with PinyinComparator.
 */
public class FriendSortTest {

    private final CharacterParser parser = CharacterParser.getInstance();

    /** FriendFragment.seperatelist for one friend. */
    private String sectionOf(String nickname) {
        String sortstring = parser.getSelling(nickname).substring(0, 1).toUpperCase();
        return sortstring.matches("[A-Z]") ? sortstring : "#";
    }

    private List<String> sortedNames(String... nicknames) {
        List<FriendBean> list = new ArrayList<>();
        for (String name : nicknames) {
            FriendBean friend = new FriendBean();
            friend.setUser_nickname(name);
            friend.setSorletter(sectionOf(name));
            list.add(friend);
        }
        Collections.sort(list, new PinyinComparator());
        List<String> result = new ArrayList<>();
        for (FriendBean friend : list) {
            result.add(friend.getSorletter() + ":" + friend.getUser_nickname());
        }
        return result;
    }

    @Test
    public void chineseNamesGoUnderTheirPinyinInitial() {
        assertEquals("zhangsan", parser.getSelling("张三"));
        assertEquals("Z", sectionOf("张三"));
        assertEquals("L", sectionOf("李四"));
        assertEquals("A", sectionOf("阿福"));
        assertEquals("W", sectionOf("王五"));
    }

    @Test
    public void latinNamesGoUnderTheirOwnInitialWhateverTheCase() {
        assertEquals("Tommao", parser.getSelling("Tom猫"));
        assertEquals("T", sectionOf("Tom猫"));
        assertEquals("B", sectionOf("bob"));
    }

    @Test
    public void namesThatStartWithNoLetterGoUnderHash() {
        assertEquals("#", sectionOf("123"));
        assertEquals("#", sectionOf("★小明"));
        assertEquals("#", sectionOf(" 李四"));
    }

    @Test
    public void friendsAreSortedByLetterWithHashLast() {
        assertEquals(
                java.util.Arrays.asList("A:阿福", "B:bob", "L:李四", "W:王五", "Z:张三", "#:123"),
                sortedNames("张三", "123", "李四", "bob", "王五", "阿福"));
    }
}
