/*
 * Gives city entries the same sort-letter order as the friend comparator.
 */
package telvinia.pinyin;

import com.jalmetor.togethertravel.entity.CityListBean;

import java.util.Comparator;

/**
 * Orders cities by their sort letter; "@" entries come first, "#" entries last.
 */
public class PinyinComparatorCity implements Comparator<CityListBean.CityBean> {

	public int compare(CityListBean.CityBean o1, CityListBean.CityBean o2) {
		// Sort letters must be non-null, or these equals and compareTo calls throw.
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
