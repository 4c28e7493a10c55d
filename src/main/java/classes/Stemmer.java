package classes;

import java.util.StringTokenizer;

import opennlp.tools.stemmer.PorterStemmer;

/**
 * Reduces the words of a line to their Porter stems, in the form in which
 * the inverted index holds its terms.
 */
public class Stemmer
{

	/**
	 * Stems each word of the line: lower case, with a trailing full stop or
	 * comma dropped.
	 * 
	 * @param line The words to stem, separated by blanks
	 * @return The stems, separated by single spaces
	 */
	public static String stem(String line)
	{
		StringBuilder answer = new StringBuilder();
		// Splits at spaces, tabs and line breaks only. Other punctuation stays inside the word.
		StringTokenizer words = new StringTokenizer(line.toLowerCase());
		while (words.hasMoreTokens())
		{
			// "dogs.," becomes "dogs". A word made only of stops and commas ends up empty and is
			// skipped, so no double spaces appear.
			String word = words.nextToken().replaceAll("[.,]+$", "");
			if (word.isEmpty()) continue;
			if (answer.length() > 0) answer.append(" ");
			answer.append(new PorterStemmer().stem(word));
		}//end while()
		return answer.toString();
	}//end stem(String line)

}// end class
