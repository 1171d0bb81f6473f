/*
 * Gives friend entries a sort order by their sort letter, for use when sorting lists.
 */
package telvinia.pinyin;

import com.jalmetor.togethertravel.entity.FriendBean;

import java.util.Comparator;

/**
 * Orders entries by their sort letter; "@" entries come first, "#" entries last.
 */
public class PinyinComparator implements Comparator<FriendBean> {

	public int compare(FriendBean o1, FriendBean o2) {
		if (o1.getSorletter().equals(o2.getSorletter())) {
			return 0;
		} else if (o1.getSorletter().equals("@") || o2.getSorletter().equals("#")) {
			return -1;
		} else if (o1.getSorletter().equals("#") || o2.getSorletter().equals("@")) {
			return 1;
		} else {
			return o1.getSorletter().compareTo(o2.getSorletter());
		}
	}

}
