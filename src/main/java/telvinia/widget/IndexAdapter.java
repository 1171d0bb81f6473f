package telvinia.widget;

/**
 * An adapter that an index bar can jump through.
 */
public interface IndexAdapter {

	/**
	 * First adapter position of the section that starts with the given letter, or -1 if there is
	 * none.
	 */
	int getPositionForSection(char section);
}
