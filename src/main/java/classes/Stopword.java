package classes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class holds methods to test if a given token is on the
 * stopword list. The stop word list is loaded from a file hosted
 * on the web and maintained in memory as an ArrayList.
 * 
 * The class is implemented as a Singleton.
 *
 */
public class Stopword
implements CSC575Constants
{
	
	/**
	 * Singleton-related fields (see getInstance()).
	 */
	private static Stopword instance = null;
	
	/**
	 * The ArrayList of stopwords.
	 */
	private ArrayList<String> stopwords = null;

	/**
	 * This private constructor is invoked via the
	 * static getInstance() method.
	 */
	private Stopword()
	{
		stopwords = new ArrayList<String>();
		
		URL url = null;
		URLConnection connection = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try
		{
			String line;
			url = new URL(STOPWORD_FILE_ON_WEB);
			connection = url.openConnection();
			connection.setDoInput(true);
			is = connection.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			while ((line = br.readLine()) != null)
			{
				// Each stopword is in the first 20 characters of its line
				String word = line.substring(0, 20).trim().toLowerCase();
				stopwords.add(word);
			}//end while()
			br.close();
			br = null;
			isr.close();
			isr = null;
			is.close();
			is = null;
			connection = null;
			url = null;

		}
		catch(Exception e)
		{
			System.out.println(e);
			e.printStackTrace();
			// The stopword list is required for every query, so failing to load it ends the
			// program.
			System.exit(1);
		}
		return;
	}//end constructor

	/**
	 * This method returns the Singleton-pattern instance
	 * of the class.
	 * 
	 * @return The instance
	 */
	private static Stopword getInstance()
	{
		// Normal Singleton-stuff to ensure that the instance is created
		if (instance == null)
		{
			// Loaded lazily on the first stopword test, which therefore also performs the network
			// fetch.
			instance = new Stopword();
		}
		return instance;
	}//end getInstance()

	/**
	 * Remove stopwords from the given line (see word tokenization note).
	 * 
	 * @param line The line of text from which to remove stop words
	 * @return The same line (of text) but with stop words removed
	 */
	public static String removeStopwords(String line)
	{
		
		String answer = "";
		
		if (line == null) return answer;
		
		// Splits only on spaces, so punctuation stays attached, e.g. "dogs." is compared as is.
		StringTokenizer tokens = new StringTokenizer(line, " ");
		String word;
		while (tokens.hasMoreTokens() == true)
		{
			word = tokens.nextToken();
			if (! isStopword(word))
			{
				// Every kept word is followed by one space, so a non-empty result ends with a
				// trailing space and an all-stopword line gives "".
				answer = answer + word + " ";
			}
		}//end while();
		
		return answer;
		
	}//end removeStopwords(String line)
	
	/**
	 * Test a word (note word tokenization) is a stopword.
	 * Note that the comparison to the ArrayList of stopwords is done
	 * using contains() with the parameter word only, and the word
	 * is converted to lower case before the comparison is done.
	 * 
	 * @param word A one-word token to test as being a stop word
	 * @return A boolean (true or false) according to whether the word is a stop word
	 */
	public static boolean isStopword(String word)
	{
		if (word == null) return false;
		
		boolean answer = false;
		
		Stopword stopwordInstance = getInstance();
		
		// Entries were lower-cased when loaded, so lower-casing the word makes the test
		// case-insensitive.
		answer = stopwordInstance.stopwords.contains(word.toLowerCase());
		return answer;
		
	}//end isStopword(String word)

	/**
	 * Unit testing harness.
	 * 
	 * @param args Required method parm; however, no arguments are needed
	 */

	public static void main(String[] args)
	{
		System.out.println("Begin test of Stopward.java");
		String line, word, noStopwords;
		
		// ---------------------------
		// Test removal of stop words
		// ---------------------------

		System.out.println("\nTesting full string");
		line = "The quick brown fox jumped over the lazy dogs.";
		System.out.println("IN:  " + line);
		noStopwords = removeStopwords(line);
		System.out.println("OUT: " + noStopwords);

		// ---------------------------
		// Test isStopword()
		// ---------------------------

		System.out.println("\nTest single words");
		word = "the";
		System.out.println(word + ": " + isStopword(word));
		word = "Java";
		System.out.println(word + ": " + isStopword(word));
		
		// ---------------------------
		// Bye bye...
		// ---------------------------
		
		System.out.println("\nNormal end of program.");
		System.exit(0);
		
	}//end main()

}// end class
