package telvinia.widget;

/**
 * An entry of an indexed list: its index is the section letter it is grouped under.
 */
public interface Indexable {

	/**
	 * The section letter for this entry. The bar jumps by SideBar's letters, A to Z and "#".
	 */
	String getIndex();
}
