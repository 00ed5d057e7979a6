package core;

/**
 * Counts of the answers of one quiz. A forced answer counts as rightForced, not as right.
 */
public class QuizStatistic {
	
	private int right, rightForced, wrong, empty;
	
	public void addRight() {
		right++;
	}
	
	public void addWrong() {
		wrong++;
	}
	
	public void addEmpty() {
		empty++;
	}
	
	/**
	 * Turns one wrong (or, with empty, one empty) answer into a forced right one.
	 */
	public void forceAccept(boolean empty) {
		if (empty) this.empty--;
		else wrong--;
		rightForced++;
	}
	
	public int getRight() {
		return right;
	}
	
	public int getRightForced() {
		return rightForced;
	}
	
	public int getWrong() {
		return wrong;
	}
	
	public int getEmpty() {
		return empty;
	}
	
}
