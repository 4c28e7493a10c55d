/*
 * Holds one retrieved document's number and relevance and, as soon as it is built, fetches that
 * document over HTTP from the corpus root to keep a two-line preview. The constructor stores the
 * id before reading because readFirstTwoLines builds the file name from getDocId(). Fields are set
 * only through private setters and read through getters.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

class DocObject
implements CSC575Constants
{
	private int docId;
	private double relevance;
	private String line1;
	private String line2;
	
	public DocObject(int docId, double relevance)
	{
		setDocId(docId);
		setRelevance(relevance);
		readFirstTwoLines();
	}//end constructor

	// **********************************
	// Utility methods
	// **********************************
	
	public void readFirstTwoLines()
	{

		// The format pads to at least three digits: id 7 gives 007.txt, and id 1234 gives
		// 1234.txt.
		String filename = THREE_DIGITS.format(getDocId()) + ".txt";
		String documentURL = CORPUS + filename;
		InputStream is = null;
		
		try
		{
			URL url = new URL(documentURL);
			URLConnection connection = url.openConnection();
			connection.setDoInput(true);
			is = connection.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line;
			int lines = 0;
			// The file's first line is skipped, the second becomes line1 and the third line2, and
			// reading then stops; a file with fewer lines leaves the missing preview lines null.
			while ((line = br.readLine()) != null)
			{
				++lines;
				if (lines == 2)
				{
					setLine1(line);
				}
				else if (lines == 3)
				{
					setLine2(line);
					break;
				}
			}// end while() over more lines
			br.close();
			br = null;
			isr.close();
			isr = null;
			is.close();
			is = null;
			connection = null;
			url = null;
			
		}
		catch (Exception e)
		{
			// Any failure, from a malformed URL to a broken connection, replaces the preview with
			// a message, so the results list still has a line to show for this document.
			setLine1("Oops...Error reading document file.");
			setLine2("");
			System.out.println("Oops...Error reading document file.");
			System.out.println("Path: " + documentURL);
			System.out.println(e);
			e.printStackTrace();
		}
		finally
		{
			// is is still set only when reading failed after the connection opened.
			try
			{
				if (is != null) is.close();
			}
			catch (IOException ioe)
			{
				// The failed read has already been reported above.
			}
		}
		return;

	}// end readFirstTwoLines()

	// **********************************
	// Setters
	// **********************************

	private void setDocId(int docId)
	{
		this.docId = docId;
	}
	
	private void setRelevance(double relevance)
	{
		this.relevance = relevance;
	}
	
	private void setLine1(String line1)
	{
		this.line1 = line1;
	}
	
	private void setLine2(String line2)
	{
		this.line2 = line2;
	}
	
	// **********************************
	// Getters
	// **********************************

	public int getDocId()
	{
		return this.docId;
	}

	public double getRelevance()
	{
		return this.relevance;
	}

	public String getLine1()
	{
		return this.line1;
	}

	public String getLine2()
	{
		return this.line2;
	}

}// end class
