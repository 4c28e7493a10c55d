package classes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.swingplus.JHyperlink;

/**
 * This class provides the UI for the application.
 * Note it extends JPanel, so it can be used to render itself,
 * so long as there is an external program instantiating
 * a frame and "managing" this panel.
 * 
 * A bordered panel is built having a title area at the top,
 * the query field and a scrollable HTML results pane in the
 * body, and a credit line at the bottom.
 *
 */
public class QueryGUI
extends JPanel
implements CSC575Constants, ActionListener, HyperlinkListener
{

	/**
	 * Serialization version
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * Query results are posted to resultsPane, which resides
	 * in scrollPane
	 * 
	 */
	static JEditorPane resultsPane = new JEditorPane();
	static JScrollPane scrollPane =
			new JScrollPane(resultsPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	/**
	 * UI components
	 */
	static final JTextField txtQuery	= new JTextField(55);
	static final JTextField txtFileName	= new JTextField(20);
	static final JButton btnQuery = new JButton("Go");
	static final JButton btnBack = new JButton("Back");
	static final JLabel lblQuery = new JLabel();
	static final JLabel lblResults = new JLabel();
	
	/**
	 * Shared statically with the other static components, so every QueryGUI instance uses the same
	 * index, buttons and results pane.
	 */
	static InvertedIndex invertedIndex = null;

	/**
	 * Constructor: loads the inverted index, sets up the results
	 * pane and builds the screen.
	 * 
	 * @param owner the frame to which this JPanel is attached (not used)
	 */
	public QueryGUI(Object owner)
	{
		// ***************************
		// Build the query web page
		// ***************************

		// Load the index first
		
		try
		{
			// Without an index nothing can be queried, so any load failure ends the program here.
			invertedIndex = InvertedIndex.getInstance(INDEX_URL);
		}
		catch(Exception e)
		{
			System.out.println("Unable to load index.");
			System.out.println(e);
			e.printStackTrace();
			System.exit(1);
		}

		resultsPane.setContentType("text/html");
		resultsPane.setEditable(false);
		// Links clicked in the results open in this same pane; the Back button stays disabled
		// until that happens.
		resultsPane.addHyperlinkListener(this);
		btnBack.setEnabled(false);
		btnBack.addActionListener(this);
		setBackground(COLOR_BACKGROUND);
		setLayout(new FlowLayout(FlowLayout.CENTER));
		JPanel screen = buildScreen();
		add(screen);
		setVisible(true);
	}//end constructor()

	public JPanel buildScreen()
	{
		JPanel screen = new JPanel();
		screen.setLayout(new BorderLayout());
		screen.setBorder(THICK_BLACK_BORDER);
		
		// ================================
		// Top panel: title, corpus, etc.
		// ================================

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new GridLayout(2,1));

		JPanel topPanelRow1 = new JPanel();
		topPanelRow1.setLayout(new FlowLayout(FlowLayout.CENTER));
		topPanelRow1.add(new JLabel("<html><b>TEXT RETRIEVAL SYSTEM</b></html>"));
		
		JPanel topPanelRow2 = new JPanel();

		topPanelRow2.add(new JLabel("(Corpus is"));
		topPanelRow2.add
		(
			new JHyperlink
			(
				"1963 Time Magazine Articles",
				"ftp://ftp.cs.cornell.edu/pub/smart/time"
			)
		);
		topPanelRow2.add(new JLabel("so please query accordingly!)"));

		topPanel.add(topPanelRow1);
		topPanel.add(topPanelRow2);

		// ================================
		// West and East panels
		// ================================

		JPanel westPanel = new JPanel();
		westPanel.add(new JLabel("<html>" + NBSP + NBSP + NBSP + "</html>"));
		JPanel eastPanel = new JPanel();
		eastPanel.add(new JLabel("<html>" + NBSP + NBSP + NBSP + "</html>"));
		
		// ================================
		// Body panel: upper and lower parts
		// ================================

		JPanel bodyPanel = new JPanel();
		bodyPanel.setLayout(new BorderLayout());

		// The upper panel contains the query.

		JPanel bodyTopPanel = new JPanel();
		bodyTopPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		bodyTopPanel.add(new JLabel("Query:"));
		bodyTopPanel.add(txtQuery);
		bodyTopPanel.add(btnQuery);
		// Both buttons report to actionPerformed, which tells them apart by comparing the event
		// source.
		btnQuery.addActionListener(this);
		bodyPanel.add(bodyTopPanel, BorderLayout.NORTH);

		// The lower panel holds the Back button and the scrollable
		// results pane, in which results and linked documents are shown.

		JPanel bodyCenterPanel = new JPanel();
		bodyCenterPanel.setLayout(new BorderLayout());
		JPanel logPanel = new JPanel();
		logPanel.setLayout(new BorderLayout());

		JPanel logPanelHeader = new JPanel();
		logPanelHeader.setLayout(new FlowLayout(FlowLayout.LEFT));
		logPanelHeader.add(btnBack);
		logPanel.add(logPanelHeader, BorderLayout.NORTH);

		// Fixes the results area at 700 by 350 pixels; the vertical scroll bar is always shown.
		Dimension size = new Dimension(700, 350);
		scrollPane.setPreferredSize(size);
		scrollPane.setSize(size);
		logPanel.add(scrollPane, BorderLayout.CENTER);

		bodyCenterPanel.add(logPanel, BorderLayout.CENTER);
		bodyPanel.add(bodyCenterPanel, BorderLayout.CENTER);

		// ================================
		// Bottom panel
		// ================================

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		bottomPanel.add(new JLabel("Brought to you by"));
		bottomPanel.add(new JHyperlink("Jordan Example", "http://www.ir-corpus.example"));

		// ================================
		// Fill the screen with the panels
		// ================================
		
		screen.add(topPanel, BorderLayout.NORTH);
		screen.add(eastPanel, BorderLayout.EAST);
		screen.add(westPanel, BorderLayout.WEST);
		screen.add(bodyPanel, BorderLayout.CENTER);
		screen.add(bottomPanel, BorderLayout.SOUTH);

		return screen;

	}// end buildScreen()

	/**
	 * Shows the page of an activated link in the results pane.
	 * 
	 */

	@Override
	public void hyperlinkUpdate(HyperlinkEvent event)
	{
		if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
		{
			try
			{
				// Replaces the results HTML with the linked page, so the list can only come back
				// by running the query again through Back.
				resultsPane.setPage(event.getURL());
				btnBack.setEnabled(true);
			}
			catch (IOException ioe)
			{
				ioe.printStackTrace();
			}
		}//end if()
	}//end hyperlinkUpdate()

	/**
	 * The event listener...
	 * 
	 */

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		System.out.println("Event source is " + source.getClass().getName());
		// Both buttons run the query again.
		
		if (source == btnQuery)
		{
			doQuery();
		}
		else if (source == btnBack)
		{
			// Back returns to the results list by re-running the query.
			doQuery();
		}
		return;
	}//end actionPerformed()

	/**
	 * Get the query from the text field, retrieve the hits,
	 * and display them in the result panel.
	 * 
	 */
		
	private void doQuery()
	{

		String query = txtQuery.getText();
		System.out.println(query);
		// This runs on the event thread, so stopword loading and every document preview fetch
		// block the UI until they finish.
		Hit[] hits = MyHelperMethods.processQuery(invertedIndex, query);
		String html = this.showDocuments(hits);
		resultsPane.setText(html);
		// Deferred until after setText has laid out the new content; scrolling straight away would
		// be undone by that layout.
		SwingUtilities.invokeLater(
				new Runnable()
				{
					@Override
					public void run()
					{
						QueryGUI.scrollPane.getViewport().setViewPosition(new Point(0,0));
					}
				}
		);
		return;

	}//end doQuery()

	/**
	 * Show all of the hits in HTML format. As part of that, for
	 * displaying the individual documents, the showDocument(DocObject)
	 * is invoked.
	 * 
	 * @param hits The array of hits
	 * @return HTML to display the hits to the user
	 */
	private String showDocuments(Hit[] hits)
	{
		
		// Confirm the content type
		
		resultsPane.setContentType("text/html");
		btnBack.setEnabled(false);
		String html = "";
		
		// Count the documents having relevance above limit

		int willShow = 0;
		for (int i = 0; i < hits.length; i++)
		{
			// The same threshold is used in the count and in the output loop, so the reported
			// number always matches the documents listed.
			if (hits[i].getScore() >= MINIMUM_RELEVANCE_TO_BE_SHOWN)
			{
				willShow += 1;
			}
		}//end for()

		// Enclose each line of HTML in a paragraph tag

		html = html
			+ "<p>" + "\n"
			+ "There were " + willShow + " documents retrieved." + "\n"
			+ "</p>"		;

		// Build the HTML from the DocObjects created from the hits
		// (meaning only show documents having relevance above
		// designated limit).
		
		for (int i = 0; i < hits.length; i++)
		{
			if (hits[i].getScore() >= MINIMUM_RELEVANCE_TO_BE_SHOWN)
			{
				// Each shown hit triggers its own network fetch for its preview lines.
				DocObject docObject = new DocObject(hits[i].getDocument(), hits[i].getScore());
				html = html + showDocument(docObject);
			}
		}//end for()

		return html;

	}//end showDocuments(Hit[] hits)

	private String showDocument(DocObject docObject)
	{
		
		String html = "";

		// Construct a line like this:
		// Document 66 (Relevance = 0.77)
		// * The quick brown fox
		// * jumped over the ...;
		
		html = html
			+ "<p>" + "\n"
			+ "<a href=\"" + CORPUS + THREE_DIGITS.format(docObject.getDocId()) + ".txt\""
			+ " target=\"_blank\""
			+ ">"
			+ "Document " + docObject.getDocId() + "</a>" + NBSP
			+ "(Relevance = " + TWO_DECIMALS.format(docObject.getRelevance()) + ")"
			+ BR + "\n"
			+ "<tt>" + "\n"
			+ NBSP + NBSP + NBSP + NBSP + docObject.getLine1() + BR + "\n"
			+ NBSP + NBSP + NBSP + NBSP + docObject.getLine2() + BR + "\n"
			+ "</tt>" + "\n"
			+ "</p>"		;
		return html;
		
	}//end showDocument(DocObject docObject)

}//end class
