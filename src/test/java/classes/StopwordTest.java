/*
 * Checks that Stopword drops stopwords in any letter case and keeps the other words in their
 * order.
 */
package classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StopwordTest
{

	@BeforeAll
	static void pointAtShippedCorpus()
	{
		System.setProperty("corpus.url", new File("corpus").toURI().toString());
	}

	@Test
	void removesStopwordsWhateverTheirCaseAndKeepsTheRestInOrder()
	{
		// Punctuation stays attached, as in "dogs.", and each kept word is followed by a space.
		assertEquals("quick brown fox jumped lazy dogs. ",
				Stopword.removeStopwords("The quick brown fox jumped OVER the lazy dogs."));
		assertTrue(Stopword.isStopword("THE"));
		assertFalse(Stopword.isStopword("Java"));
	}

}// end class
