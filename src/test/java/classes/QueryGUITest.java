package classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the query panel as QueryApp builds it, over a copy of the shipped corpus.
 */
class QueryGUITest
{

	/**
	 * The results pane shows each &nbsp; as this character.
	 */
	private static final String NBSP = "\u00a0";

	@TempDir
	static Path folder;

	@BeforeAll
	static void startPanel() throws Exception
	{
		TestCorpus.build(folder);
		// Every test below reads the static fields txtQuery, btnQuery, resultsPane and btnBack set
		// by this constructor.
		new QueryGUI(null);
	}

	private static String query(String query) throws Exception
	{
		QueryGUI.txtQuery.setText(query);
		// doClick fires the button's action listeners before it returns.
		QueryGUI.btnQuery.doClick();
		return paneText();
	}

	private static String paneText() throws Exception
	{
		// Gives the rendered text, without tags.
		return QueryGUI.resultsPane.getDocument().getText(0, QueryGUI.resultsPane.getDocument().getLength());
	}

	@Test
	void queryListsDocumentsBestFirstWithTheirLinesTwoAndThree() throws Exception
	{
		assertFalse(QueryGUI.btnBack.isEnabled());
		String text = query("nuclear inspections");
		assertTrue(text.contains("There were 2 documents retrieved."), text);
		// Relevance is shown to two places. Document 8 must come before document 1.
		int document8 = text.indexOf("Document 8" + NBSP + "(Relevance = 0.34)");
		assertTrue(document8 >= 0 && document8 < text.indexOf("Document 1" + NBSP + "(Relevance = 0.25)"), text);
		assertTrue(text.contains("The Senate debates the nuclear test ban and the inspections it needs."), text);
		assertTrue(text.contains("Senators fear the Soviet Union could test in secret underground."), text);
		// The header line holds the date, and it must not appear in the list.
		assertFalse(text.contains("March 1, 1963"), text);
	}

	@Test
	void linkShowsDocumentAndBackListsResultsAgain() throws Exception
	{
		query("nuclear inspections");
		HTMLDocument results = (HTMLDocument) QueryGUI.resultsPane.getDocument();
		// Takes the first link, which is document 8, the best hit.
		String href = (String) results.getIterator(HTML.Tag.A).getAttributes().getAttribute(HTML.Attribute.HREF);
		// The pane loads a page in the background while it shows HTML.
		CountDownLatch loaded = new CountDownLatch(1);
		// Registered before the event fires, so a fast load cannot be missed.
		QueryGUI.resultsPane.addPropertyChangeListener("page", event -> loaded.countDown());
		QueryGUI.resultsPane.fireHyperlinkUpdate(new HyperlinkEvent(
				QueryGUI.resultsPane, HyperlinkEvent.EventType.ACTIVATED, new URL(href)));
		assertTrue(loaded.await(10, TimeUnit.SECONDS));
		assertTrue(paneText().startsWith("Document 008 - March 1, 1963"), paneText());
		assertTrue(QueryGUI.btnBack.isEnabled());

		QueryGUI.btnBack.doClick();
		assertTrue(paneText().contains("There were 2 documents retrieved."), paneText());
		assertFalse(QueryGUI.btnBack.isEnabled());
	}

	@Test
	void scoreIsCosineOfIdfWeightedVectors()
	{
		// Document 8: twelve terms found nowhere else (idf ln 8 = 3 ln 2), count 1; "senat" x2
		// and "test" x3 (df 3, idf ln 8/3); "nuclear" x2, "ban", "inspect" (df 2, idf ln 4 =
		// 2 ln 2); "soviet" (df 4, idf ln 2). So |d8|^2 = (108 + 24 + 1) ln2^2 + 13 (ln 8/3)^2.
		double ln2 = Math.log(2);
		double length = Math.sqrt(133 * ln2 * ln2 + 13 * Math.pow(Math.log(8.0 / 3), 2));
		// The query (ln 4, ln 4) has length sqrt 2 ln 4; its dot product with d8 is 3 ln4^2.
		Hit[] hits = MyHelperMethods.processQuery(QueryGUI.invertedIndex, "Nuclear inspections.");
		assertEquals(8, hits[0].getDocument());
		// 3 ln4^2 / (sqrt2 ln4 x |d8|) reduces to 3 sqrt2 ln2 / |d8|. With |d8| about 8.74, this
		// is about 0.336, shown as 0.34.
		assertEquals(3 * Math.sqrt(2) * ln2 / length, hits[0].getScore(), 1e-9);
	}

	@Test
	void emptyOrStopwordQueryRetrievesNothing() throws Exception
	{
		assertTrue(query("").contains("There were 0 documents retrieved."));
		// Every word here is a stopword, in mixed case.
		assertTrue(query("The and OF").contains("There were 0 documents retrieved."));
	}

	@Test
	void hitUnderMinimumRelevanceIsNeitherCountedNorListed() throws Exception
	{
		// "soviet" also brings documents 1, 3 and 5, each under 0.05.
		String query = "seismic earthquake underground secret soviet";
		// processQuery returns all four hits. The panel counts and lists only those at or above
		// the minimum relevance.
		assertEquals(4, MyHelperMethods.processQuery(QueryGUI.invertedIndex, query).length);
		String text = query(query);
		assertTrue(text.contains("There were 1 documents retrieved."), text);
		assertTrue(text.contains("Document 8" + NBSP), text);
		assertFalse(text.contains("Document 3" + NBSP), text);
	}

	@Test
	void unreadableDocumentShowsErrorInItsPlace()
	{
		assertEquals("Oops...Error reading document file.", new DocObject(99, 0.5).getLine1());
	}

}// end class
