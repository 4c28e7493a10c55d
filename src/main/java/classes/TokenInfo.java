/*
 * Holds one index term's idf and its list of occurrences, serialized as part of the inverted index
 * and read by the query scorer.
 */
package classes;

import java.io.Serializable;
import java.util.ArrayList;

public class TokenInfo
implements CSC575Constants, Serializable
{

	public static final long serialVersionUID = -1;

	private double idf;
	
	/**
	 * Public, and appended to by addTokenOccurrence, so occurrences keep their insertion order.
	 */
	public ArrayList<TokenOccurrence> occList = new ArrayList<TokenOccurrence>();
	
	public TokenInfo()
	{
		this.setIDF(0.0);
	}//end constructor
	
	public TokenOccurrence[] getOccListAsArray()
	{
		// Returns a new array holding the same occurrence objects, so changing the array's slots
		// does not affect occList.
		TokenOccurrence[] occs = new TokenOccurrence[occList.size()];
		for (int i = 0; i < occs.length; i++)
		{
			occs[i] = occList.get(i);
		}//end for()
		return occs;
	}
	
	public String toString()
	{
		String answer = "";
		answer += APOST + "occlist" + APOST + COLON + "\n";
		answer += OPEN_BRACKET + "\n";
		for (int i = 0; i < occList.size(); i++)
		{
			TokenOccurrence tokenOccurrence = occList.get(i);

			// The term's idf is repeated inside every occurrence entry, formatted to three
			// decimals.
			answer += OPEN_BRACE
				+ APOST + "idf" + APOST + COLON
				+ THREE_DECIMALS.format(idf) + COMMA
				+ APOST + "tokenOccurrence" + APOST + COLON
				+ tokenOccurrence.toString()
				+ CLOSE_BRACE;

			if ((i + 1) < occList.size()) answer += COMMA;
			answer += "\n";
		}//end for()
		answer += CLOSE_BRACKET;
		return answer;
		
	}//end toString()
	
	public double getIDF()
	{
		return this.idf;
	}

	public void setIDF(double idf)
	{
		this.idf = idf;
	}
	
	public void addTokenOccurrence(TokenOccurrence tokenOccurrence)
	{
		this.occList.add(tokenOccurrence);
	}
	
	public int getNumberOfDocuments()
	{
		// Counts occurrence entries, so it equals the number of documents only when each document
		// has a single entry.
		return this.occList.size();
	}
	
	
}// end class
