package classes;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * This interface holds application-wide constants.
 */
public interface CSC575Constants
{
	// GUI-related items
    
	String TITLE = "DePaul University - CSC575 - Intelligent Information Retrieval";
	/**
	 * Background and border colours shared by the frame and the query panel.
	 */
	Color COLOR_BACKGROUND = Color.WHITE;
	Color COLOR_BORDER = Color.WHITE;
	Border THICK_BLACK_BORDER = BorderFactory.createLineBorder(Color.black, 5);

	String TEST = "";

	/**
	 * The serialized index and the document files are all fetched over HTTP from this corpus root;
	 * document URLs are built as CORPUS plus a three-digit file name. The system property
	 * corpus.url (e.g. -Dcorpus.url=http://127.0.0.1:8000/) points that root elsewhere.
	 */
	String CORPUS = System.getProperty("corpus.url", "http://www.ir-corpus.example/corpus/");
	String INDEX_URL = CORPUS + "inverted_index.ser";
	
	String STOPWORD_FILE_ON_WEB = CORPUS + "stopword";
	
	// Minimum relevance for a retrieved document to be displayed
	double MINIMUM_RELEVANCE_TO_BE_SHOWN = 0.05;		

	// String constants

	String BR = "<br/>";
	String NBSP = "&nbsp;";

	String NL = "\n";
	String APOST = "'";
	String COLON = ":";
	String COMMA = ",";
	String OPEN_BRACKET = "[";
	String CLOSE_BRACKET = "]";
	String OPEN_BRACE = "{";
	String CLOSE_BRACE = "}";

	// Decimal formats

	DecimalFormat TWO_DECIMALS = new DecimalFormat("0.00");
	DecimalFormat THREE_DECIMALS = new DecimalFormat("0.000");

	/**
	 * Zero-pads document ids to three digits, e.g. 42 becomes "042", matching the corpus file
	 * names.
	 */
	DecimalFormat THREE_DIGITS = new DecimalFormat("000");

}// end interface
