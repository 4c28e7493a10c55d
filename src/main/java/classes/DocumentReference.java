package classes;

import java.io.Serializable;

/**
 * One document of the corpus: its number, as in its three-digit file name
 * (7 for 007.txt), and the length of its vector of idf x count weights, by
 * which the cosine similarity of a query is normalised.
 */
public class DocumentReference
implements CSC575Constants, Serializable
{

	public static final long serialVersionUID = -1;

	private int documentNumber;
	/**
	 * Stays 0.0 until IndexApp.buildIndex sets it. A document with no indexed terms keeps 0.0.
	 */
	private double length = 0.0;

	/**
	 * No equals or hashCode is defined, so two references to the same number are still different
	 * keys.
	 */
	public DocumentReference(int documentNumber)
	{
		this.documentNumber = documentNumber;
	}//end constructor

	public int getDocumentNumber()
	{
		return this.documentNumber;
	}

	public double getLength()
	{
		return this.length;
	}

	public void setLength(double length)
	{
		this.length = length;
	}

	public String toString()
	{
		return OPEN_BRACE
			+ APOST + "documentNumber" + APOST + COLON + documentNumber + COMMA
			+ APOST + "length" + APOST + COLON + THREE_DECIMALS.format(length)
			+ CLOSE_BRACE;
	}

}// end class
