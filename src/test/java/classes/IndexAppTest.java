/*
 * Checks the index that IndexApp builds over a temporary copy of the corpus. A failed load by path
 * raises IOException without blocking a later load, and the loaded index matches its JSON dump and
 * holds the postings and idf expected for one term.
 */
package classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The first index loaded stays for the JVM, so the failed load runs first.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class IndexAppTest
{

	@TempDir
	static Path folder;

	@BeforeAll
	static void buildIndex() throws Exception
	{
		TestCorpus.build(folder);
	}

	@Test
	@Order(1)
	void failedLoadThrowsAndLaterCallTriesAgain() throws IOException
	{
		assertThrows(IOException.class,
				() -> InvertedIndex.getInstance(CSC575Constants.CORPUS + "missing.ser"));
		// A successful load right after the failure shows that the failure left nothing behind to
		// block it.
		assertEquals(8, InvertedIndex.getInstance(CSC575Constants.INDEX_URL).getDocumentCount());
	}

	@Test
	@Order(2)
	void builderWritesIndexThatReadsBack() throws IOException
	{
		InvertedIndex index = InvertedIndex.getInstance(CSC575Constants.INDEX_URL);
		assertEquals(Files.readString(folder.resolve("inverted_index.json")), index.toString());
		assertEquals(8, index.getAllDocuments().size());

		// "test" stands once in 001.txt ("tests") and 005.txt, three times in 008.txt.
		TokenOccurrence[] occs = index.getTokenInfo(new Token("test")).getOccListAsArray();
		assertEquals(3, occs.length);
		// Documents are indexed in sorted file order and each posting is appended, so document 8
		// comes last.
		assertEquals(8, occs[2].getDocumentReference().getDocumentNumber());
		assertEquals(3, occs[2].getCount());
		// N = 8 documents and df = 3, so idf = ln(8/3), about 0.98.
		assertEquals(Math.log(8.0 / 3), index.getTokenInfo("test").getIDF(), 1e-9);
		// "the" is a stopword, so it never gets an entry.
		assertNull(index.getTokenInfo("the"));
	}

}// end class
