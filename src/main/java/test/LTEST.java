/*
 * Prints the localized quiz statistic text for the argument 1 to standard output.
 */
package test;

import languages.Language;

public class LTEST {
	
	public static void main(String[] args) {
		
		System.out.println(Language.getString("quizStatisticRight", 1));
		
	}
	
}
